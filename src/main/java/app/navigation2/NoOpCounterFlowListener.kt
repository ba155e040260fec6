/*
 * CounterFlowListener whose four methods return Unit and ignore uid, count and content, so nothing
 * reaches AppRouter.
 */
package app.navigation2

import mobi.garlavel.rest.content.GarlaVel

class NoOpCounterFlowListener : CounterFlowListener {
    override fun openFollowersList(uid: String, count: Int) = Unit

    override fun openContentStats(content: GarlaVel) = Unit

    override fun openContentLikes(content: GarlaVel) = Unit

    override fun openFollowingList(uid: String, count: Int) = Unit
}
