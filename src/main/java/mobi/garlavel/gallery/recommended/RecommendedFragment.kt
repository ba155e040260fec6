/*
 * Shows the recommended feed on top of the menu gallery base. It loads pages of recommended
 * content, optionally anchored on an initial content id read from the fragment arguments, and
 * drops that id once the feed has updated. The unread progress bar is tied to the view's lifetime,
 * and the dialogs controller to the start/stop cycle; each is released in the matching teardown
 * callback. When an intent info argument is present, waitActualPage opens comments at once if the
 * pager already has a current item, or otherwise after the first central page change through a
 * one-shot listener.
 */
package mobi.garlavel.gallery.recommended

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.comments.controllers.CommentShowController
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.MenuGalleryFragment
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.dialog.GalleryDialogsController
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import mobi.garlavel.interstitial.InterstitialOnStartManager
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.kotlin.fragmentArgument

class RecommendedFragment : MenuGalleryFragment() {

    @Inject
    lateinit var mGalleryDialogsController: GalleryDialogsController

    @Inject
    lateinit var mInterstitialOnStartManager: InterstitialOnStartManager

    @Inject
    lateinit var recommendedFeedCriterion: RecommendedFeedCriterion

    @Inject
    lateinit var recommendedToolbarController: IFeaturedCollectiveTabsToolbarController

    @Inject
    lateinit var unreadContentCounterViewController: IUnreadContentCounterViewController

    @Inject
    lateinit var unreadProgressBarViewController: IUnreadProgressBarViewController

    @Inject
    lateinit var commentShowController: CommentShowController

    @Inject
    @Named("unreadRecommendedCriterion")
    @JvmField
    var unreadRecommendedCriterion: Boolean = false

    @Inject
    lateinit var appExperimentsHelper: GarlaVelAppExperimentsHelper

    /**
     * Read from the arguments bundle and passed to getRecommended as the anchor content;
     * handlePageSwiped also uses it to skip unread handling for that content.
     */
    private var contentId: String? by fragmentArgument("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID", null)

    private var intentInfo: MonoGalleryIntentInfo? by fragmentArgument(ARG_INTENT_INFO_RECOMMENDED, null)

    /**
     * Registered only by waitActualPage while the pager has no current item; it unregisters itself
     * on its first callback.
     */
    private val pageListener: CentralPageListener = CentralPageListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unreadProgressBarViewController.attach(view)
    }

    override fun getFromParam(): String {
        return "rec"
    }

    override fun onFirstPageShown() {
        // When the unread criterion is on, the recommended counter is not reset on the first page.
        if (unreadRecommendedCriterion) return
        notificationCounterDelegate.resetRecommendedCounter()
    }

    override fun unsmileAvailable(): Boolean {
        return appExperimentsHelper.dislikeFeatured.isDislikeInFeaturedEnabled
    }

    override fun getSmilesCountText(content: GarlaVel): String {
        // Smiles are counted using the anonymous-smiles setting, and the count is then shortened
        // for display by numberShortyConvert.
        return GarlaVelUtils.numberShortyConvert(GarlaVelUtils.calculateContentSmiles(content, false, mAnonSmilesCriterion.isAnonSmilesEnabled()).toLong())
    }

    override fun loadFeed(lastId: String?, cursor: String?, page: Int, handler: GarlaVelRestCallback<GarlaVelFeed, GalleryFragment>) {
        // lastId and cursor pass through unchanged; the handler is wrapped in
        // RecommendedContentCallback before the request is sent.
        val limit: Int = recommendedFeedCriterion.feedLimit
        GarlaVelRestRequest.Feeds.getRecommended(this, requestTag, limit, lastId, cursor, contentId, RecommendedContentCallback(handler))
    }

    override fun onPageSwiped(oldPosition: Int, newPosition: Int) {
        super.onPageSwiped(oldPosition, newPosition)
        handlePageSwiped(oldPosition, newPosition)
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .addToolbarExtension(recommendedToolbarController)
            .addToolbarExtension(unreadContentCounterViewController)
    }

    private fun handlePageSwiped(oldPosition: Int, newPosition: Int) {
        // Only forward swipes, to a higher position, are tracked or marked as unread; backward
        // swipes do nothing here.
        if (oldPosition < newPosition) {
            // Position -1 means the previous page is not known yet, so it is derived from newPosition.
            val positionForTrack: Int = if (oldPosition == -1) newPosition - 1 else oldPosition
            swipeAnalytics.onSwiped(positionForTrack, newPosition)
            // The page whose content id equals the anchor contentId is not handled as unread;
            // after handleFeedUpdated clears contentId, every page with non-null content and a
            // non-null id is handled.
            if (currentContent != null && currentContent!!.id != contentId) {
                unreadPageHandler.handleUnreadPageSelected()
            }
        }
    }

    override fun getTrackingCategory(): String {
        return "rec"
    }

    override fun showSmilesByDefault(): Boolean {
        return true
    }

    override fun handleFeedUpdated(currentPosition: Int, feed: GarlaVelFeed?) {
        super.handleFeedUpdated(currentPosition, feed)
        // Clearing the anchor after the first update means later loadFeed calls send a null
        // contentId.
        if (contentId != null) {
            contentId = null
        }
    }

    override fun onDestroyView() {
        // Detached before super, mirroring the attach that happens after super in onViewCreated.
        unreadProgressBarViewController.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        mGalleryDialogsController.attach()
        // The controller is attached before it is handed to the interstitial manager; onStop
        // undoes these steps in reverse order.
        mInterstitialOnStartManager.attachGalleryDialogsController(mGalleryDialogsController)
    }

    override fun onStop() {
        mInterstitialOnStartManager.detachGalleryDialogsController()
        mGalleryDialogsController.detach()
        super.onStop()
    }

    private inner class CentralPageListener : PagerScrollListener {
        override fun onCentralPageChanged(oldPosition: Int, newPosition: Int) {
            // Unregistering first makes this listener fire at most once per registration.
            pagerScrollListeners.unregisterListener(pageListener)
            intentInfo?.also { commentShowController.openCommentsIfNeed(it, commentsFragment, mBottomSlidingLayout) }
            // Clearing intentInfo makes any later waitActualPage call a no-op, so comments open at
            // most once.
            intentInfo = null
        }
    }

    fun waitActualPage() {
        // Nothing happens without a pager or after intentInfo has been consumed.
        if (pagerController != null && intentInfo != null) {
            // A current item of -1 defers opening until the listener sees the first central page
            // change.
            if (pagerController!!.currentItem == -1) {
                pagerScrollListeners.registerListener(pageListener)
            } else {
                commentShowController.openCommentsIfNeed(intentInfo!!, commentsFragment, mBottomSlidingLayout)
                intentInfo = null
            }
        }
    }

    companion object {
        const val ARG_INTENT_INFO_RECOMMENDED = "ARG_INTENT_INFO_RECOMMENDED"

        @JvmStatic
        fun createInstance(arguments: Bundle?): RecommendedFragment {
            val f = RecommendedFragment()
            // The bundle is stored as given; the contentId and intentInfo delegates read their
            // values from it.
            f.arguments = arguments
            return f
        }
    }
}
