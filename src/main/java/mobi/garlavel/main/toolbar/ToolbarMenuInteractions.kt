/*
 * Turns toolbar taps into navigation. Each section method passes its MainMenuItem to
 * MenuController.navigateToItem, which performs the switch. Opening the studio works differently:
 * it logs the tap source with two trackers and then starts the activity returned by
 * Navigator.navigateToStudioV2.
 */
package mobi.garlavel.main.toolbar

import android.app.Activity
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsParams
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.studio.StudioAnalyticsManager

@ActivityScope
class ToolbarMenuInteractions @Inject constructor(private val activity: Activity,
                                                  private val innerEventsTracker: InnerEventsTracker,
                                                  private val menuController: MenuController,
                                                  private val studioAnalyticsManager: StudioAnalyticsManager) : Interactions {

    /**
     * Single route for every section button; the studio is the one destination that bypasses
     * MenuController.
     */
    private fun navigate(item: MainMenuItem) {
        menuController.navigateToItem(item)
    }

    fun navigateToCollective() {
        navigate(MainMenuItem.COLLECTIVE)
    }

    fun navigateToExplore() {
        navigate(MainMenuItem.EXPLORE)
    }

    fun navigateToFeatured() {
        navigate(MainMenuItem.FEATURED)
    }

    fun navigateToProfile() {
        navigate(MainMenuItem.MY_PROFILE)
    }

    fun navigateToRecommended() {
        navigate(MainMenuItem.RECOMMENDED)
    }

    /**
     * The same source string goes to both the inner events tracker and the studio analytics, and
     * both events are logged before the activity starts.
     */
    fun navigateToStudio(@InnerEventsParams.AddMemeSource source: String) {
        innerEventsTracker.trackToolbarAddMemeTapped(source)
        studioAnalyticsManager.trackStudioOpenAddMemeTapped(source)

        activity.startActivity(Navigator.navigateToStudioV2(activity))
    }

    fun navigateToSubscriptions() {
        navigate(MainMenuItem.SUBSCRIPTIONS)
    }
}
