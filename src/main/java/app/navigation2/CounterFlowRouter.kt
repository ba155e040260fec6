/*
 * Forwards each counter callback to AppRouter.navigateTo through one FragmentScreens factory,
 * passing uid and count, or the GarlaVel, through unchanged. The count given here reaches the
 * screen as is, while ProfileFlowRouter passes a fixed 0 to the same two uid screens.
 */
package app.navigation2

import app.navigation.AppRouter
import app.navigation.FragmentScreens
import mobi.garlavel.rest.content.GarlaVel

class CounterFlowRouter(private val router: AppRouter) : CounterFlowListener {
    override fun openFollowersList(uid: String, count: Int) {
        router.navigateTo(FragmentScreens.subscribersScreen(uid, count))
    }

    override fun openContentStats(content: GarlaVel) {
        router.navigateTo(FragmentScreens.republishersScreen(content))
    }

    override fun openContentLikes(content: GarlaVel) {
        router.navigateTo(FragmentScreens.smilersScreen(content))
    }

    override fun openFollowingList(uid: String, count: Int) {
        router.navigateTo(FragmentScreens.subscriptionsUsersScreen(uid, count))
    }
}
