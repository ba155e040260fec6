package mobi.garlavel.gallery.items.controllers.exo

import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.view.AugmentedGestureListener
import javax.inject.Inject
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
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.recycleview.GalleryContentController
import mobi.garlavel.gallery.scroll.PagerScrollNotifier
import mobi.garlavel.gallery.subscriptions.SubscribeButtonViewController
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter

/**
 * A video with its sound: like [ExoContentViewController], with the audio of the player on
 * while it plays.
 */
open class ExoAVContentViewController @Inject constructor(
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
    playerPresenter: NewSingleExoPlayerPresenter
) : ExoContentViewController(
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
    withoutThumbnailsVideoCriterion,
    playerPresenter
) {

    override fun onPlaybackStarted(player: ExoPlayerFacade) {
        super.onPlaybackStarted(player)
        player.setAudioEnabled(true)
    }
}
