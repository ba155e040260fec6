/*
 * Controller contract for reacting when the first collective element loads.
 */
package mobi.garlavel.gallery.collective

import mobi.garlavel.arch.commons.Controller

interface ICollectivePromoPopupController : Controller {
    fun onCollectiveFirstElementLoaded()
}
