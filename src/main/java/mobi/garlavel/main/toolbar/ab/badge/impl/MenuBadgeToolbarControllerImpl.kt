/*
 * Binds the combined badge count to one toolbar's badge view. bind subscribes and updates the view
 * on the main thread, and unbind disposes the subscription, so one subscription is held at a time.
 */
package mobi.garlavel.main.toolbar.ab.badge.impl

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeAnalyticsManager
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController

/**
 * Shows the menu badge count on the toolbar's badge view while the toolbar is bound; the badge is
 * hidden at 0. A badge shown while the fragment is visible counts as viewed.
 */
class MenuBadgeToolbarControllerImpl(
    private val menuBadgeController: MenuBadgeController,
    private val menuBadgeAnalyticsManager: MenuBadgeAnalyticsManager,
    private val fragment: Fragment
) : MenuBadgeToolbarController {

    /**
     * The live count subscription; it is null while unbound.
     */
    private var disposable: Disposable? = null

    override fun bind(toolbar: View) {
        // A toolbar without the badge view is left alone, and nothing is subscribed.
        val badgeView = toolbar.findViewById<TextView>(R.id.tvMenuBadge) ?: return
        // Binding again drops the earlier subscription, so two streams never write to the same
        // view.
        disposable?.dispose()
        disposable = menuBadgeController.getBadgeCounter()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                if (count > 0) {
                    badgeView.text = count.toString()
                    badgeView.visibility = View.VISIBLE
                    // The viewed event fires for every positive count received while the fragment
                    // is visible. For example, a change from 3 to 4 fires it again.
                    if (fragment.isVisible) {
                        menuBadgeAnalyticsManager.onMenuBadgeViewed()
                    }
                } else {
                    badgeView.visibility = View.GONE
                }
            }, { SoftAssert.fail(it) })
    }

    /**
     * Calling this while unbound does nothing.
     */
    override fun unbind() {
        disposable?.dispose()
        disposable = null
    }
}
