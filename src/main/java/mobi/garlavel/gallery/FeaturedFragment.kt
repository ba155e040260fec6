package mobi.garlavel.gallery

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.comments.controllers.CommentShowController
import mobi.garlavel.gallery.dialog.GalleryDialogsController
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import mobi.garlavel.interstitial.InterstitialOnStartManager
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.meta.FeaturedRequestMetaProvider
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.review.InAppReviewController
import mobi.garlavel.util.kotlin.fragmentArgument

/**
 * The featured feed of the main menu in the older (pager) gallery. The first request may start
 * at the content a notification pointed to; the comments of a content opened from a notification
 * are shown once the gallery has a page.
 */
class FeaturedFragment : MenuGalleryFragment() {

    @Inject
    lateinit var mGalleryDialogsController: GalleryDialogsController

    @Inject
    lateinit var mInterstitialOnStartManager: InterstitialOnStartManager

    @Inject
    lateinit var featuredCollectiveTabsToolbarController: IFeaturedCollectiveTabsToolbarController

    @Inject
    lateinit var unreadContentCounterViewController: IUnreadContentCounterViewController

    @Inject
    lateinit var unreadProgressBarViewController: IUnreadProgressBarViewController

    @Inject
    lateinit var commentShowController: CommentShowController

    @Inject
    lateinit var featuredRequestMetaProvider: FeaturedRequestMetaProvider

    @Inject
    lateinit var inAppReviewController: InAppReviewController

    private var initialContentId: String? by fragmentArgument(EXTRA_INITIAL_CONTENT_ID, null)

    private var intentInfo: MonoGalleryIntentInfo? by fragmentArgument(ARG_INTENT_INFO_FEATURED, null)

    private val pageListener: CentralPageListener = CentralPageListener()

    override fun getFromParam(): String {
        return SOURCE_FEATURED
    }

    override fun getTrackingCategory(): String {
        return SOURCE_FEATURED
    }

    override fun loadFeed(lastId: String?, cursor: String?, page: Int, handler: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>) {
        // The initial content id seeds the first page (of a screen made anew too); later pages go on from the cursors.
        GarlaVelRestRequest.Feeds.getFeatured<GalleryFragment>(this, requestTag, GALLERY_FEED_LIMIT,
                initialContentId.takeIf { lastId == null && cursor == null }, lastId, cursor, featuredRequestMetaProvider.getMeta(), handler)
    }

    override fun handleFeedUpdated(currentPosition: Int, feed: GarlaVelFeed?) {
        // The comments a link asked for (ARG_INTENT_INFO_FEATURED) open with the first page the answer shows.
        showPendingComments()
        super.handleFeedUpdated(currentPosition, feed)
    }

    override fun onPageSwiped(oldPosition: Int, newPosition: Int) {
        super.onPageSwiped(oldPosition, newPosition)
        // Only forward swipes are tracked; an unknown previous page (-1) counts as the one before.
        if (oldPosition < newPosition) {
            val positionForTrack: Int = if (oldPosition == -1) newPosition - 1 else oldPosition
            swipeAnalytics.onSwiped(positionForTrack, newPosition)
            unreadPageHandler.handleUnreadPageSelected()
        }
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .addToolbarExtension(featuredCollectiveTabsToolbarController)
            .addToolbarExtension(unreadContentCounterViewController)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unreadProgressBarViewController.attach(view)
        inAppReviewController.attach()
    }

    override fun onDestroyView() {
        inAppReviewController.detach()
        unreadProgressBarViewController.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        mGalleryDialogsController.attach()
        mInterstitialOnStartManager.attachGalleryDialogsController(mGalleryDialogsController)
    }

    override fun onStop() {
        mInterstitialOnStartManager.detachGalleryDialogsController()
        mGalleryDialogsController.detach()
        super.onStop()
    }

    private inner class CentralPageListener : PagerScrollListener {
        override fun onCentralPageChanged(oldPosition: Int, newPosition: Int) {
            // Comments open at most once per intent: the listener removes itself and the info is
            // dropped.
            pagerScrollListeners.unregisterListener(pageListener)
            intentInfo?.also { commentShowController.openCommentsIfNeed(it, commentsFragment, mBottomSlidingLayout) }
            intentInfo = null
        }
    }

    /**
     * Opens the comments the starting intent asked for, at once when a page is shown, else on the
     * first central page change.
     */
    fun showPendingComments() {
        if (pagerController != null && intentInfo != null) {
            if (pagerController!!.currentItem == -1) {
                pagerScrollListeners.registerListener(pageListener)
            } else {
                commentShowController.openCommentsIfNeed(intentInfo!!, commentsFragment, mBottomSlidingLayout)
                intentInfo = null
            }
        }
    }

    companion object {
        const val ARG_INTENT_INFO_FEATURED = "ARG_INTENT_INFO_FEATURED"
        private const val SOURCE_FEATURED = "feat"
        private const val EXTRA_INITIAL_CONTENT_ID = "mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID"

        @JvmStatic
        fun createInstance(arguments: Bundle?): FeaturedFragment {
            val f = FeaturedFragment()
            f.arguments = arguments
            return f
        }
    }
}
