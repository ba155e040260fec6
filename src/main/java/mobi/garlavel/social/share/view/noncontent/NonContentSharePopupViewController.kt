/*
 * Adds to the shared popup controller contract a way to show profile actions with a listener
 * chosen by the caller.
 */
package mobi.garlavel.social.share.view.noncontent

import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.view.NewSharePopupViewController

interface NonContentSharePopupViewController : NewSharePopupViewController {
    fun showActionsSheet(listener: ContentActionListener)
}
