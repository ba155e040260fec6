/*
 * Declares navigation into feed screens, by an origin flag or by content ids.
 */
package app.navigation2

interface FeedNavigator {
    fun openFeedFromProfile(fromProfile: Boolean)

    fun openContentsByIds(contentIds: String)
}
