package mobi.garlavel.gallery.items.controllers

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
import mobi.garlavel.gallery.items.recycleview.GalleryContentController
import mobi.garlavel.gallery.scroll.PagerScrollNotifier
import mobi.garlavel.gallery.subscriptions.SubscribeButtonViewController
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * What every content page of the older gallery hands to [GarlaVelLoaderViewController], injected
 * as one so a page passes it on in one argument and declares only what it adds.
 */
class GarlaVelLoaderDependencies @Inject constructor(
    val eventListener: GalleryViewItemEventListener,
    val fragment: GalleryFragment,
    val activity: FragmentActivity,
    val authorHeaderTypeCriterion: AuthorHeaderTypeCriterion,
    val analyticsEventsManager: GalleryAnalyticsEventsManager,
    val thumbViewController: ThumbViewController,
    val contentDownloadConnectionObservable: ContentDownloadConnectionObservable,
    val subscribeButtonViewController: SubscribeButtonViewController,
    val augmentedGestureListener: AugmentedGestureListener,
    val overlayController: OverlayController,
    val adapterItemDelegate: AdapterItemDelegate,
    val innerAnalytic: InnerAnalytic,
    val trackingValueProvider: TrackingValueProvider,
    val galleryContentData: GalleryContentData,
    val blurItemControllerFactory: BlurItemControllerFactory,
    val thumbDecoratorFactory: ThumbDecoratorFactory,
    val achievementsSystemCriterion: AchievementsSystemCriterion,
    val pagerScrollNotifier: PagerScrollNotifier,
    val headerActionsPresenter: HeaderActionsPresenter,
    val forceUpdateCriterion: ForceUpdateCriterion,
    val galleryContentController: GalleryContentController,
    val verticalFeedCriterion: VerticalFeedCriterion,
    val withoutThumbnailsVideoCriterion: WithoutThumbnailsVideoCriterion
)
