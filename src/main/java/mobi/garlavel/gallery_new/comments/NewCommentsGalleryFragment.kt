/*
 * Shows a gallery of comment content, fetched page by page through the injected
 * CommentsGalleryLoader with parameters read from the fragment arguments. The feed loader from
 * createFeedPresenter hands each prev/next/limit request to that loader, along with this fragment
 * and the callback. applyFeed moves to the requested content before the parent applies the update.
 * The loader is cancelled when the view is destroyed, so its pending request does not outlive the
 * view.
 */
package mobi.garlavel.gallery_new.comments

import analytics.AnalyticsParam
import android.os.Bundle
import android.view.View
import com.gnext.x.R
import javax.inject.Inject
import mobi.garlavel.comments.gallery.CommentsGalleryLoader
import feed.FeedLoader
import mobi.garlavel.comments.gallery.CommentsGalleryParams
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import toolbar.NavigationType
import feed.DefaultFeedLoader

class NewCommentsGalleryFragment : NewGalleryFragment() {

    @Inject
    lateinit var commentsGalleryLoader: CommentsGalleryLoader

    /**
     * Parsed again on every access; throws IllegalArgumentException when the arguments yield no
     * CommentsGalleryParams.
     */
    private val params: CommentsGalleryParams
        get() = requireNotNull(CommentsGalleryParams.fromArguments(arguments)) {
            "params for CommentsGalleryFragment is null"
        }

    override fun isFeedRequestPending(): Boolean = commentsGalleryLoader.isLoading()

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        return super.buildToolbarConfig()
            .setTitleVisible(false)
            .setNavigationIcon(R.drawable.arrow_back)
            .setNavigationClickListener(null)
            .setNavigationType(NavigationType.BACK)
    }

    /**
     * Always reports the press as consumed; when handleBackPress declines it, the root navigation
     * controller exits instead.
     */
    override fun onBackPressed(): Boolean {
        if (!handleBackPress()) {
            mRootNavigationController.exit()
        }
        return true
    }

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(
                prev: String?,
                next: String?,
                limit: Int,
                handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>
            ) {
                commentsGalleryLoader.load(
                    params,
                    prev,
                    next,
                    limit,
                    this@NewCommentsGalleryFragment,
                    handler)
            }
        }
    }

    @AnalyticsParam
    override fun getFromParam(): String = "attach"

    @AnalyticsParam
    override fun getFeedSourceName(): String = "attach"

    override fun onDestroyView() {
        // Cancels the loader's in-flight request before the parent tears down the view.
        commentsGalleryLoader.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerController?.setPosition(-1)
    }

    override fun applyFeed(direction: Int, update: GarlaVelFeed) {
        scrollToContent(direction, update)
        super.applyFeed(direction, update)
    }

    private fun scrollToContent(direction: Int, update: GarlaVelFeed) {
        // Only updates with direction 0 move the position; other directions leave it unchanged.
        if (direction != 0) return
        val id = params.contentId ?: return
        // Finds the first item whose id matches, then takes its index. For example, a match at
        // position 3 scrolls there and records 3 as the initial position, while a match at 0 or no
        // match leaves the position alone.
        val index = update.content.items.find { it.id == id }
            ?.let { update.content.items.indexOf(it) }
        if (index != null && index != 0 && index != -1) {
            galleryLayout!!.scrollToPosition(index, 0)
            contentRepository.setInitialPosition(index)
        }
    }

    companion object
}
