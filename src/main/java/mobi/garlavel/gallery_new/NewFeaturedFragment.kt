package mobi.garlavel.gallery_new

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.deeplink.ContentLinkHandler
import app.gallery.FeaturedRestCallback
import feed.premium.FeaturedToolbarContract
import feed.FeedLoader
import gh0.PositionChangeListener
import gh0.PagePositionNotifier
import mobi.garlavel.comments.controllers.CommentShowController
import javax.inject.Inject
import analytics.AnalyticsParam
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.meta.FeaturedRequestMetaProvider
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.gallery_new.fixedPositionContent.FixedPositionContentLoader
import feed.DefaultFeedLoader
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import ok0.UnreadCounterViewController
import pk0.UnreadsTapticController
import mobi.garlavel.gallery.dialog.GalleryDialogsController
import mobi.garlavel.review.InAppReviewController
import fi0.GalleryLayout
import platform.ApiLevel
import logging.AppLogger
import androidx.lifecycle.MutableLiveData
import gallery.FunnyTransitionHelper
import unread.UnreadRangeTracker
import unread.UnreadStateHelper

class NewFeaturedFragment : NewMenuGalleryFragment() {
    @field:Inject
    lateinit var contentPager: PagePositionNotifier

    @field:Inject
    lateinit var unreadProgressBarViewController: IUnreadProgressBarViewController
    @field:Inject
    lateinit var unreadCounterViewController: UnreadCounterViewController
    @field:Inject
    lateinit var unreadsTapticController: UnreadsTapticController
    @field:Inject
    lateinit var featuredCollectiveTabsToolbarController: FeaturedToolbarContract

    @field:Inject
    lateinit var customContentLoader: FixedPositionContentLoader
    @field:Inject
    lateinit var galleryDialogsController: GalleryDialogsController
    @field:Inject
    lateinit var inAppReviewController: InAppReviewController
    @field:Inject
    lateinit var commentShowController: CommentShowController
    @field:Inject
    lateinit var featuredRequestMetaProvider: FeaturedRequestMetaProvider

    /**
     * When set, [refreshMenu] does nothing.
     */
    @JvmField
    var loadSuppressed = false

    private var intentInfo: MonoGalleryIntentInfo? = null

    private var initialContentId: String? = ""

    lateinit var unreadRangeTracker: UnreadRangeTracker
    lateinit var unreadStateHelper: UnreadStateHelper
    lateinit var funnyTransitionHelper: FunnyTransitionHelper

    /**
     * A deep link to open the feed at; it is used by the next first page load and then cleared.
     */
    val deepLinkState = MutableLiveData<String?>()

    @AnalyticsParam
    override fun getFromParam(): String = SOURCE_FEATURED

    @AnalyticsParam
    override fun getFeedSourceName(): String = SOURCE_FEATURED

    private fun handleUnreadPosition(oldPosition: Int, position: Int) {
        if (oldPosition < position) {
            val startPosition = if (oldPosition == -1) position - 1 else oldPosition
            unreadRangeTracker.markRange(startPosition, position)
            if (currentFunny != null && !TextUtils.equals(currentFunny?.id, initialContentId)) {
                unreadStateHelper.reset()
            }
        }
    }

    override fun allowsBack(): Boolean {
        return ApiLevel.isBackAllowed()
    }

    override fun buildToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        return super.buildToolbarConfig()
                .addConfigurator(unreadCounterViewController)
                .withFeaturedToolbar(featuredCollectiveTabsToolbarController)
    }

    override fun onItemSelected(oldPosition: Int, position: Int) {
        super.onItemSelected(oldPosition, position)
        handleUnreadPosition(oldPosition, position)
        contentPager.onPositionChanged(oldPosition, position)
        val oldContent = getFunnyAt(oldPosition)
        val newContent = getFunnyAt(position)
        funnyTransitionHelper.animate(oldContent, newContent, oldPosition < position)
    }

    override fun createFeedPresenter(): FeedLoader<*, NewGalleryFragment> {
        return object : DefaultFeedLoader<NewGalleryFragment>(this) {
            override fun loadFeed(prev: String?,
                                  next: String?,
                                  limit: Int,
                                  handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment>) {
                val initialContentId: String?
                val arguments = arguments
                if (arguments != null) {
                    val deepLink = deepLinkState.value
                    if (!TextUtils.isEmpty(deepLink)) {
                        deepLinkState.value = null
                        val handler = ContentLinkHandler()
                        val info = handler.createIntentInfo(Uri.parse(deepLink))
                        initialContentId = info.contentId
                    } else {
                        this@NewFeaturedFragment.initialContentId = this@NewFeaturedFragment.arguments?.getString(EXTRA_INITIAL_CONTENT_ID)
                        initialContentId = this@NewFeaturedFragment.arguments?.getString(EXTRA_INITIAL_CONTENT_ID)
                    }
                } else {
                    initialContentId = null
                }
                GarlaVelRestRequest.Feeds.getFeatured(this@NewFeaturedFragment,
                        feedTaskKey,
                        limit,
                        initialContentId,
                        prev,
                        next,
                        featuredRequestMetaProvider.getMeta(),
                        FeaturedRestCallback(handler))
            }

            override fun load(direction: Int) {
                val handler: GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> = createCallback(direction)
                val context = feedState.paging
                var prev: String? = null
                var next: String? = null
                when (direction) {
                    -1 -> if (context.hasPrev()) {
                        prev = context.prev
                        loadFeed(prev, next, 30, handler)
                    }
                    0 -> {
                        customContentLoader.resetAttached()
                        showLoader()
                        loadFeed(prev, next, 30, handler)
                    }
                    1 -> if (context.hasNext()) {
                        next = context.next
                        loadFeed(prev, next, 30, handler)
                    }
                    else -> AppLogger.log("wrong request direction")
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        intentInfo = if (arguments != null) {
            if (ApiLevel.isAtLeastTiramisu()) {
                arguments.getParcelable(ARG_INTENT_INFO_FEATURED, MonoGalleryIntentInfo::class.java)
            } else {
                arguments.getParcelable<MonoGalleryIntentInfo>(ARG_INTENT_INFO_FEATURED)
            }
        } else {
            null
        }
        resetFeed()
    }

    override fun onDestroyView() {
        inAppReviewController.detach()
        unreadProgressBarViewController.detach()
        unreadsTapticController.release()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        galleryDialogsController.attach()
    }

    override fun onStop() {
        galleryDialogsController.detach()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unreadProgressBarViewController.attach(view)
        unreadsTapticController.bind()
        inAppReviewController.attach()
    }

    override fun onFeedResult(direction: Int, data: GarlaVelFeed) {
        super.onFeedResult(direction, data)
        arguments?.remove(EXTRA_INITIAL_CONTENT_ID)
    }

    override fun refreshMenu() {
        if (loadSuppressed) {
            return
        }
        toolbarMenu.refresh()
    }

    private val positionListener: PositionListener = PositionListener()

    // Shows the pending comments once the gallery has a position.
    private inner class PositionListener : PositionChangeListener {
        override fun onPositionChanged(oldPosition: Int, position: Int) {
            contentPager.listenerRegistry.unregister(this)
            if (intentInfo != null) {
                commentShowController.openCommentsIfNeed(intentInfo!!, mCommentsFragmentController.commentsFragment, mBottomSlidingLayout)
                intentInfo = null
            }
        }
    }

    fun showPendingComments() {
        val galleryLayout: GalleryLayout? = galleryLayout
        if (galleryLayout == null || intentInfo == null) {
            return
        }
        if (galleryLayout.position() == -1) {
            contentPager.listenerRegistry.register(positionListener)
        } else {
            commentShowController.openCommentsIfNeed(intentInfo!!, mCommentsFragmentController.commentsFragment, mBottomSlidingLayout)
            intentInfo = null
        }
    }

    companion object {
        private const val ARG_INTENT_INFO_FEATURED = "ARG_INTENT_INFO_FEATURED"
        private const val SOURCE_FEATURED = "feat"
        private const val EXTRA_INITIAL_CONTENT_ID = "mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID"
    }
}
