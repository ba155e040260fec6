/*
 * Controller contract for share popups that can close their open sheet.
 */
package mobi.garlavel.social.share.view

import mobi.garlavel.arch.commons.Controller

interface NewSharePopupViewController : Controller {

    fun dismissActiveSheet()
}
