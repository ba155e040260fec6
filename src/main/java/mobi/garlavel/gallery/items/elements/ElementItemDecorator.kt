/*
 * Pads a gallery item's root view so its content sits below the action bar and the unread progress
 * bar, and above the bottom panel.
 */
package mobi.garlavel.gallery.items.elements

import android.app.Activity
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController

class ElementItemDecorator @Inject constructor(activity: Activity, private val unreadProgressBarViewController: IUnreadProgressBarViewController) {

    private val bottomPanelHeight = activity.resources.getDimensionPixelSize(R.dimen.gallery_bottom_panel_height)
    private val actionBarHeight = activity.resources.getDimensionPixelSize(R.dimen.actionBarHeight)

    fun decorate(rootView: View) {
        // Left and right padding stay as they are. Top and bottom are recomputed on every call, so
        // calling decorate again picks up a changed unread bar height.
        rootView.setPadding(rootView.paddingLeft, getItemTopOffset(), rootView.paddingRight, getItemBottomOffset())
    }

    private fun getItemTopOffset(): Int {
        return actionBarHeight + unreadProgressBarViewController.unreadsViewHolderHeight
    }

    private fun getItemBottomOffset(): Int {
        return bottomPanelHeight
    }
}
