/*
 * Creates NewGifContentViewController instances for Dagger. It holds one Provider for each
 * constructor dependency, and on every get() it resolves all of them and passes the results to the
 * controller's constructor through newInstance. Nothing is cached here, so each get() yields a new
 * controller. Whether the dependencies inside it are shared between controllers depends only on
 * how each Provider is scoped.
 */
package mobi.garlavel.gallery_new.items.controllers;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;

/**
 * The class is final and stateless apart from the providers it holds. Concurrent get() calls touch
 * no shared mutable state of its own.
 */
@DaggerGenerated
public final class NewGifContentViewController_Factory implements Factory<NewGifContentViewController> {
  /**
   * The first three providers supply the listener, fragment and activity, the same trio that the
   * base gallery item controller takes in its constructor.
   */
  private final Provider<NewGalleryViewItemEventListener> eventListenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * Supplies the criterion handed to the controller for choosing the author header type.
   */
  private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

  /**
   * Supplies the analytics manager. For an unscoped binding, each controller gets its own
   * instance.
   */
  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  /**
   * Supplies the thumbnail view controller. It is resolved again for every controller, so an
   * unscoped binding gives each gallery item a separate thumb controller.
   */
  private final Provider<NewThumbViewController> thumbViewControllerProvider;

  /**
   * Supplies the observable related to content download connections.
   */
  private final Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider;

  /**
   * Supplies the subscribe button controller, resolved per get() like the others.
   */
  private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

  /**
   * Supplies the adapter item delegate.
   */
  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  /**
   * The two factory providers are resolved per controller too. The factories themselves are passed
   * on, not their products.
   */
  private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

  private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

  /**
   * Supplies the pager scroll notifier passed to the controller.
   */
  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  /**
   * Supplies the presenters for the header actions and the bottom panel.
   */
  private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

  private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

  /**
   * Supplies the force update criterion.
   */
  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  /**
   * Supplies the item touch presenter.
   */
  private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

  /**
   * Supplies the manager for content viewed time.
   */
  private final Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider;

  /**
   * Supplies the criterion for video without thumbnails.
   */
  private final Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider;

  /**
   * Supplies the layout provider, last in both the provider list and the constructor call.
   */
  private final Provider<ItemsLayoutProvider> itemsLayoutProviderProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() is called, so creating the
   * factory has no side effects on the object graph.
   */
  public NewGifContentViewController_Factory(
      Provider<NewGalleryViewItemEventListener> eventListenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProviderProvider) {
    this.eventListenerProvider = eventListenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.authorHeaderTypeCriterionProvider = authorHeaderTypeCriterionProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.thumbViewControllerProvider = thumbViewControllerProvider;
    this.contentDownloadConnectionObservableProvider = contentDownloadConnectionObservableProvider;
    this.subscribeButtonViewControllerProvider = subscribeButtonViewControllerProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.blurItemControllerFactoryProvider = blurItemControllerFactoryProvider;
    this.thumbDecoratorFactoryProvider = thumbDecoratorFactoryProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.headerActionsPresenterProvider = headerActionsPresenterProvider;
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
    this.itemTouchPresenterProvider = itemTouchPresenterProvider;
    this.contentViewedTimeManagerProvider = contentViewedTimeManagerProvider;
    this.withoutThumbnailsVideoCriterionProvider = withoutThumbnailsVideoCriterionProvider;
    this.itemsLayoutProviderProvider = itemsLayoutProviderProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static NewGifContentViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> eventListenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProviderProvider) {
    return new NewGifContentViewController_Factory(eventListenerProvider, fragmentProvider, activityProvider, authorHeaderTypeCriterionProvider, analyticsEventsManagerProvider, thumbViewControllerProvider, contentDownloadConnectionObservableProvider, subscribeButtonViewControllerProvider, adapterItemDelegateProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, pagerScrollNotifierProvider, headerActionsPresenterProvider, bottomPanelPresenterProvider, forceUpdateCriterionProvider, itemTouchPresenterProvider, contentViewedTimeManagerProvider, withoutThumbnailsVideoCriterionProvider, itemsLayoutProviderProvider);
  }

  /**
   * Builds a controller from values that are already resolved, bypassing the providers. It is
   * useful when the caller already holds every dependency.
   */
  public static NewGifContentViewController newInstance(
      NewGalleryViewItemEventListener eventListener, NewGalleryFragment fragment,
      FragmentActivity activity, NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
      GalleryAnalyticsEventsManager analyticsEventsManager,
      NewThumbViewController thumbViewController,
      ContentDownloadConnectionObservable contentDownloadConnectionObservable,
      NewSubscribeButtonViewController subscribeButtonViewController,
      AdapterItemDelegate adapterItemDelegate,
      NewBlurItemControllerFactory blurItemControllerFactory,
      NewThumbDecoratorFactory thumbDecoratorFactory, NewPagerScrollNotifier pagerScrollNotifier,
      NewHeaderActionsPresenter headerActionsPresenter,
      GarlaVelItemBottomPanelPresenter bottomPanelPresenter, ForceUpdateCriterion forceUpdateCriterion,
      ItemTouchPresenter itemTouchPresenter, ContentViewedTimeManager contentViewedTimeManager,
      WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion,
      ItemsLayoutProvider itemsLayoutProvider) {
    // Arguments are passed by position, so their order must match the controller constructor's
    // parameter order exactly.
    return new NewGifContentViewController(eventListener, fragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController, contentDownloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate, blurItemControllerFactory, thumbDecoratorFactory, pagerScrollNotifier, headerActionsPresenter, bottomPanelPresenter, forceUpdateCriterion, itemTouchPresenter, contentViewedTimeManager, withoutThumbnailsVideoCriterion, itemsLayoutProvider);
  }

  /**
   * Each call resolves every provider in the order listed and constructs a new controller. If one
   * provider throws, no controller is created.
   */
  @Override
  public NewGifContentViewController get() {
    // The provider calls appear in the same order as the newInstance parameters, and their results
    // go straight into it.
    return newInstance(eventListenerProvider.get(), fragmentProvider.get(), activityProvider.get(), authorHeaderTypeCriterionProvider.get(), analyticsEventsManagerProvider.get(), thumbViewControllerProvider.get(), contentDownloadConnectionObservableProvider.get(), subscribeButtonViewControllerProvider.get(), adapterItemDelegateProvider.get(), blurItemControllerFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), pagerScrollNotifierProvider.get(), headerActionsPresenterProvider.get(), bottomPanelPresenterProvider.get(), forceUpdateCriterionProvider.get(), itemTouchPresenterProvider.get(), contentViewedTimeManagerProvider.get(), withoutThumbnailsVideoCriterionProvider.get(), itemsLayoutProviderProvider.get());
  }
}
