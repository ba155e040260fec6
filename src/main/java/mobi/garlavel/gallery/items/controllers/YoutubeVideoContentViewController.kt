package mobi.garlavel.gallery.items.controllers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.view.AugmentedGestureListener
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.OverlayController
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
import mobi.garlavel.gallery.subscriptions.SubscribeButtonViewController
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Shows the preview of a YouTube video; the play button opens the video itself outside the app.
 */
class YoutubeVideoContentViewController @Inject constructor(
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
) : GarlaVelLoaderViewController<Any>(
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

    private var contentContainer: View? = null
    private var imageView: ImageView? = null
    private var playButton: View? = null

    override fun getLayoutId(): Int = R.layout.gallery_old_youtube

    override fun getContentView(): View? = imageView

    override fun getContainerView(): View? = contentContainer

    override fun isContentLoaded(): Boolean = imageView?.drawable != null

    override fun attach(view: View) {
        contentContainer = view.findViewById(R.id.contentContainer)
        imageView = view.findViewById(R.id.image)
        playButton = view.findViewById<View>(R.id.youtubePlay)?.apply { setOnClickListener { openVideo() } }
        super.attach(view)
    }

    override fun detach() {
        imageView?.let {
            Glide.with(it).clear(it)
            it.setImageDrawable(null)
            it.visibility = View.GONE
        }
        playButton?.setOnClickListener(null)
        super.detach()
        contentContainer = null
        imageView = null
        playButton = null
    }

    // The downloaded preview (a file or bitmap) is shown; without one the content url is used.
    override fun onLoadSuccess(data: Any?) {
        val target = imageView ?: return
        val source: Any? = data ?: content?.url
        if (source == null) {
            setState(ErrorState(null, "video preview not found"))
            return
        }
        Glide.with(target).load(source).into(target)
        setState(ShownState)
    }

    private fun openVideo() {
        val url = content?.video?.url ?: content?.url ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            onLoadFailed(null, e.localizedMessage)
        }
    }
}
