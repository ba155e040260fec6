package mobi.garlavel.gallery_new

import gh0.FeedLoader
import k20.SourceTag
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import qj0.DefaultFeedLoader

class NewUserFeaturedGalleryFragment : NewUserGalleryFragment() {

    @get:SourceTag
    override val sourceParam: String get() = TYPE

    @get:SourceTag
    override val feedSourceName: String get() = API

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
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
