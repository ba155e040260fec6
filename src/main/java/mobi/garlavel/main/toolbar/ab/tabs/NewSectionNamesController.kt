/*
 * Fills in the tabs the base controller declares, and adds tracking to its tab click. The other
 * dependencies are passed straight to the base.
 */
package mobi.garlavel.main.toolbar.ab.tabs

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions

/**
 * The feed tabs under the new section names: featured, collective and subscriptions. A tap is
 * tracked as a menu item tap before its feed opens.
 */
class NewSectionNamesController @Inject constructor(
    fragment: Fragment,
    notificationCounterManager: NotificationCounterManager,
    hideCollectiveCriterion: HideCollectiveCriterion,
    toolbarMenuInteractions: ToolbarMenuInteractions,
    private val innerEventsTracker: InnerEventsTracker
) : FeaturedCollectiveTopMenuToolbarController(fragment, notificationCounterManager, hideCollectiveCriterion, toolbarMenuInteractions) {

    /**
     * Each Tab pairs a menu item with its toolbar button view id and its unread counter view id.
     * The tabs are in the order listed here.
     */
    override val tabs: List<Tab> = listOf(
        Tab(MainMenuItem.FEATURED, R.id.tvFeaturedToolbarButton, R.id.featuredUnreadContentCounter),
        Tab(MainMenuItem.COLLECTIVE, R.id.tvCollectiveToolbarButton, R.id.collectiveUnreadContentCounter),
        Tab(MainMenuItem.SUBSCRIPTIONS, R.id.tvSubsToolbarButton, R.id.subscriptionsUnreadContentCounter)
    )

    override fun onTabClicked(item: MainMenuItem) {
        // The tap is tracked before the base handles it, so the event is sent first.
        innerEventsTracker.trackMainMenuItemTapped(item)
        super.onTabClicked(item)
    }
}
