/*
 * Shows a gallery of viewed items by reusing NewGalleryFragment and taking its data from the
 * injected ViewsViewModel instead. Each page request asks the view model to load for the prev/next
 * cursors under a fixed tag. It then observes the view model's LiveData for that same tag through
 * a RestCallbackBridge, which passes results to the gallery's handler. isTaskRunning reads loading
 * state from the same view model.
 */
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
import javax.inject.Inject
import androidx.lifecycle.LiveData
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.profile.views.model.ViewsViewModel

class NewViewedGalleryFragment : NewGalleryFragment() {

    /**
     * Must be assigned before isTaskRunning or any feed request runs, or access throws.
     */
    @Inject
    lateinit var viewModel: ViewsViewModel

    /**
     * Loading state is tracked by the view model per name, so the answer depends on which task
     * name the gallery asks about.
     */
    override fun isTaskRunning(name: String): Boolean {
        return viewModel.isLoading(name)
    }

    @AnalyticsParam
    override fun getFromParam(): String {
        return "reads"
    }

    /**
     * Clearing the custom view leaves only the title and back arrow from this builder on the
     * toolbar.
     */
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
                // The bridge passes each result from the observed LiveData to the gallery's
                // handler for this fragment.
                val bridge = RestCallbackBridge(this@NewViewedGalleryFragment, handler)
                // The tag here must match the one passed to getViewsFeed below, or the observed
                // LiveData would not carry this load's results.
                viewModel.loadViewsFeed("VIEWED_GALLERY_TAG", prev, next)
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed. The
                // unchecked cast only fixes the compile-time type the bridge expects.
                @Suppress("UNCHECKED_CAST")
                bridge.observe(viewLifecycleOwner, viewModel.getViewsFeed("VIEWED_GALLERY_TAG") as LiveData<Resource<GarlaVelFeed?>>)
            }
        }
    }

    @AnalyticsParam
    override fun getFeedSourceName(): String {
        return "reads"
    }
}
