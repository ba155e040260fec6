/*
 * Puts a force-update panel where the unread progress bar would go. It does this by filling a
 * ViewStub with the force-update layout and giving the panel a CoordinatorLayout behavior. Taps
 * open the update URL from the app feature params through the navigator. attach builds the holder
 * and must run before the other calls give a non-zero height. detach cancels any running panel
 * animation, clears the click listener and drops the panel reference, so later height queries
 * return 0. Counter updates are ignored.
 */
package mobi.garlavel.gallery.unreadprogress.ui.update

import android.view.View
import android.view.ViewStub

import androidx.coordinatorlayout.widget.CoordinatorLayout

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.forceupdate.ForceUpdateNavigator
import mobi.garlavel.gallery.unreadprogress.UnreadProgressBehavior
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.util.AnimationUtils

class ForceUpdatePanelViewController(
        private val navigator: ForceUpdateNavigator,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : IUnreadProgressBarViewController {

    private var panelHolder: ForceUpdatePanelHolder? = null

    override fun attach(view: View) {
        val holder = ForceUpdatePanelHolder(view)
        panelHolder = holder
        holder.panelView?.setOnClickListener { openUpdateUrl(it) }
    }

    override fun detach() {
        panelHolder?.panelView?.animate()?.run {
            AnimationUtils.cancel(this)
        }
        panelHolder?.panelView?.setOnClickListener(null)
        panelHolder?.unbind()
    }

    override fun getUnreadsViewHolderHeight(): Int {
        // Returns 0 before attach, after detach and while the panel is not visible, so callers
        // reserve no space for a missing or hidden panel.
        val panelView: View = panelHolder?.panelView ?: return 0
        if (panelView.visibility != View.VISIBLE) {
            return 0
        }
        return panelView.height
    }

    override fun onCountersUpdated(countersData: Counters) {
        // do nothing
    }

    private fun openUpdateUrl(view: View) {
        // The URL is read at tap time, so it reflects the feature params current then, not those
        // at attach.
        navigator.navigateTo(appFeaturesHelper.forceUpdateParams.url)
    }

    private class ForceUpdatePanelHolder(override val view: View) : ViewHolder {

        override val containerView: View?
            get() = view

        var panelView: View? = null
            private set

        override fun unbind() {
            panelView = null
        }

        init {
            // The layout resource has to be set before inflate, since inflate uses it to create
            // the panel view.
            view.findViewById<ViewStub>(R.id.unreadProgressViewStub)!!
                    .setLayoutResource(R.layout.force_update_panel_layout)
            panelView = view.findViewById<ViewStub>(R.id.unreadProgressViewStub)!!.inflate()

            // The cast requires the stub's parent to be a CoordinatorLayout. The behavior set here
            // is what lets the coordinator place the panel.
            panelView?.let {
                (it.layoutParams as CoordinatorLayout.LayoutParams).behavior = UnreadProgressBehavior()
            }
        }
    }

    companion object
}
