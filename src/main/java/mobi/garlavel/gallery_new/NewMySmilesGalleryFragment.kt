/*
 * Shows the current user's smiles feed as a gallery screen with a back-navigation toolbar. It
 * extends NewGalleryFragment and supplies fixed analytics source strings, a toolbar that builds on
 * the parent's builder, and a feed loader whose page requests go to the Users my-smiles request.
 */
package mobi.garlavel.gallery_new

import com.gnext.x.R
import toolbar.NavigationType
import feed.FeedLoader
import analytics.AnalyticsParam
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import feed.DefaultFeedLoader

class NewMySmilesGalleryFragment : NewGalleryFragment() {
    @AnalyticsParam
    override fun getFromParam(): String = SOURCE_MY_SMILES

    /**
     * Starts from the parent's builder so its settings carry over, then adds the back button,
     * title, back arrow and BACK navigation type, passing null as the click listener.
     */
    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        return super.buildToolbarConfig()
                .showBackButton(true)
                .setTitle(getString(R.string.feed_my_smiles_title))
                .setNavigationIcon(R.drawable.arrow_back)
                .setNavigationClickListener(null)
                .setNavigationType(NavigationType.BACK)
    }

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(prev: String?, next: String?,
                                  limit: Int,
                                  handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
                // The loader's limit and prev/next cursors go straight to the request under
                // feedTaskKey, and the result returns through handler.
                GarlaVelRestRequest.Users.getMySmiles(this@NewMySmilesGalleryFragment, feedTaskKey, limit, prev, next, handler)
            }
        }
    }

    @AnalyticsParam
    override fun getFeedSourceName(): String = SOURCE_NAME

    companion object {
        private const val SOURCE_MY_SMILES = "my-smiles"
        private const val SOURCE_NAME = "mysmiles"
    }
}
