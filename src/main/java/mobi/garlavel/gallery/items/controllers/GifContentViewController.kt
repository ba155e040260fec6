/*
 * Shows a downloaded GIF file in an ImageView for a gallery loader item and keeps the animation in
 * step with visibility, freezing and pager scrolling. When the base class reports a loaded file,
 * Glide decodes it into gifView as a GifDrawable. On success the drawable is kept and the state
 * becomes ShownState; on failure the error goes to onLoadFailed. Playback runs only while the item
 * is appeared, not frozen and the pager is not scrolling, and it stops as soon as one of these
 * changes. attach binds views and registers the scroll listener before the base attach. detach
 * cancels the request and clears the view before the base detach and unbinding.
 */
package mobi.garlavel.gallery.items.controllers

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.view.AugmentedGestureListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ViewTarget

import java.io.File

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.OverlayController
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.header.AuthorHeaderTypeCriterion
import mobi.garlavel.gallery.items.blur.BlurItemControllerFactory
import mobi.garlavel.gallery.items.controllers.header.HeaderActionsPresenter
import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewController
import mobi.garlavel.gallery.items.controllers.thumb.decorator.ThumbDecoratorFactory
import mobi.garlavel.gallery.items.recycleview.GalleryContentController
import mobi.garlavel.gallery.scroll.PagerScrollNotifier
import mobi.garlavel.gallery.scroll.ScrollState
import mobi.garlavel.gallery.subscriptions.SubscribeButtonViewController
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.util.glide.SimpleRequestListener
import mobi.garlavel.view.UnbinderUtils

/**
 * Loads File content through the generic base class; every constructor dependency is passed
 * straight through to it.
 */
class GifContentViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    authorHeaderTypeCriterion: AuthorHeaderTypeCriterion,
    galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager,
    thumbViewController: ThumbViewController,
    contentDownloadConnectionObservable: ContentDownloadConnectionObservable,
    subscribeButtonViewController: SubscribeButtonViewController,
    augmentedGestureListener: AugmentedGestureListener,
    overlayController: OverlayController,
    galleryAdapterItemsDelegate: AdapterItemDelegate,
    innerAnalytic: InnerAnalytic,
    trackingValueProvider: TrackingValueProvider,
    galleryContentData: GalleryContentData,
    blurItemControllerFactory: BlurItemControllerFactory,
    thumbDecoratorFactory: ThumbDecoratorFactory,
    achievementsSystemCriterion: AchievementsSystemCriterion,
    pagerScrollNotifier: PagerScrollNotifier,
    headerActionsPresenter: HeaderActionsPresenter,
    forceUpdateCriterion: ForceUpdateCriterion,
    galleryContentController: GalleryContentController,
    verticalFeedCriterion: VerticalFeedCriterion,
    withoutThumbnailsVideoCriterion: WithoutThumbnailsVideoCriterion
) : GarlaVelLoaderViewController<File>(
    galleryViewItemEventListener,
    galleryFragment,
    activity,
    authorHeaderTypeCriterion,
    galleryAnalyticsEventsManager,
    thumbViewController,
    contentDownloadConnectionObservable,
    subscribeButtonViewController,
    augmentedGestureListener,
    overlayController,
    galleryAdapterItemsDelegate,
    innerAnalytic,
    trackingValueProvider,
    galleryContentData,
    blurItemControllerFactory,
    thumbDecoratorFactory,
    achievementsSystemCriterion,
    pagerScrollNotifier,
    headerActionsPresenter,
    forceUpdateCriterion,
    galleryContentController,
    verticalFeedCriterion,
    withoutThumbnailsVideoCriterion
) {

    private companion object {
        /**
         * Error text used when the base class reports success with a null file.
         */
        private const val GIF_NOT_FOUND_EXCEPTION = "gif file not found"
    }

    @BindView(R.id.gif)
    lateinit var gifView: ImageView

    @BindView(R.id.contentContainer)
    lateinit var contentContainer: View

    private var unbinder: Unbinder? = null

    // Set only in onResourceReady; start and stop do nothing while it is null.
    private var gifDrawable: GifDrawable? = null
    // Kept so that detach can cancel the pending or finished request through Glide.clear.
    private var gifTarget: ViewTarget<ImageView, GifDrawable>? = null

    // A scroll in progress pauses playback. When scrolling ends, playback resumes only if the item
    // is appeared, and startGif also checks the frozen flag.
    private val scrollListener = object : PagerScrollListener {
        override fun onScrollStateChanged(scrollState: ScrollState?, startPosition: Int, position: Int) {
            when (scrollState) {
                ScrollState.ACTIVE -> stopGif()
                ScrollState.INACTIVE -> if (isAppeared()) startGif()
                else -> {}
            }
        }
    }

    // Glide puts the drawable into gifView and detach sets it back to null, so this follows the
    // load and detach cycle.
    override fun isContentLoaded(): Boolean {
        return gifView.drawable != null
    }

    override fun getContentView(): View {
        return gifView
    }

    override fun getContainerView(): View {
        return contentContainer
    }

    override fun getLayoutId(): Int {
        return R.layout.gallery_old_gif
    }

    override fun attach(view: View) {
        unbinder = ButterKnife.bind(this, view)
        // Registered here and unregistered in detach, so each attach and detach pair leaves the
        // notifier as it found it.
        pagerScrollNotifier.registerListener(scrollListener)
        super.attach(view)
    }

    override fun detach() {
        // Clearing the target cancels an unfinished load, so onResourceReady cannot store a
        // drawable after detach.
        Glide.with(gifView).clear(gifTarget)
        gifTarget = null
        gifDrawable = null
        pagerScrollNotifier.unregisterListener(scrollListener)
        // With no drawable left, isContentLoaded returns false.
        gifView.setImageDrawable(null)
        progressView.visibility = View.GONE
        getContentView().visibility = View.GONE
        super.detach()
        // Unbinding comes last because the lines above still read gifView.
        UnbinderUtils.unbind(unbinder)
        unbinder = null
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            // While the pager is scrolling, start is skipped here; the scroll listener starts
            // playback once the state becomes INACTIVE.
            if (!pagerScrollNotifier.isScrollActive()) {
                startGif()
            }
        } else {
            gifDrawable?.stop()
        }
    }

    // Freezing always stops playback. Unfreezing restarts it only under the same conditions that
    // onAppearedChanged uses.
    override fun setFrozen(frozen: Boolean) {
        super.setFrozen(frozen)
        if (frozen) {
            stopGif()
        } else if (isAppeared() && !pagerScrollNotifier.isScrollActive()) {
            startGif()
        }
    }

    override fun onLoadSuccess(file: File?) {
        // A null file counts as an error: ErrorState with a null code and the not-found text. The
        // base onLoadSuccess runs in both cases, after this state is set.
        if (file != null) {
            loadGif(file)
        } else {
            setState(ErrorState(null, GIF_NOT_FOUND_EXCEPTION))
        }
        super.onLoadSuccess(file)
    }

    private fun loadGif(file: File) {
        // The request is asynchronous, so the listener below sets the final state later rather
        // than onLoadSuccess.
        gifTarget = Glide.with(gifView)
            .asGif()
            .load(file)
            .addListener(object : SimpleRequestListener<GifDrawable>() {
                override fun onLoadError(e: GlideException?) {
                    // Gives onLoadFailed a null first argument and the exception's localized
                    // message, which is null when the exception is null.
                    onLoadFailed(null, e?.localizedMessage)
                    Assert.fail(e)
                }

                override fun onResourceReady(resource: GifDrawable) {
                    // Stored before the state change, so startGif and stopGif calls made after it
                    // reach the drawable.
                    gifDrawable = resource
                    setState(ShownState)
                }
            })
            .into(gifView)
    }

    private fun stopGif() {
        gifDrawable?.stop()
    }

    private fun startGif() {
        // Every start path goes through this check: the scroll listener, onAppearedChanged and
        // setFrozen.
        if (!isFrozen()) {
            gifDrawable?.start()
        }
    }
}
