/*
 * Pushes geo screens for feed calls: the profile flag is forwarded to the geo requests screen, and
 * the id string to the geo feed screen.
 */
package app.navigation2

import app.navigation.AppRouter
import app.navigation.FragmentScreens

class RouterFeedNavigator(
    private val router: AppRouter
) : FeedNavigator {

    override fun openFeedFromProfile(fromProfile: Boolean) {
        router.navigateTo(FragmentScreens.geoRequestsScreen(fromProfile))
    }

    override fun openContentsByIds(contentIds: String) {
        router.navigateTo(FragmentScreens.geoFeedScreen(contentIds))
    }
}
