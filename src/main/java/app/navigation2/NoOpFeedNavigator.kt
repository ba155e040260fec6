/*
 * Satisfies FeedNavigator with two empty methods, so feed navigation is ignored.
 */
package app.navigation2

class NoOpFeedNavigator : FeedNavigator {
    override fun openFeedFromProfile(fromProfile: Boolean) {

    }

    override fun openContentsByIds(contentIds: String) {

    }
}
