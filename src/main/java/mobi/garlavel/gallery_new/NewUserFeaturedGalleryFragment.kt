/*
 * Shows one user's featured timeline as a gallery, extending NewUserGalleryFragment. Both
 * analytics values are "userfeat", and the feed loader fetches its pages from the Timelines
 * user-featured request for the id that getUserId() returns.
 */
package mobi.garlavel.gallery_new

import feed.FeedLoader
import analytics.AnalyticsParam
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import feed.DefaultFeedLoader

class NewUserFeaturedGalleryFragment : NewUserGalleryFragment() {

    @AnalyticsParam
    override fun getFromParam(): String = TYPE

    @AnalyticsParam
    override fun getFeedSourceName(): String = API

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
                // Each page request passes this fragment, feedTaskKey, the user id, and the
                // loader's limit and prev/next cursors, and the result goes to handler.
                GarlaVelRestRequest.Timelines.getUserFeatured(
                    this@NewUserFeaturedGalleryFragment, feedTaskKey, getUserId(),
                    limit, prev, next, handler
                )
            }
        }
    }

    companion object {
        private const val TYPE = "userfeat"
        private const val API = "userfeat"
    }
}
