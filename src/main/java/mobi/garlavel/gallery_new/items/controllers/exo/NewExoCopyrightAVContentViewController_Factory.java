/*
 * Builds NewExoCopyrightAVContentViewController objects for dependency injection from twenty-five
 * javax.inject.Provider objects. The constructor, or the static create method, stores the
 * providers, and none of them is asked for anything until get() runs. Each get() call pulls one
 * value from every provider in a fixed order and passes them to newInstance, which calls the
 * controller constructor, so every call returns a new controller. newInstance can also be called
 * directly when the caller already holds the dependencies and needs no providers.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesButtonPresenter;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;

/**
 * Implements Dagger's Factory, which is itself a Provider, so the injection graph can pass this
 * object wherever a Provider of the controller is expected.
 */
@DaggerGenerated
public final class NewExoCopyrightAVContentViewController_Factory implements Factory<NewExoCopyrightAVContentViewController> {
  /**
   * Holds the provider for the listener passed first to the controller; like every provider field
   * here it is read only inside get(), never while the factory is being built.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  /**
   * The fragment and activity are requested on each get() call, so a controller receives whatever
   * the provider returns at that time rather than a value captured when the factory was made.
   */
  private final Provider<NewGalleryFragment> galleryFragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderCriterionProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider;

  private final Provider<NewThumbViewController> thumbViewControllerProvider;

  /**
   * The connection observable is only passed through; the factory neither subscribes to it nor
   * keeps any value obtained from it between calls.
   */
  private final Provider<ContentDownloadConnectionObservable> connectionObservableProvider;

  private final Provider<NewSubscribeButtonViewController> subscribeButtonControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<SoundController> soundControllerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  /**
   * The NewSingleExoPlayerPresenter is requested on every get(); whether two controllers share one
   * instance depends on how this provider is bound, because the factory itself caches nothing.
   */
  private final Provider<NewSingleExoPlayerPresenter> singlePlayerPresenterProvider;

  /**
   * get() on this provider yields a NewBlurItemControllerFactory object, and the controller
   * receives that factory object rather than anything it produces.
   */
  private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

  private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

  private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

  private final Provider<SubtitlesButtonPresenter> subtitlesButtonPresenterProvider;

  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

  /**
   * The field name drops the usual Provider suffix, yet it still holds a Provider; calling get()
   * on it yields an ItemsLayoutProvider object, not a layout.
   */
  private final Provider<ItemsLayoutProvider> itemsLayoutProvider;

  private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

  private final Provider<ContentViewedTimeManager> viewedTimeManagerProvider;

  /**
   * The SideTapController is resolved per get() call like the others; the factory keeps no
   * reference to the instance it hands over.
   */
  private final Provider<SideTapController> sideTapControllerProvider;

  /**
   * Last of the twenty-five providers; it must stay the final argument here, in get(), in create
   * and in newInstance to match the controller constructor.
   */
  private final Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsCriterionProvider;

  /**
   * Only stores each provider and calls none of them, so a dependency that cannot be created shows
   * up only when get() runs.
   */
  public NewExoCopyrightAVContentViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> galleryFragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> connectionObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<NewSingleExoPlayerPresenter> singlePlayerPresenterProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<SubtitlesButtonPresenter> subtitlesButtonPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> viewedTimeManagerProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsCriterionProvider) {
    // The constructor, create and newInstance all rely on the same positional order of
    // dependencies, so adding or reordering one means editing all of these lists together with the
    // controller constructor.
    this.listenerProvider = listenerProvider;
    this.galleryFragmentProvider = galleryFragmentProvider;
    this.activityProvider = activityProvider;
    this.authorHeaderCriterionProvider = authorHeaderCriterionProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.thumbViewControllerProvider = thumbViewControllerProvider;
    this.connectionObservableProvider = connectionObservableProvider;
    this.subscribeButtonControllerProvider = subscribeButtonControllerProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.soundControllerProvider = soundControllerProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.singlePlayerPresenterProvider = singlePlayerPresenterProvider;
    this.blurItemControllerFactoryProvider = blurItemControllerFactoryProvider;
    this.thumbDecoratorFactoryProvider = thumbDecoratorFactoryProvider;
    this.headerActionsPresenterProvider = headerActionsPresenterProvider;
    this.subtitlesButtonPresenterProvider = subtitlesButtonPresenterProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.itemsLayoutProvider = itemsLayoutProvider;
    this.itemTouchPresenterProvider = itemTouchPresenterProvider;
    this.viewedTimeManagerProvider = viewedTimeManagerProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
    this.withoutThumbnailsCriterionProvider = withoutThumbnailsCriterionProvider;
  }

  @Override
  public NewExoCopyrightAVContentViewController get() {
    // Calls get() on the providers left to right, as Java evaluates arguments, then hands the
    // results to newInstance. If any provider throws, the exception propagates and no controller
    // is built; values already obtained from earlier providers are simply dropped. One controller
    // therefore costs twenty-five provider lookups.
    return newInstance(listenerProvider.get(), galleryFragmentProvider.get(), activityProvider.get(), authorHeaderCriterionProvider.get(), analyticsManagerProvider.get(), thumbViewControllerProvider.get(), connectionObservableProvider.get(), subscribeButtonControllerProvider.get(), adapterItemDelegateProvider.get(), mediaCacheManagerProvider.get(), audioControllerProvider.get(), soundControllerProvider.get(), pagerScrollNotifierProvider.get(), singlePlayerPresenterProvider.get(), blurItemControllerFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), headerActionsPresenterProvider.get(), subtitlesButtonPresenterProvider.get(), forceUpdateCriterionProvider.get(), bottomPanelPresenterProvider.get(), itemsLayoutProvider.get(), itemTouchPresenterProvider.get(), viewedTimeManagerProvider.get(), sideTapControllerProvider.get(), withoutThumbnailsCriterionProvider.get());
  }

  /**
   * Static equivalent of the constructor; it keeps no cache and returns a new factory on every
   * call.
   */
  public static NewExoCopyrightAVContentViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> galleryFragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> connectionObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<NewSingleExoPlayerPresenter> singlePlayerPresenterProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<SubtitlesButtonPresenter> subtitlesButtonPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> viewedTimeManagerProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsCriterionProvider) {
    return new NewExoCopyrightAVContentViewController_Factory(listenerProvider, galleryFragmentProvider, activityProvider, authorHeaderCriterionProvider, analyticsManagerProvider, thumbViewControllerProvider, connectionObservableProvider, subscribeButtonControllerProvider, adapterItemDelegateProvider, mediaCacheManagerProvider, audioControllerProvider, soundControllerProvider, pagerScrollNotifierProvider, singlePlayerPresenterProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, headerActionsPresenterProvider, subtitlesButtonPresenterProvider, forceUpdateCriterionProvider, bottomPanelPresenterProvider, itemsLayoutProvider, itemTouchPresenterProvider, viewedTimeManagerProvider, sideTapControllerProvider, withoutThumbnailsCriterionProvider);
  }

  /**
   * Builds a controller straight from ready dependencies, bypassing the providers; get() goes
   * through here, so a change to how the controller is constructed belongs in this one call.
   */
  public static NewExoCopyrightAVContentViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment galleryFragment,
      FragmentActivity activity, NewAuthorHeaderTypeCriterion authorHeaderCriterion,
      GalleryAnalyticsEventsManager analyticsManager, NewThumbViewController thumbViewController,
      ContentDownloadConnectionObservable connectionObservable,
      NewSubscribeButtonViewController subscribeButtonController,
      AdapterItemDelegate adapterItemDelegate, MediaCacheManager mediaCacheManager,
      AudioController audioController, SoundController soundController,
      NewPagerScrollNotifier pagerScrollNotifier, NewSingleExoPlayerPresenter singlePlayerPresenter,
      NewBlurItemControllerFactory blurItemControllerFactory,
      NewThumbDecoratorFactory thumbDecoratorFactory,
      NewHeaderActionsPresenter headerActionsPresenter,
      SubtitlesButtonPresenter subtitlesButtonPresenter,
      ForceUpdateCriterion forceUpdateCriterion,
      GarlaVelItemBottomPanelPresenter bottomPanelPresenter, ItemsLayoutProvider itemsLayoutProvider,
      ItemTouchPresenter itemTouchPresenter, ContentViewedTimeManager viewedTimeManager,
      SideTapController sideTapController,
      WithoutThumbnailsVideoCriterion withoutThumbnailsCriterion) {
    // Runs the controller constructor on every call, so the result is never a shared instance,
    // even when the same arguments are passed twice.
    return new NewExoCopyrightAVContentViewController(listener, galleryFragment, activity, authorHeaderCriterion, analyticsManager, thumbViewController, connectionObservable, subscribeButtonController, adapterItemDelegate, mediaCacheManager, audioController, soundController, pagerScrollNotifier, singlePlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter, subtitlesButtonPresenter, forceUpdateCriterion, bottomPanelPresenter, itemsLayoutProvider, itemTouchPresenter, viewedTimeManager, sideTapController, withoutThumbnailsCriterion);
  }
}
