/*
 * Opens lists keyed either by a uid with a count or by a GarlaVel item.
 */
package app.navigation2

import mobi.garlavel.rest.content.GarlaVel

interface CounterFlowListener {
    fun openFollowersList(uid: String, count: Int)

    fun openContentStats(content: GarlaVel)

    fun openContentLikes(content: GarlaVel)

    fun openFollowingList(uid: String, count: Int)
}
