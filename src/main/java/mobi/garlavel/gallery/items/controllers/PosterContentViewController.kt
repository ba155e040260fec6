package mobi.garlavel.gallery.items.controllers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.view.AugmentedGestureListener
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
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter
import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewController
import mobi.garlavel.gallery.items.controllers.thumb.decorator.ThumbDecoratorFactory
import mobi.garlavel.gallery.items.recycleview.GalleryContentController
import mobi.garlavel.gallery.scroll.PagerScrollNotifier
import mobi.garlavel.gallery.subscriptions.SubscribeButtonViewController
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Shows a downloaded poster image (tiled or sliced) through the presenter that fits its type.
 */
class PosterContentViewController @Inject constructor(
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
    withoutThumbnailsVideoCriterion: WithoutThumbnailsVideoCriterion,
    private val posterImageProvider: PosterImagePresenter.Provider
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
    private var posterPresenter: PosterImagePresenter? = null

    override fun getLayoutId(): Int = R.layout.gallery_old_poster

    override fun getContentView(): View? = imageView

    override fun getContainerView(): View? = contentContainer

    override fun isContentLoaded(): Boolean = imageView?.drawable != null

    // The views are looked up before the base attach, which reaches them through the getters.
    override fun attach(view: View) {
        contentContainer = view.findViewById(R.id.contentContainer)
        imageView = view.findViewById(R.id.image)
        super.attach(view)
    }

    // The presenter is cleared and dropped while the views are still there; the next load
    // creates a new one.
    override fun detach() {
        posterPresenter?.let { presenter ->
            imageView?.let { presenter.clear(it) }
            presenter.detach()
        }
        posterPresenter = null
        progressView?.visibility = View.GONE
        imageView?.visibility = View.GONE
        super.detach()
        contentContainer = null
        imageView = null
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        posterPresenter?.isAppeared = appeared
    }

    // A null result is an error; nothing is placed then.
    override fun onLoadSuccess(data: Any?) {
        if (data != null) {
            showPoster(data)
        } else {
            setState(ErrorState(null, "image object not found"))
        }
    }

    // The presenter is made once per attach and takes the current appeared state at once.
    private fun showPoster(image: Any) {
        val container = contentContainer ?: return
        val target = imageView ?: return
        val presenter = posterPresenter ?: posterImageProvider.get(image).also {
            it.attach(container, Bundle.EMPTY)
            it.isAppeared = isAppeared
            posterPresenter = it
        }
        presenter.place(target, image)
        setState(ShownState)
    }
}
