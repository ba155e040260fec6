package mobi.garlavel.social.share.view.content

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.view.NewSharePopupViewController

/**
 * Controller which manages the process of displaying and selection of share popup
 */
interface ContentSharePopupViewController : NewSharePopupViewController {
    /**
     * Full sheet, whose clicks run the chosen action.
     */
    fun showAppDataSheet(content: GarlaVel)
    /**
     * Same sheet without social share actions; Delete as canDeleteOwnContent says, by default by the sheet's criterion.
     */
    fun showAppDataSheetWithoutSocial(content: GarlaVel, canDeleteOwnContent: Boolean? = null)
    /**
     * Full action list whose clicks do nothing.
     */
    fun showDisabledActionsSheet(content: GarlaVel)
}
