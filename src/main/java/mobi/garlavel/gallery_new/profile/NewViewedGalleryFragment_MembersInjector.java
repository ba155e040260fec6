/*
 * Fills every dependency field of a NewViewedGalleryFragment from a fixed set of javax.inject
 * providers. The injector is built once, through the constructor or the static create method, with
 * one Provider per dependency, and keeps them in final fields without fetching anything. Each
 * injectMembers call then asks the providers for values in a fixed order and hands each value to a
 * static setter owned by ToolbarFragment_MembersInjector, MenuFragment_MembersInjector or
 * NewGalleryFragment_MembersInjector. It ends by writing the viewModel field that
 * NewViewedGalleryFragment declares itself. The provider set is the only state, so one injector
 * can serve many fragment instances.
 */
package mobi.garlavel.gallery_new.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.NativeAdLogger;
import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.common.viewmodel.LastActionViewModel;
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface;
import mobi.garlavel.gallery.BannerAdProvider;
import mobi.garlavel.gallery.GalleryItemStateController;
import mobi.garlavel.gallery.GalleryPageTransformer;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.analytics.ContentViewedPositionController;
import mobi.garlavel.gallery.broadcastreceiver.CaptchaBroadcastReceiver;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.ContentFilter;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryContentProvider;
import mobi.garlavel.gallery.content.GalleryItemsData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.intro.LongIntroCriterion;
import mobi.garlavel.gallery.items.ContentRestoreChecker;
import mobi.garlavel.gallery.items.base.PagerComponentsHolder;
import mobi.garlavel.gallery.items.controllers.poster.tiling.TilingGalleryController;
import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery.scroll.PageTransformNotifier;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery.state.GalleryStateOrmRepository;
import mobi.garlavel.gallery.tutorials.base.GalleryTutorialOverlayController;
import mobi.garlavel.gallery.tutorials.intro.IntroManager;
import mobi.garlavel.gallery.tutorials.intro.IntroViewController;
import mobi.garlavel.gallery.tutorials.swipe.presenter.NextElementSwipePresenter;
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager;
import mobi.garlavel.gallery.unreadprogress.backend.IContentIdsSendingManager;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewExtendedSlidingPanelListener;
import mobi.garlavel.gallery_new.NewGalleryContentLoadDispatcher;
import mobi.garlavel.gallery_new.NewGalleryFragment_MembersInjector;
import mobi.garlavel.gallery_new.NewGallerySnackViewer;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.NewOverlayController;
import mobi.garlavel.gallery_new.NewTutorialsHelper;
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate;
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController;
import mobi.garlavel.gallery_new.bottom.GalleryBottomPanelPresenter;
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion;
import mobi.garlavel.gallery_new.error.GalleryErrorController;
import mobi.garlavel.gallery_new.frozen.NewFrozenController;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSinglePlayerHolder;
import mobi.garlavel.gallery_new.items.recycleview.GalleryItemDecorator;
import mobi.garlavel.gallery_new.items.recycleview.GalleryRecyclerViewHapticManager;
import mobi.garlavel.gallery_new.items.recycleview.GalleryVisibleItemsRangeProvider;
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimationPresenter;
import mobi.garlavel.gallery_new.pagination.GalleryPaginationManager;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.slidingpanels.CommentsFragmentController;
import mobi.garlavel.gallery_new.slidingpanels.CommentsSlidePanelPresenter;
import mobi.garlavel.gallery_new.slidingpanels.TopFragmentsController;
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter;
import mobi.garlavel.gallery_new.state.GalleryUIStateProvider;
import mobi.garlavel.gallery_new.state.NewGalleryStateSaveIdProvider;
import mobi.garlavel.gallery_new.ux.NewGalleryUXStateSlidingPanelHelper;
import mobi.garlavel.interstitial.InterstitialOnStartManager;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.ad.NativeAdAnalytics;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.orm.dao.FrequencyStateDao;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.views.model.ViewsViewModel;
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Implements the MembersInjector contract for NewViewedGalleryFragment, so it fills the fields of
 * an object that already exists and never creates the fragment itself. The fields, the constructor
 * parameters, the create parameters and the setter calls in injectMembers all follow one sequence.
 * Keeping that sequence aligned is what lets a reader match a provider to its target field.
 */
@DaggerGenerated
public final class NewViewedGalleryFragment_MembersInjector implements MembersInjector<NewViewedGalleryFragment> {
  /**
   * This provider and the next one feed the two setters taken from
   * ToolbarFragment_MembersInjector, which run first in injectMembers. Each field holds a Provider
   * rather than a value, so no object is fetched until a fragment is injected. Whether repeated
   * injections get one shared object or a new one each time depends on how the binding is scoped
   * in the graph, not on this class.
   */
  private final Provider<ToolbarController> toolbarController;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;

  /**
   * First of the six providers whose values go through MenuFragment_MembersInjector's setters,
   * from this navigation proxy down to the double back press controller. They are used in the
   * second stage of injectMembers, right after the toolbar pair and before any gallery field.
   */
  private final Provider<NavigationControllerProxy> navigationControllerProxy;

  private final Provider<PopupQueuePresenter> popupQueuePresenter;

  /**
   * The one boxed primitive in the list: the binding key is Integer, and the value the graph
   * supplies is passed to injectMToolbarLayout exactly as received. This class does no null or
   * range check on it.
   */
  private final Provider<Integer> toolbarLayout;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;

  private final Provider<DoubleBackPressedController> doubleBackPressedController;

  /**
   * From here down to adapterItemNativeAdsPlacer, every provider feeds a setter on
   * NewGalleryFragment_MembersInjector. This is by far the largest stage, and its call order in
   * injectMembers matches the order of these fields.
   */
  private final Provider<GalleryContentData> contentData;

  private final Provider<IUnreadsManager> unreadsManager;

  private final Provider<AuthSessionManager> authSessionManager;

  private final Provider<IContentIdsSendingManager> contentIdsSendingManager;

  private final Provider<NewSinglePlayerHolder> singlePlayerHolder;

  private final Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegate;

  /**
   * The binding key keeps the type argument, so the graph must supply ContentFilter<GarlaVel>
   * exactly. A binding for a raw ContentFilter, or for one with another type argument, does not
   * match this field.
   */
  private final Provider<ContentFilter<GarlaVel>> contentFilter;

  private final Provider<NativeAdAnalytics> nativeAdAnalytics;

  /**
   * Holds a javax Provider of a type whose own name ends in Provider. injectMembers calls get() on
   * the outer Provider and injects the inner GalleryContentProvider object, not the wrapper. The
   * same holds for fragmentAppearedProvider, stateSaveIdProvider, uiStateProvider and
   * visibleItemsRangeProvider.
   */
  private final Provider<GalleryContentProvider> contentProvider;

  private final Provider<GalleryItemsProvider> itemsProvider;

  private final Provider<GalleryItemsData> itemsData;

  private final Provider<KeyboardController> keyboardController;

  private final Provider<ShareController> shareController;

  private final Provider<NewOverlayController> overlayController;

  /**
   * Holds the androidx ViewModelProvider.Factory binding. The fragment receives the factory object
   * itself, and this class never calls it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcher;

  private final Provider<MenuCacheRepository> menuCacheRepository;

  private final Provider<NewGallerySnackViewer> snackViewer;

  private final Provider<NativeAdFactory> nativeAdFactory;

  private final Provider<RootNavigationController> rootNavigationController;

  private final Provider<PagerLimiter> pagerLimiter;

  private final Provider<ExtraElementItemsManagerInterface> extraElementItemsManager;

  private final Provider<NativeAdLogger> nativeAdLogger;

  private final Provider<GalleryStateOrmRepository> stateOrmRepository;

  /**
   * Like the other wrapped providers, this one is resolved with get() during injection, so the
   * fragment receives a NewGalleryStateSaveIdProvider instance. Compare uxStateSlidingPanelHelper,
   * where the wrapper itself is handed over.
   */
  private final Provider<NewGalleryStateSaveIdProvider> stateSaveIdProvider;

  private final Provider<NewFrozenController> frozenController;

  private final Provider<NewGalleryViewItemEventListener> viewItemEventListener;

  private final Provider<ContentRestoreChecker> contentRestoreChecker;

  private final Provider<GalleryPageTransformer> pageTransformer;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifier;

  private final Provider<PageTransformNotifier> pageTransformNotifier;

  private final Provider<TopFragmentsController> topFragmentsController;

  private final Provider<WatchdogNativeAdManager> watchdogNativeAdManager;

  private final Provider<GalleryItemStateController> itemStateController;

  private final Provider<PagerComponentsHolder> pagerComponentsHolder;

  private final Provider<CommentsEventsManager> commentsEventsManager;

  private final Provider<BannerAdProvider> bannerAdProvider;

  private final Provider<NewTutorialsHelper> tutorialsHelper;

  private final Provider<TilingGalleryController> tilingGalleryController;

  private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsController;

  private final Provider<GalleryUXStateController> uxStateController;

  /**
   * Unlike its neighbours, this provider is never resolved in this class. injectMembers hands the
   * Provider object to the fragment, so the sliding panel helper is only created when the fragment
   * calls get(). The fragment may call get() more than once, and each call may yield a new or a
   * shared object depending on scope.
   */
  private final Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelper;

  private final Provider<FrequencyStateDao> frequencyStateDao;

  private final Provider<NewGalleryBlockedUserController> blockedUserController;

  private final Provider<GalleryTutorialOverlayController> tutorialOverlayController;

  private final Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenter;

  private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener;

  /**
   * Supplied as a ready object by its own provider, next to viewModelFactory. Nothing in this
   * class routes it through the factory, and sharingActionsViewModel and viewsViewModel are
   * handled the same way.
   */
  private final Provider<LastActionViewModel> lastActionViewModel;

  private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver;

  private final Provider<ContentViewedPositionController> viewedPositionController;

  private final Provider<SideTapController> sideTapController;

  private final Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterion;

  private final Provider<TopForSubscribeCriterion> topForSubscribeCriterion;

  private final Provider<InterstitialOnStartManager> interstitialOnStartManager;

  private final Provider<IntroViewController> introViewController;

  private final Provider<IntroManager> introManager;

  private final Provider<LongIntroCriterion> longIntroCriterion;

  private final Provider<Prefs> prefs;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterion;

  private final Provider<NextElementSwipePresenter> nextElementSwipePresenter;

  private final Provider<GalleryBottomPanelPresenter> bottomPanelPresenter;

  private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterion;

  private final Provider<GalleryErrorController> errorController;

  private final Provider<GalleryUIStateProvider> uiStateProvider;

  private final Provider<SharingActionsViewModel> sharingActionsViewModel;

  private final Provider<ContentSharePopupViewController> contentSharePopupViewController;

  private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewController;

  private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenter;

  private final Provider<TopSlidePanelPresenter> topSlidePanelPresenter;

  private final Provider<CommentsFragmentController> commentsFragmentController;

  private final Provider<GalleryItemDecorator> itemDecorator;

  private final Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManager;

  private final Provider<GalleryPaginationManager> paginationManager;

  private final Provider<PrefetchConfig> prefetchConfig;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelper;

  private final Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider;

  /**
   * Generic key again: only a NativeAdsPlacer binding parameterized with GalleryAdapterItem
   * satisfies this field. Its value goes to the last NewGalleryFragment_MembersInjector setter.
   */
  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> adapterItemNativeAdsPlacer;

  /**
   * The only provider whose value does not pass through another injector's setter. injectViewModel
   * writes it straight into the fragment's own viewModel field, as the final step of
   * injectMembers.
   */
  private final Provider<ViewsViewModel> viewsViewModel;

  /**
   * Stores each provider as given, with no null checks and no get() calls, so building the
   * injector creates no dependency objects. A null provider is accepted silently here. It only
   * fails later, with a NullPointerException when injectMembers calls get() on it, or for the
   * sliding panel helper when the fragment does.
   */
  public NewViewedGalleryFragment_MembersInjector(
      Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<PopupQueuePresenter> popupQueuePresenter,
      Provider<Integer> toolbarLayout,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
      Provider<DoubleBackPressedController> doubleBackPressedController,
      Provider<GalleryContentData> contentData,
      Provider<IUnreadsManager> unreadsManager,
      Provider<AuthSessionManager> authSessionManager,
      Provider<IContentIdsSendingManager> contentIdsSendingManager,
      Provider<NewSinglePlayerHolder> singlePlayerHolder,
      Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegate,
      Provider<ContentFilter<GarlaVel>> contentFilter,
      Provider<NativeAdAnalytics> nativeAdAnalytics,
      Provider<GalleryContentProvider> contentProvider,
      Provider<GalleryItemsProvider> itemsProvider,
      Provider<GalleryItemsData> itemsData,
      Provider<KeyboardController> keyboardController,
      Provider<ShareController> shareController,
      Provider<NewOverlayController> overlayController,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcher,
      Provider<MenuCacheRepository> menuCacheRepository,
      Provider<NewGallerySnackViewer> snackViewer,
      Provider<NativeAdFactory> nativeAdFactory,
      Provider<RootNavigationController> rootNavigationController,
      Provider<PagerLimiter> pagerLimiter,
      Provider<ExtraElementItemsManagerInterface> extraElementItemsManager,
      Provider<NativeAdLogger> nativeAdLogger,
      Provider<GalleryStateOrmRepository> stateOrmRepository,
      Provider<NewGalleryStateSaveIdProvider> stateSaveIdProvider,
      Provider<NewFrozenController> frozenController,
      Provider<NewGalleryViewItemEventListener> viewItemEventListener,
      Provider<ContentRestoreChecker> contentRestoreChecker,
      Provider<GalleryPageTransformer> pageTransformer,
      Provider<NewPagerScrollNotifier> pagerScrollNotifier,
      Provider<PageTransformNotifier> pageTransformNotifier,
      Provider<TopFragmentsController> topFragmentsController,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManager,
      Provider<GalleryItemStateController> itemStateController,
      Provider<PagerComponentsHolder> pagerComponentsHolder,
      Provider<CommentsEventsManager> commentsEventsManager,
      Provider<BannerAdProvider> bannerAdProvider,
      Provider<NewTutorialsHelper> tutorialsHelper,
      Provider<TilingGalleryController> tilingGalleryController,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsController,
      Provider<GalleryUXStateController> uxStateController,
      Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelper,
      Provider<FrequencyStateDao> frequencyStateDao,
      Provider<NewGalleryBlockedUserController> blockedUserController,
      Provider<GalleryTutorialOverlayController> tutorialOverlayController,
      Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenter,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener,
      Provider<LastActionViewModel> lastActionViewModel,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver,
      Provider<ContentViewedPositionController> viewedPositionController,
      Provider<SideTapController> sideTapController,
      Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterion,
      Provider<TopForSubscribeCriterion> topForSubscribeCriterion,
      Provider<InterstitialOnStartManager> interstitialOnStartManager,
      Provider<IntroViewController> introViewController,
      Provider<IntroManager> introManager,
      Provider<LongIntroCriterion> longIntroCriterion,
      Provider<Prefs> prefs,
      Provider<VerticalFeedCriterion> verticalFeedCriterion,
      Provider<NextElementSwipePresenter> nextElementSwipePresenter,
      Provider<GalleryBottomPanelPresenter> bottomPanelPresenter,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterion,
      Provider<GalleryErrorController> errorController,
      Provider<GalleryUIStateProvider> uiStateProvider,
      Provider<SharingActionsViewModel> sharingActionsViewModel,
      Provider<ContentSharePopupViewController> contentSharePopupViewController,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewController,
      Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenter,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenter,
      Provider<CommentsFragmentController> commentsFragmentController,
      Provider<GalleryItemDecorator> itemDecorator,
      Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManager,
      Provider<GalleryPaginationManager> paginationManager,
      Provider<PrefetchConfig> prefetchConfig,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelper,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> adapterItemNativeAdsPlacer,
      Provider<ViewsViewModel> viewsViewModel) {
    // Assignments follow the parameter order one to one. Java requires each final field to be
    // assigned exactly once in this constructor, so adding a provider means adding a field, a
    // parameter and an assignment together.
    this.toolbarController = toolbarController;
    this.fragmentViewStatesHolder = fragmentViewStatesHolder;
    this.navigationControllerProxy = navigationControllerProxy;
    this.popupQueuePresenter = popupQueuePresenter;
    this.toolbarLayout = toolbarLayout;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarController = menuBadgeToolbarController;
    this.doubleBackPressedController = doubleBackPressedController;
    this.contentData = contentData;
    this.unreadsManager = unreadsManager;
    this.authSessionManager = authSessionManager;
    this.contentIdsSendingManager = contentIdsSendingManager;
    this.singlePlayerHolder = singlePlayerHolder;
    this.adapterItemsDelegate = adapterItemsDelegate;
    this.contentFilter = contentFilter;
    this.nativeAdAnalytics = nativeAdAnalytics;
    this.contentProvider = contentProvider;
    this.itemsProvider = itemsProvider;
    this.itemsData = itemsData;
    this.keyboardController = keyboardController;
    this.shareController = shareController;
    this.overlayController = overlayController;
    this.viewModelFactory = viewModelFactory;
    this.contentLoadDispatcher = contentLoadDispatcher;
    this.menuCacheRepository = menuCacheRepository;
    this.snackViewer = snackViewer;
    this.nativeAdFactory = nativeAdFactory;
    this.rootNavigationController = rootNavigationController;
    this.pagerLimiter = pagerLimiter;
    this.extraElementItemsManager = extraElementItemsManager;
    this.nativeAdLogger = nativeAdLogger;
    this.stateOrmRepository = stateOrmRepository;
    this.stateSaveIdProvider = stateSaveIdProvider;
    this.frozenController = frozenController;
    this.viewItemEventListener = viewItemEventListener;
    this.contentRestoreChecker = contentRestoreChecker;
    this.pageTransformer = pageTransformer;
    this.pagerScrollNotifier = pagerScrollNotifier;
    this.pageTransformNotifier = pageTransformNotifier;
    this.topFragmentsController = topFragmentsController;
    this.watchdogNativeAdManager = watchdogNativeAdManager;
    this.itemStateController = itemStateController;
    this.pagerComponentsHolder = pagerComponentsHolder;
    this.commentsEventsManager = commentsEventsManager;
    this.bannerAdProvider = bannerAdProvider;
    this.tutorialsHelper = tutorialsHelper;
    this.tilingGalleryController = tilingGalleryController;
    this.inAppInviteNotificationsController = inAppInviteNotificationsController;
    this.uxStateController = uxStateController;
    this.uxStateSlidingPanelHelper = uxStateSlidingPanelHelper;
    this.frequencyStateDao = frequencyStateDao;
    this.blockedUserController = blockedUserController;
    this.tutorialOverlayController = tutorialOverlayController;
    this.lottieAnimationPresenter = lottieAnimationPresenter;
    this.extendedSlidingPanelListener = extendedSlidingPanelListener;
    this.lastActionViewModel = lastActionViewModel;
    this.captchaBroadcastReceiver = captchaBroadcastReceiver;
    this.viewedPositionController = viewedPositionController;
    this.sideTapController = sideTapController;
    this.tapInsteadSwipeCriterion = tapInsteadSwipeCriterion;
    this.topForSubscribeCriterion = topForSubscribeCriterion;
    this.interstitialOnStartManager = interstitialOnStartManager;
    this.introViewController = introViewController;
    this.introManager = introManager;
    this.longIntroCriterion = longIntroCriterion;
    this.prefs = prefs;
    this.verticalFeedCriterion = verticalFeedCriterion;
    this.nextElementSwipePresenter = nextElementSwipePresenter;
    this.bottomPanelPresenter = bottomPanelPresenter;
    this.showSmilesByDefaultCriterion = showSmilesByDefaultCriterion;
    this.errorController = errorController;
    this.uiStateProvider = uiStateProvider;
    this.sharingActionsViewModel = sharingActionsViewModel;
    this.contentSharePopupViewController = contentSharePopupViewController;
    this.nativeAdSharePopupViewController = nativeAdSharePopupViewController;
    this.commentsSlidePanelPresenter = commentsSlidePanelPresenter;
    this.topSlidePanelPresenter = topSlidePanelPresenter;
    this.commentsFragmentController = commentsFragmentController;
    this.itemDecorator = itemDecorator;
    this.recyclerViewHapticManager = recyclerViewHapticManager;
    this.paginationManager = paginationManager;
    this.prefetchConfig = prefetchConfig;
    this.appFeaturesHelper = appFeaturesHelper;
    this.visibleItemsRangeProvider = visibleItemsRangeProvider;
    this.adapterItemNativeAdsPlacer = adapterItemNativeAdsPlacer;
    // Last assignment. Once the constructor returns, every field is final and set, so the injector
    // never changes and can be reused for any number of fragments.
    this.viewsViewModel = viewsViewModel;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor. It adds no
   * logic and returns the new injector typed as MembersInjector<NewViewedGalleryFragment>, so
   * callers depend on the interface rather than on this class.
   */
  public static MembersInjector<NewViewedGalleryFragment> create(
      Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<PopupQueuePresenter> popupQueuePresenter,
      Provider<Integer> toolbarLayout,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
      Provider<DoubleBackPressedController> doubleBackPressedController,
      Provider<GalleryContentData> contentData, Provider<IUnreadsManager> unreadsManager,
      Provider<AuthSessionManager> authSessionManager,
      Provider<IContentIdsSendingManager> contentIdsSendingManager,
      Provider<NewSinglePlayerHolder> singlePlayerHolder,
      Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegate,
      Provider<ContentFilter<GarlaVel>> contentFilter,
      Provider<NativeAdAnalytics> nativeAdAnalytics,
      Provider<GalleryContentProvider> contentProvider,
      Provider<GalleryItemsProvider> itemsProvider, Provider<GalleryItemsData> itemsData,
      Provider<KeyboardController> keyboardController, Provider<ShareController> shareController,
      Provider<NewOverlayController> overlayController,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcher,
      Provider<MenuCacheRepository> menuCacheRepository,
      Provider<NewGallerySnackViewer> snackViewer, Provider<NativeAdFactory> nativeAdFactory,
      Provider<RootNavigationController> rootNavigationController,
      Provider<PagerLimiter> pagerLimiter,
      Provider<ExtraElementItemsManagerInterface> extraElementItemsManager,
      Provider<NativeAdLogger> nativeAdLogger,
      Provider<GalleryStateOrmRepository> stateOrmRepository,
      Provider<NewGalleryStateSaveIdProvider> stateSaveIdProvider,
      Provider<NewFrozenController> frozenController,
      Provider<NewGalleryViewItemEventListener> viewItemEventListener,
      Provider<ContentRestoreChecker> contentRestoreChecker,
      Provider<GalleryPageTransformer> pageTransformer,
      Provider<NewPagerScrollNotifier> pagerScrollNotifier,
      Provider<PageTransformNotifier> pageTransformNotifier,
      Provider<TopFragmentsController> topFragmentsController,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManager,
      Provider<GalleryItemStateController> itemStateController,
      Provider<PagerComponentsHolder> pagerComponentsHolder,
      Provider<CommentsEventsManager> commentsEventsManager,
      Provider<BannerAdProvider> bannerAdProvider, Provider<NewTutorialsHelper> tutorialsHelper,
      Provider<TilingGalleryController> tilingGalleryController,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsController,
      Provider<GalleryUXStateController> uxStateController,
      Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelper,
      Provider<FrequencyStateDao> frequencyStateDao,
      Provider<NewGalleryBlockedUserController> blockedUserController,
      Provider<GalleryTutorialOverlayController> tutorialOverlayController,
      Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenter,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener,
      Provider<LastActionViewModel> lastActionViewModel,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver,
      Provider<ContentViewedPositionController> viewedPositionController,
      Provider<SideTapController> sideTapController,
      Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterion,
      Provider<TopForSubscribeCriterion> topForSubscribeCriterion,
      Provider<InterstitialOnStartManager> interstitialOnStartManager,
      Provider<IntroViewController> introViewController, Provider<IntroManager> introManager,
      Provider<LongIntroCriterion> longIntroCriterion, Provider<Prefs> prefs,
      Provider<VerticalFeedCriterion> verticalFeedCriterion,
      Provider<NextElementSwipePresenter> nextElementSwipePresenter,
      Provider<GalleryBottomPanelPresenter> bottomPanelPresenter,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterion,
      Provider<GalleryErrorController> errorController,
      Provider<GalleryUIStateProvider> uiStateProvider,
      Provider<SharingActionsViewModel> sharingActionsViewModel,
      Provider<ContentSharePopupViewController> contentSharePopupViewController,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewController,
      Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenter,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenter,
      Provider<CommentsFragmentController> commentsFragmentController,
      Provider<GalleryItemDecorator> itemDecorator,
      Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManager,
      Provider<GalleryPaginationManager> paginationManager,
      Provider<PrefetchConfig> prefetchConfig,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelper,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> adapterItemNativeAdsPlacer,
      Provider<ViewsViewModel> viewsViewModel) {
    // Arguments are passed by position. Every provider type in the list is distinct, and Provider
    // is invariant in its type argument, so swapping two arguments fails type checking instead of
    // wiring the wrong object into a field.
    return new NewViewedGalleryFragment_MembersInjector(toolbarController, fragmentViewStatesHolder, navigationControllerProxy, popupQueuePresenter, toolbarLayout, fragmentAppearedProvider, menuBadgeToolbarController, doubleBackPressedController, contentData, unreadsManager, authSessionManager, contentIdsSendingManager, singlePlayerHolder, adapterItemsDelegate, contentFilter, nativeAdAnalytics, contentProvider, itemsProvider, itemsData, keyboardController, shareController, overlayController, viewModelFactory, contentLoadDispatcher, menuCacheRepository, snackViewer, nativeAdFactory, rootNavigationController, pagerLimiter, extraElementItemsManager, nativeAdLogger, stateOrmRepository, stateSaveIdProvider, frozenController, viewItemEventListener, contentRestoreChecker, pageTransformer, pagerScrollNotifier, pageTransformNotifier, topFragmentsController, watchdogNativeAdManager, itemStateController, pagerComponentsHolder, commentsEventsManager, bannerAdProvider, tutorialsHelper, tilingGalleryController, inAppInviteNotificationsController, uxStateController, uxStateSlidingPanelHelper, frequencyStateDao, blockedUserController, tutorialOverlayController, lottieAnimationPresenter, extendedSlidingPanelListener, lastActionViewModel, captchaBroadcastReceiver, viewedPositionController, sideTapController, tapInsteadSwipeCriterion, topForSubscribeCriterion, interstitialOnStartManager, introViewController, introManager, longIntroCriterion, prefs, verticalFeedCriterion, nextElementSwipePresenter, bottomPanelPresenter, showSmilesByDefaultCriterion, errorController, uiStateProvider, sharingActionsViewModel, contentSharePopupViewController, nativeAdSharePopupViewController, commentsSlidePanelPresenter, topSlidePanelPresenter, commentsFragmentController, itemDecorator, recyclerViewHapticManager, paginationManager, prefetchConfig, appFeaturesHelper, visibleItemsRangeProvider, adapterItemNativeAdsPlacer, viewsViewModel);
  }

  /**
   * Resolves each provider once per call, in a fixed order: toolbar setters, then menu setters,
   * then gallery setters, then the fragment's own viewModel field. The calls run one after another
   * with no rollback. If any get() or setter throws, fields set earlier stay set and later ones
   * stay untouched, leaving the fragment partly injected. Calling this twice on one fragment
   * repeats every get() and overwrites every field.
   */
  @Override
  public void injectMembers(NewViewedGalleryFragment instance) {
    // Stage one: the ToolbarFragment_MembersInjector helpers receive this fragment directly, so
    // NewViewedGalleryFragment must be a type their parameters accept. Only these two fields are
    // set through them.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
    // Stage two: six fields written through MenuFragment_MembersInjector, each with a value
    // freshly resolved from the matching provider. These run before any gallery setter.
    MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxy.get());
    MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, popupQueuePresenter.get());
    // The Integer from toolbarLayout is forwarded as supplied. Any null handling or unboxing is up
    // to the receiving setter, not this class.
    MenuFragment_MembersInjector.injectMToolbarLayout(instance, toolbarLayout.get());
    MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, menuBadgeToolbarController.get());
    MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, doubleBackPressedController.get());
    // Stage three, the bulk of the work: every call from here to the native ads placer goes
    // through NewGalleryFragment_MembersInjector. Its setter names do not always match these field
    // names. For example, unreadsManager lands in injectMUnreadCountersManager and
    // contentIdsSendingManager in injectMContentIdsManager, so this line is the only place that
    // ties each provider to its target field.
    NewGalleryFragment_MembersInjector.injectMContentData(instance, contentData.get());
    NewGalleryFragment_MembersInjector.injectMUnreadCountersManager(instance, unreadsManager.get());
    NewGalleryFragment_MembersInjector.injectMAuthSessionManager(instance, authSessionManager.get());
    NewGalleryFragment_MembersInjector.injectMContentIdsManager(instance, contentIdsSendingManager.get());
    NewGalleryFragment_MembersInjector.injectMSinglePlayerHolder(instance, singlePlayerHolder.get());
    NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemsDelegate(instance, adapterItemsDelegate.get());
    NewGalleryFragment_MembersInjector.injectMContentFilter(instance, contentFilter.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdAnalytics(instance, nativeAdAnalytics.get());
    NewGalleryFragment_MembersInjector.injectMContentProvider(instance, contentProvider.get());
    NewGalleryFragment_MembersInjector.injectMItemsProvider(instance, itemsProvider.get());
    NewGalleryFragment_MembersInjector.injectMItemsData(instance, itemsData.get());
    NewGalleryFragment_MembersInjector.injectMKeyboardController(instance, keyboardController.get());
    NewGalleryFragment_MembersInjector.injectMShareController(instance, shareController.get());
    NewGalleryFragment_MembersInjector.injectMOverlayController(instance, overlayController.get());
    // Injects the factory object itself, not a view model built from it. The ready view models
    // come from separate providers further down.
    NewGalleryFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactory.get());
    NewGalleryFragment_MembersInjector.injectMGalleryContentLoadDispatcher(instance, contentLoadDispatcher.get());
    NewGalleryFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepository.get());
    NewGalleryFragment_MembersInjector.injectMGallerySnackViewer(instance, snackViewer.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdFactory(instance, nativeAdFactory.get());
    NewGalleryFragment_MembersInjector.injectMRootNavigationController(instance, rootNavigationController.get());
    // Another name mismatch worth knowing when tracing a field: pagerLimiter feeds
    // injectMGalleryPagerLimiter, and extraElementItemsManager on the next line feeds
    // injectMExtraElementItemsGalleryManager.
    NewGalleryFragment_MembersInjector.injectMGalleryPagerLimiter(instance, pagerLimiter.get());
    NewGalleryFragment_MembersInjector.injectMExtraElementItemsGalleryManager(instance, extraElementItemsManager.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdLogger(instance, nativeAdLogger.get());
    NewGalleryFragment_MembersInjector.injectMStateOrmRepository(instance, stateOrmRepository.get());
    NewGalleryFragment_MembersInjector.injectMGalleryStateSaveIdProvider(instance, stateSaveIdProvider.get());
    NewGalleryFragment_MembersInjector.injectMFrozenController(instance, frozenController.get());
    NewGalleryFragment_MembersInjector.injectMGalleryViewItemEventListener(instance, viewItemEventListener.get());
    NewGalleryFragment_MembersInjector.injectMContentRestoreChecker(instance, contentRestoreChecker.get());
    NewGalleryFragment_MembersInjector.injectMPageTransformer(instance, pageTransformer.get());
    NewGalleryFragment_MembersInjector.injectMPagerScrollNotifier(instance, pagerScrollNotifier.get());
    NewGalleryFragment_MembersInjector.injectMPageTransformNotifier(instance, pageTransformNotifier.get());
    NewGalleryFragment_MembersInjector.injectMTopFragmentsController(instance, topFragmentsController.get());
    NewGalleryFragment_MembersInjector.injectMWatchdogNativeAdManager(instance, watchdogNativeAdManager.get());
    NewGalleryFragment_MembersInjector.injectMGalleryItemStateController(instance, itemStateController.get());
    NewGalleryFragment_MembersInjector.injectMPagerComponentsHolder(instance, pagerComponentsHolder.get());
    NewGalleryFragment_MembersInjector.injectMCommentsEventsManager(instance, commentsEventsManager.get());
    NewGalleryFragment_MembersInjector.injectMBannerAdProvider(instance, bannerAdProvider.get());
    NewGalleryFragment_MembersInjector.injectMTutorialsHelper(instance, tutorialsHelper.get());
    NewGalleryFragment_MembersInjector.injectMTilingGalleryController(instance, tilingGalleryController.get());
    NewGalleryFragment_MembersInjector.injectMInAppInviteNotificationsController(instance, inAppInviteNotificationsController.get());
    NewGalleryFragment_MembersInjector.injectMGalleryUXStateController(instance, uxStateController.get());
    // The one call that passes a Provider instead of a value: no get() happens here, so injection
    // never creates the sliding panel helper. A null stored in this field is passed along
    // unchanged and only fails once the fragment uses it.
    NewGalleryFragment_MembersInjector.injectMGalleryUXStateSlidingPanelHelperProvider(instance, uxStateSlidingPanelHelper);
    NewGalleryFragment_MembersInjector.injectMFrequencyStateDao(instance, frequencyStateDao.get());
    NewGalleryFragment_MembersInjector.injectMGalleryBlockedUserController(instance, blockedUserController.get());
    NewGalleryFragment_MembersInjector.injectMGalleryTutorialOverlayController(instance, tutorialOverlayController.get());
    NewGalleryFragment_MembersInjector.injectMGalleryLottieAnimationPresenter(instance, lottieAnimationPresenter.get());
    NewGalleryFragment_MembersInjector.injectMExtendedSlidingPanelListener(instance, extendedSlidingPanelListener.get());
    NewGalleryFragment_MembersInjector.injectMLastActionViewModel(instance, lastActionViewModel.get());
    NewGalleryFragment_MembersInjector.injectMCaptchaBroadcastReceiver(instance, captchaBroadcastReceiver.get());
    NewGalleryFragment_MembersInjector.injectMContentViewedPositionController(instance, viewedPositionController.get());
    NewGalleryFragment_MembersInjector.injectMSideTapController(instance, sideTapController.get());
    NewGalleryFragment_MembersInjector.injectMTapInsteadSwipeCriterion(instance, tapInsteadSwipeCriterion.get());
    NewGalleryFragment_MembersInjector.injectMTopForSubscribeCriterion(instance, topForSubscribeCriterion.get());
    NewGalleryFragment_MembersInjector.injectMInterstitialOnStartManager(instance, interstitialOnStartManager.get());
    NewGalleryFragment_MembersInjector.injectMIntroViewController(instance, introViewController.get());
    NewGalleryFragment_MembersInjector.injectMIntroManager(instance, introManager.get());
    NewGalleryFragment_MembersInjector.injectMLongIntroCriterion(instance, longIntroCriterion.get());
    NewGalleryFragment_MembersInjector.injectMPrefs(instance, prefs.get());
    NewGalleryFragment_MembersInjector.injectMVerticalFeedCriterion(instance, verticalFeedCriterion.get());
    NewGalleryFragment_MembersInjector.injectMNextElementSwipePresenter(instance, nextElementSwipePresenter.get());
    NewGalleryFragment_MembersInjector.injectMGalleryBottomPanelPresenter(instance, bottomPanelPresenter.get());
    NewGalleryFragment_MembersInjector.injectMShowSmilesByDefaultCriterion(instance, showSmilesByDefaultCriterion.get());
    NewGalleryFragment_MembersInjector.injectMGalleryErrorController(instance, errorController.get());
    NewGalleryFragment_MembersInjector.injectMGalleryUIStateProvider(instance, uiStateProvider.get());
    NewGalleryFragment_MembersInjector.injectMSharingActionsViewModel(instance, sharingActionsViewModel.get());
    NewGalleryFragment_MembersInjector.injectMContentSharePopupViewController(instance, contentSharePopupViewController.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdSharePopupViewController(instance, nativeAdSharePopupViewController.get());
    NewGalleryFragment_MembersInjector.injectMCommentsSlidePanelPresenter(instance, commentsSlidePanelPresenter.get());
    NewGalleryFragment_MembersInjector.injectMTopSlidePanelPresenter(instance, topSlidePanelPresenter.get());
    NewGalleryFragment_MembersInjector.injectMCommentsFragmentController(instance, commentsFragmentController.get());
    NewGalleryFragment_MembersInjector.injectMGalleryItemDecorator(instance, itemDecorator.get());
    NewGalleryFragment_MembersInjector.injectMGalleryRecyclerViewHapticManager(instance, recyclerViewHapticManager.get());
    NewGalleryFragment_MembersInjector.injectMGalleryPaginationManager(instance, paginationManager.get());
    NewGalleryFragment_MembersInjector.injectMPrefetchConfig(instance, prefetchConfig.get());
    // The app features helper goes to a setter whose name does not match this field's name. The
    // link between the two exists only in this line, so renaming either side must keep this call
    // pointing at the right setter.
    NewGalleryFragment_MembersInjector.injectMIFunnyAppFeaturesHelper(instance, appFeaturesHelper.get());
    NewGalleryFragment_MembersInjector.injectMGalleryVisibleItemsRangeProvider(instance, visibleItemsRangeProvider.get());
    // Resolved as NativeAdsPlacer<GalleryAdapterItem>. This is the last call into
    // NewGalleryFragment_MembersInjector, so once it returns every gallery field has been set.
    NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemNativeAdsPlacer(instance, adapterItemNativeAdsPlacer.get());
    // Runs last, so the fragment's own viewModel is assigned only after all fields handled by the
    // other injectors. If an earlier step throws, viewModel stays unset.
    injectViewModel(instance, viewsViewModel.get());
  }

  /**
   * Writes the viewModel field that NewViewedGalleryFragment declares, and the annotation records
   * that field's fully qualified name. Because the write is a plain assignment from another class
   * in the same package, the field cannot be private. The method is public and static, so a caller
   * can set this one field without running the full injection.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.profile.NewViewedGalleryFragment.viewModel")
  public static void injectViewModel(NewViewedGalleryFragment instance, ViewsViewModel viewModel) {
    // Plain field write with no null check. Whatever viewsViewModel's provider returns, null
    // included, is stored as is and replaces any earlier value.
    instance.viewModel = viewModel;
  }
}
