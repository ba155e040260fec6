package mobi.garlavel.social.share

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.actions.ContentAction

/**
 * The share popup of a screen: a sheet of share destinations and actions. It lives between
 * attach/bind and detach/unbind; the chosen action goes to the listener given to show.
 */
interface SharePopupViewController {

    fun attach()

    fun detach()

    fun bind()

    fun unbind()

    fun show(listener: (ContentAction) -> Unit)

    fun hide()

    fun hidePopup()

    /**
     * The sheet of app actions for the content (save, copy link, report, delete when allowed)
     * without the social networks row.
     */
    fun showAppDataSheetWithoutSocial(content: GarlaVel, canDeleteOwnContent: Boolean)
}
