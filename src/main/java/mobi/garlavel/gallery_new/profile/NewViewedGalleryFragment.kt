package mobi.garlavel.gallery_new.profile

import com.gnext.x.R
import analytics.AnalyticsParam
import feed.FeedLoader
import feed.DefaultFeedLoader
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import app.rest.livedata.RestCallbackBridge
import toolbar.NavigationType
import viewedfeed.ViewedFeedViewModel

class NewViewedGalleryFragment : NewGalleryFragment() {

    /**
     * Must be assigned before hasTag or any feed request runs, or access throws.
     */
    lateinit var viewModel: ViewedFeedViewModel

    override fun hasTag(tag: String): Boolean {
        return viewModel.hasTag(tag)
    }

    @AnalyticsParam
    override fun getFromParam(): String {
        return "reads"
    }

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        return super.buildToolbarConfig()
            .setVisible(true)
            .setTitle(getString(R.string.activity_viewed))
            .setNavigationIcon(R.drawable.arrow_back)
            .setCustomView(null)
            .setNavigationType(NavigationType.BACK)
    }

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
                // A new bridge is made per request, wrapping this page's handler.
                val bridge = RestCallbackBridge(this@NewViewedGalleryFragment, handler)
                // The same tag must be used for load and getResult, or the observed result belongs
                // to another request.
                viewModel.load("VIEWED_GALLERY_TAG", prev, next)
                // Observed with the view lifecycle, so results stop arriving once the view is
                // destroyed.
                bridge.observe(viewLifecycleOwner, viewModel.getResult("VIEWED_GALLERY_TAG"))
            }
        }
    }

    @AnalyticsParam
    override fun getFeedSourceName(): String {
        return "reads"
    }
}
