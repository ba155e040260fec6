/*
 * Shows the recommended feed in the new gallery and opens comments requested in its launch
 * arguments once the pager has settled on a page. Feed pages come from a loader that sends
 * recommended-feed requests carrying an optional initial content id. Each request callback is
 * wrapped so that a successful response triggers waitActualPage. Both launch arguments are
 * one-shot: the content id is cleared after the first applied feed, and the intent info after
 * comments are opened. Controllers are attached in onStart and onViewCreated and detached in the
 * matching teardown callbacks.
 */
package mobi.garlavel.gallery_new.recommended

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.comments.controllers.CommentShowController
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.dialog.GalleryDialogsController
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewMenuGalleryFragment
import mobi.garlavel.interstitial.InterstitialOnStartManager
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.util.kotlin.fragmentArgument
import feed.FeedLoader
import feed.DefaultFeedLoader

class NewRecommendedFragment : NewMenuGalleryFragment() {

    @Inject
    lateinit var appExperimentsHelper: GarlaVelAppExperimentsHelper
    @Inject
    lateinit var commentShowController: CommentShowController
    @Inject
    lateinit var mGalleryDialogsController: GalleryDialogsController
    @Inject
    lateinit var mInterstitialOnStartManager: InterstitialOnStartManager
    /**
     * When true, refreshMenu returns early and the recommended counter is not reset.
     */
    @Inject
    @JvmField
    @Named("unreadRecommendedCriterion")
    var unreadRecommendedCriterion: Boolean = false
    @Inject
    lateinit var recommendedFeedCriterion: RecommendedFeedCriterion
    @Inject
    lateinit var recommendedToolbarController: IFeaturedCollectiveTabsToolbarController
    @Inject
    lateinit var unreadContentCounterViewController: IUnreadContentCounterViewController
    @Inject
    lateinit var unreadProgressBarViewController: IUnreadProgressBarViewController

    /**
     * Initial content id read from the fragment arguments; it is passed to every feed request
     * until applyFeed sets it to null.
     */
    private var contentId: String? by fragmentArgument<String?>("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID", null)
    /**
     * A single instance, so the listener that waitActualPage registers is the same object that
     * ActualPageWaiter later unregisters.
     */
    private val mScrollListener: ActualPageWaiter = ActualPageWaiter()
    private var intentInfo: MonoGalleryIntentInfo? by fragmentArgument(ARG_INTENT_INFO_NEW_RECOMMENDED, null)

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            /**
             * since and until select the page, and the page size sent is
             * recommendedFeedCriterion.feedLimit. The handler is wrapped so that waitActualPage
             * runs after it on success.
             */
            override fun loadFeed(since: String?, until: String?, maxFeedSize: Int, handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
                GarlaVelRestRequest.Feeds.getRecommended(
                    this@NewRecommendedFragment,
                    feedTaskKey,
                    recommendedFeedCriterion.feedLimit,
                    since,
                    until,
                    contentId,
                    NewRecommendedContentCallback(handler)
                )
            }
        }
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .addToolbarExtension(recommendedToolbarController)
            .addToolbarExtension(unreadContentCounterViewController)

    override fun getFromParam(): String = "rec"

    override fun getFeedSourceName(): String = "rec"

    override fun applyFeed(index: Int, items: GarlaVelFeed) {
        super.applyFeed(index, items)
        // Once the first feed has been applied, later page requests no longer carry the initial
        // content id.
        if (contentId != null) {
            contentId = null
        }
    }

    override fun onItemSelected(fromPosition: Int, toPosition: Int) {
        super.onItemSelected(fromPosition, toPosition)
        handlePageSwiped(fromPosition, toPosition)
    }

    private fun handlePageSwiped(fromPosition: Int, toPosition: Int) {
        // Only forward moves are handled. A fromPosition of -1, meaning there was no previous
        // page, is reported as coming from toPosition - 1, so a move from -1 to 3 is recorded as 2
        // to 3. The unread counter is updated unless the item now current is the initial content.
        if (fromPosition < toPosition) {
            val positionToSwiped = if (fromPosition == -1) toPosition - 1 else fromPosition
            analyticsSession.onPositionChanged(positionToSwiped, toPosition)
            val content = currentFunny
            if (content != null) {
                if (!TextUtils.equals(content.id, contentId)) {
                    unreadCounter.update()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Undone before super.onDestroyView, matching the attach to this view in onViewCreated.
        unreadProgressBarViewController.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        mGalleryDialogsController.attach()
        mInterstitialOnStartManager.attachGalleryDialogsController(mGalleryDialogsController)
    }

    override fun onStop() {
        // Runs in reverse of onStart: the interstitial manager releases the dialogs controller
        // before that controller itself detaches.
        mInterstitialOnStartManager.detachGalleryDialogsController()
        mGalleryDialogsController.detach()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unreadProgressBarViewController.attach(view)
    }

    override fun refreshMenu() {
        if (unreadRecommendedCriterion) {
            return
        }
        mCounterManagerDelegate.resetRecommendedCounter()
    }

    /**
     * Needs both the gallery layout and the intent info; if either is missing, nothing happens.
     * With no current page yet (position -1), opening is deferred to ActualPageWaiter. Otherwise
     * comments open now and intentInfo is cleared, so they open only once.
     */
    fun waitActualPage() {
        val pager = galleryLayout
        val intentInfo = intentInfo
        if (pager != null && intentInfo != null) {
            if (pager.currentPosition == -1) {
                mPagerScrollNotifier.registerListener(mScrollListener)
            } else {
                commentShowController.openCommentsIfNeed(intentInfo, mCommentsFragmentController.commentsFragment, mBottomSlidingLayout)
                this.intentInfo = null
            }
        }
    }

    private inner class ActualPageWaiter : PagerScrollListener {
        public override fun onCentralPageChanged(oldPosition: Int, newPosition: Int) {
            // Unregisters itself first, so only the first central-page change is handled;
            // intentInfo is cleared whether or not comments were opened.
            mPagerScrollNotifier.unregisterListener(mScrollListener)
            val intentInfo = intentInfo
            if (intentInfo != null) {
                commentShowController.openCommentsIfNeed(intentInfo, mCommentsFragmentController.commentsFragment, mBottomSlidingLayout)
            }
            this@NewRecommendedFragment.intentInfo = null
        }
    }

    companion object {
        const val ARG_INTENT_INFO_NEW_RECOMMENDED = "ARG_INTENT_INFO_RECOMMENDED"

        @JvmStatic
        fun createInstance(args: Bundle?): NewRecommendedFragment = NewRecommendedFragment().apply {
            arguments = args
        }
    }
}
