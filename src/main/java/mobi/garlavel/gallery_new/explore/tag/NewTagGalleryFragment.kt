/*
 * A tag explore gallery. The feed is fetched by searching content for the tag in the fragment's
 * TagParams, and the same tag labels the toolbar and the analytics values. Each page request from
 * the feed loader goes to searchContentByTag with the fragment's feedTaskKey, the limit, the prev
 * and next cursors, and the loader's callback.
 */
package mobi.garlavel.gallery_new.explore.tag

import analytics.AnalyticsParam
import feed.FeedLoader
import mobi.garlavel.gallery.tag.TagParams
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.explore.NewExploreItemGalleryFragment
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import feed.DefaultFeedLoader
import mobi.garlavel.util.TagUtils

class NewTagGalleryFragment : NewExploreItemGalleryFragment<TagParams>() {

    /**
     * The title is the tag formatted by TagUtils.hashtag rather than the raw tag.
     */
    override fun getToolbarTitle(): String = TagUtils.hashtag(exploreItemParams.tag)

    @AnalyticsParam
    public override fun getFromParam(): String = "tag:${exploreItemParams.tag}"

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
                // The argument order differs from loadFeed's: limit comes before prev and next
                // here.
                GarlaVelRestRequest.Search.searchContentByTag(
                    this@NewTagGalleryFragment,
                    this@NewTagGalleryFragment.feedTaskKey,
                    exploreItemParams.tag,
                    limit,
                    prev,
                    next,
                    handler
                )
            }
        }
    }

    @AnalyticsParam
    public override fun getFeedSourceName(): String = "tag"

    @AnalyticsParam
    public override fun getFeedExtra(): String? = exploreItemParams.tag

    companion object
}
