package mobi.garlavel.gallery.dialog

import mobi.garlavel.arch.commons.Controller

/**
 * Controls a dialog within the gallery.
 */
interface DialogController : Controller {

    /**
     * Query the intention of the controlled dialog that whether it needs to display or not.
     *
     * @return true if the dialog needs to be shown, otherwise false.
     */
    fun isNeedShow(): Boolean

}
