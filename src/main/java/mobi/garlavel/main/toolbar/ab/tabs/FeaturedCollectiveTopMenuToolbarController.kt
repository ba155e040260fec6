package mobi.garlavel.main.toolbar.ab.tabs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.rx.widget.throttleClicks

/**
 * The featured and collective tabs at the top of a feed's toolbar: the tab of the feed shown is
 * highlighted (the fragment's tag is its menu item), each tab shows its feed's unread count and
 * opens its feed. The collective tab is left out while collective is hidden.
 */
open class FeaturedCollectiveTopMenuToolbarController @Inject constructor(
    private val fragment: Fragment,
    private val notificationCounterManager: NotificationCounterManager,
    private val hideCollectiveCriterion: HideCollectiveCriterion,
    private val toolbarMenuInteractions: ToolbarMenuInteractions
) : IFeaturedCollectiveTabsToolbarController {

    private val disposables = CompositeDisposable()

    /**
     * The tabs of this toolbar: the menu item of each, the id of its view and of its counter.
     */
    protected open val tabs: List<Tab> = listOf(
        Tab(MainMenuItem.FEATURED, R.id.tvFeaturedToolbarButton, R.id.featuredUnreadContentCounter),
        Tab(MainMenuItem.COLLECTIVE, R.id.tvCollectiveToolbarButton, R.id.collectiveUnreadContentCounter)
    )

    override fun bind(toolbar: View) {
        val activeItem = MainMenuItem.values().firstOrNull { it.name == fragment.tag }
        tabs.forEach { tab ->
            val tabView = toolbar.findViewById<TextView>(tab.viewId) ?: return@forEach
            val isShown = tab.item != MainMenuItem.COLLECTIVE || !hideCollectiveCriterion.isCollectiveHidden
            tabView.visibility = if (isShown) View.VISIBLE else View.GONE
            tabView.isSelected = tab.item == activeItem
            tabView.setBackgroundResource(if (tab.item == activeItem) R.drawable.tab_background_active else R.drawable.tab_background_normal)
            tabView.throttleClicks()
                .subscribe { onTabClicked(tab.item) }
                .addToDisposable(disposables)
        }
        notificationCounterManager.countersObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ counters -> showCounters(toolbar, counters) }, { SoftAssert.fail(it) })
            .addToDisposable(disposables)
    }

    override fun unbind() {
        disposables.clear()
    }

    protected open fun onTabClicked(item: MainMenuItem) {
        when (item) {
            MainMenuItem.FEATURED -> toolbarMenuInteractions.navigateToFeatured()
            MainMenuItem.COLLECTIVE -> toolbarMenuInteractions.navigateToCollective()
            MainMenuItem.SUBSCRIPTIONS -> toolbarMenuInteractions.navigateToSubscriptions()
            else -> Unit
        }
    }

    private fun showCounters(toolbar: View, counters: Counters) {
        tabs.forEach { tab ->
            val counterView = toolbar.findViewById<TextView>(tab.counterViewId) ?: return@forEach
            val count = when (tab.item) {
                MainMenuItem.FEATURED -> counters.featured
                MainMenuItem.COLLECTIVE -> counters.collective
                MainMenuItem.SUBSCRIPTIONS -> counters.subscriptions
                else -> 0
            }
            counterView.text = GarlaVelUtils.getRoundedCounterUnreadContent(count)
            counterView.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    protected class Tab(val item: MainMenuItem, val viewId: Int, val counterViewId: Int)
}
