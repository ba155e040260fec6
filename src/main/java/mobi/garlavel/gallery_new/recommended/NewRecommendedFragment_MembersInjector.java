/*
 * Fills the injectable fields of a NewRecommendedFragment for Dagger. It takes one value from each
 * of ninety-eight javax.inject providers and passes it to a field setter. The providers arrive
 * through create or the constructor and are held unchanged in final fields; nothing is requested
 * from them until injectMembers runs. injectMembers then works through five groups in a fixed
 * order: the static setters of ToolbarFragment_MembersInjector, MenuFragment_MembersInjector,
 * NewGalleryFragment_MembersInjector and NewMenuGalleryFragment_MembersInjector, and last this
 * class's nine static setters, which assign NewRecommendedFragment's own fields. Apart from the
 * providers the injector holds no state, so one instance can serve any number of fragments.
 */
package mobi.garlavel.gallery_new.recommended;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.NativeAdLogger;
import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.controllers.CommentShowController;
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
import mobi.garlavel.gallery.dialog.GalleryDialogsController;
import mobi.garlavel.gallery.intro.ILongIntroViewController;
import mobi.garlavel.gallery.intro.LongIntroCriterion;
import mobi.garlavel.gallery.items.ContentRestoreChecker;
import mobi.garlavel.gallery.items.base.PagerComponentsHolder;
import mobi.garlavel.gallery.items.controllers.poster.tiling.TilingGalleryController;
import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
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
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController;
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewExtendedSlidingPanelListener;
import mobi.garlavel.gallery_new.NewGalleryContentLoadDispatcher;
import mobi.garlavel.gallery_new.NewGalleryFragment_MembersInjector;
import mobi.garlavel.gallery_new.NewGallerySnackViewer;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.NewMenuGalleryFragment_MembersInjector;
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
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.orm.dao.FrequencyStateDao;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Fills an already constructed fragment rather than creating one: each call to injectMembers
 * overwrites the fields of the given instance with fresh results from the providers. Every field
 * below is a final provider set once in the constructor, so the injector never changes after
 * construction. Whether two injections receive the same dependency object is decided by each
 * binding's scope, not by anything in this class.
 */
@DaggerGenerated
public final class NewRecommendedFragment_MembersInjector implements MembersInjector<NewRecommendedFragment> {
  /**
   * The first two providers feed the ToolbarFragment_MembersInjector setters. That is the first
   * group injectMembers runs, so their values are in place before any other field of the fragment
   * is set.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  /**
   * This provider and the five after it, through doubleBackPressedControllerProvider, feed the
   * MenuFragment_MembersInjector setters, the second group in injectMembers.
   */
  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  /**
   * Holds a plain Integer value rather than an object graph. get() is read once per injectMembers
   * call and the result goes to injectMToolbarLayout with no check in this class.
   */
  private final Provider<Integer> toolbarLayoutProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  /**
   * Opens the largest group: from here through nativeAdsPlacerProvider, seventy-seven providers
   * feed NewGalleryFragment_MembersInjector setters. injectMembers calls those setters in the same
   * order as these fields are declared, so the field order doubles as a map of the injection
   * order.
   */
  private final Provider<GalleryContentData> contentDataProvider;

  /**
   * Typed by the IUnreadsManager interface, so the fragment receives whatever implementation the
   * graph binds to it, through injectMUnreadCountersManager. The field name and the type name
   * differ, so search by the setter name to follow it.
   */
  private final Provider<IUnreadsManager> unreadCountersManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<IContentIdsSendingManager> contentIdsManagerProvider;

  private final Provider<NewSinglePlayerHolder> singlePlayerHolderProvider;

  private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider;

  /**
   * The type argument GarlaVel is part of the binding. A ContentFilter for another type would not
   * satisfy this field.
   */
  private final Provider<ContentFilter<GarlaVel>> contentFilterProvider;

  private final Provider<NativeAdAnalytics> nativeAdAnalyticsProvider;

  /**
   * There are two layers of providing here: this javax Provider's get() returns a
   * GalleryContentProvider object, and that object is what injectMContentProvider receives. The
   * same holds for fragmentAppearedProvider, itemsProvider, galleryStateSaveIdProvider,
   * bannerAdProvider, uiStateProvider and visibleItemsRangeProvider, whose bound types also end in
   * Provider.
   */
  private final Provider<GalleryContentProvider> contentProvider;

  private final Provider<GalleryItemsProvider> itemsProvider;

  private final Provider<GalleryItemsData> itemsDataProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<ShareController> shareControllerProvider;

  private final Provider<NewOverlayController> overlayControllerProvider;

  /**
   * Only the androidx ViewModelProvider.Factory is handed to the fragment. This class never asks
   * the factory for a ViewModel, so nothing is created through it during injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<NewGallerySnackViewer> gallerySnackViewerProvider;

  private final Provider<NativeAdFactory> nativeAdFactoryProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<PagerLimiter> galleryPagerLimiterProvider;

  /**
   * Typed by the ExtraElementItemsManagerInterface interface. Its value goes to
   * injectMExtraElementItemsGalleryManager, whose name adds Gallery where the field name does not.
   */
  private final Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider;

  private final Provider<NativeAdLogger> nativeAdLoggerProvider;

  private final Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider;

  private final Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProvider;

  private final Provider<NewFrozenController> frozenControllerProvider;

  private final Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider;

  private final Provider<ContentRestoreChecker> contentRestoreCheckerProvider;

  private final Provider<GalleryPageTransformer> pageTransformerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<PageTransformNotifier> pageTransformNotifierProvider;

  private final Provider<TopFragmentsController> topFragmentsControllerProvider;

  private final Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider;

  private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

  private final Provider<PagerComponentsHolder> pagerComponentsHolderProvider;

  private final Provider<CommentsEventsManager> commentsEventsManagerProvider;

  private final Provider<BannerAdProvider> bannerAdProvider;

  private final Provider<NewTutorialsHelper> tutorialsHelperProvider;

  private final Provider<TilingGalleryController> tilingGalleryControllerProvider;

  private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider;

  private final Provider<GalleryUXStateController> galleryUXStateControllerProvider;

  /**
   * The only provider passed on without get(). injectMembers hands the Provider itself to the
   * fragment, so no NewGalleryUXStateSlidingPanelHelper is obtained during injection. When and how
   * often one is obtained afterwards depends entirely on the fragment's own calls.
   */
  private final Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider;

  private final Provider<FrequencyStateDao> frequencyStateDaoProvider;

  private final Provider<NewGalleryBlockedUserController> blockedUserControllerProvider;

  private final Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider;

  private final Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider;

  private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider;

  /**
   * Unlike viewModelFactoryProvider, this yields the ViewModel object itself, taken from get() at
   * injection time. The same is true of sharingActionsViewModelProvider.
   */
  private final Provider<LastActionViewModel> lastActionViewModelProvider;

  private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider;

  private final Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;

  private final Provider<SideTapController> sideTapControllerProvider;

  private final Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterionProvider;

  private final Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider;

  /**
   * One of two Provider<InterstitialOnStartManager> fields. This one feeds
   * NewGalleryFragment_MembersInjector.injectMInterstitialOnStartManager, while
   * interstitialOnStartManagerProvider feeds this class's setter of the same name. Because both
   * share a type, only their parameter positions keep them apart, and a swap would still compile.
   */
  private final Provider<InterstitialOnStartManager> galleryInterstitialOnStartManagerProvider;

  /**
   * Distinct from longIntroViewControllerProvider, which has the interface type
   * ILongIntroViewController and feeds NewMenuGalleryFragment_MembersInjector rather than the
   * NewGalleryFragment group.
   */
  private final Provider<IntroViewController> introViewControllerProvider;

  private final Provider<IntroManager> introManagerProvider;

  private final Provider<LongIntroCriterion> longIntroCriterionProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<NextElementSwipePresenter> nextElementSwipePresenterProvider;

  private final Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider;

  private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider;

  private final Provider<GalleryErrorController> errorControllerProvider;

  private final Provider<GalleryUIStateProvider> uiStateProvider;

  private final Provider<SharingActionsViewModel> sharingActionsViewModelProvider;

  private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;

  private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider;

  private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider;

  private final Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider;

  private final Provider<CommentsFragmentController> commentsFragmentControllerProvider;

  private final Provider<GalleryItemDecorator> itemDecoratorProvider;

  private final Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManagerProvider;

  private final Provider<GalleryPaginationManager> paginationManagerProvider;

  private final Provider<PrefetchConfig> prefetchConfigProvider;

  /**
   * Feeds the setter injectMIFunnyAppFeaturesHelper. That setter's name matches neither this
   * field's name nor its GarlaVelAppFeaturesHelper type, so a search for one will not find the
   * other.
   */
  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider;

  /**
   * As with contentFilterProvider, the type argument GalleryAdapterItem is part of the binding, so
   * a placer bound for another item type would not fill this field.
   */
  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider;

  /**
   * Starts the four providers, through banPopupControllerProvider, that feed
   * NewMenuGalleryFragment_MembersInjector. injectMembers runs them right after the
   * NewGalleryFragment group.
   */
  private final Provider<NotificationCounterManagerDelegate> counterManagerDelegateProvider;

  private final Provider<ILongIntroViewController> longIntroViewControllerProvider;

  private final Provider<MenuActionsDirector> menuActionsDirectorProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  /**
   * From here to the last field, nine providers feed this class's own static setters. This one
   * ends up in the field recommendedToolbarController, not in a field named after the provider.
   */
  private final Provider<IFeaturedCollectiveTabsToolbarController> featuredTabsToolbarControllerProvider;

  private final Provider<IUnreadContentCounterViewController> unreadContentCounterViewControllerProvider;

  /**
   * Unlike verticalFeedCriterionProvider and longIntroCriterionProvider, which feed
   * NewGalleryFragment setters, this criterion goes into a field declared on
   * NewRecommendedFragment itself.
   */
  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<CommentShowController> commentShowControllerProvider;

  /**
   * The experiments helper goes to the fragment's own appExperimentsHelper field, while
   * featuresHelperProvider is routed through the NewGalleryFragment group instead.
   */
  private final Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider;

  private final Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider;

  private final Provider<GalleryDialogsController> dialogsControllerProvider;

  /**
   * The second Provider<InterstitialOnStartManager>. It feeds this class's
   * injectMInterstitialOnStartManager and so NewRecommendedFragment.mInterstitialOnStartManager.
   * Whether it returns the same object as galleryInterstitialOnStartManagerProvider depends on the
   * binding's scope, which nothing here decides.
   */
  private final Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider;

  private final Provider<Boolean> unreadRecommendedCriterionProvider;

  /**
   * Keeps the providers without calling any of them, so building the injector creates no
   * dependency and cannot fail on a binding; a broken binding shows up only when injectMembers
   * calls get(). Arguments are matched by position alone, and two of them share the type
   * Provider<InterstitialOnStartManager>.
   */
  public NewRecommendedFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IUnreadsManager> unreadCountersManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<IContentIdsSendingManager> contentIdsManagerProvider,
      Provider<NewSinglePlayerHolder> singlePlayerHolderProvider,
      Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider,
      Provider<ContentFilter<GarlaVel>> contentFilterProvider,
      Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
      Provider<GalleryContentProvider> contentProvider,
      Provider<GalleryItemsProvider> itemsProvider, Provider<GalleryItemsData> itemsDataProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<ShareController> shareControllerProvider,
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NewGallerySnackViewer> gallerySnackViewerProvider,
      Provider<NativeAdFactory> nativeAdFactoryProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PagerLimiter> galleryPagerLimiterProvider,
      Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider,
      Provider<NativeAdLogger> nativeAdLoggerProvider,
      Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider,
      Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProvider,
      Provider<NewFrozenController> frozenControllerProvider,
      Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider,
      Provider<ContentRestoreChecker> contentRestoreCheckerProvider,
      Provider<GalleryPageTransformer> pageTransformerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<TopFragmentsController> topFragmentsControllerProvider,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
      Provider<GalleryItemStateController> galleryItemStateControllerProvider,
      Provider<PagerComponentsHolder> pagerComponentsHolderProvider,
      Provider<CommentsEventsManager> commentsEventsManagerProvider,
      Provider<BannerAdProvider> bannerAdProvider,
      Provider<NewTutorialsHelper> tutorialsHelperProvider,
      Provider<TilingGalleryController> tilingGalleryControllerProvider,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> frequencyStateDaoProvider,
      Provider<NewGalleryBlockedUserController> blockedUserControllerProvider,
      Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider,
      Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterionProvider,
      Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider,
      Provider<InterstitialOnStartManager> galleryInterstitialOnStartManagerProvider,
      Provider<IntroViewController> introViewControllerProvider,
      Provider<IntroManager> introManagerProvider,
      Provider<LongIntroCriterion> longIntroCriterionProvider, Provider<Prefs> prefsProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<NextElementSwipePresenter> nextElementSwipePresenterProvider,
      Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider,
      Provider<GalleryErrorController> errorControllerProvider,
      Provider<GalleryUIStateProvider> uiStateProvider,
      Provider<SharingActionsViewModel> sharingActionsViewModelProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider,
      Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider,
      Provider<CommentsFragmentController> commentsFragmentControllerProvider,
      Provider<GalleryItemDecorator> itemDecoratorProvider,
      Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManagerProvider,
      Provider<GalleryPaginationManager> paginationManagerProvider,
      Provider<PrefetchConfig> prefetchConfigProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider,
      Provider<NotificationCounterManagerDelegate> counterManagerDelegateProvider,
      Provider<ILongIntroViewController> longIntroViewControllerProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<IFeaturedCollectiveTabsToolbarController> featuredTabsToolbarControllerProvider,
      Provider<IUnreadContentCounterViewController> unreadContentCounterViewControllerProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<CommentShowController> commentShowControllerProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
      Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider,
      Provider<GalleryDialogsController> dialogsControllerProvider,
      Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
      Provider<Boolean> unreadRecommendedCriterionProvider) {
    // Straight copies in parameter order with no null checks. A null provider is stored as is and
    // fails with NullPointerException only when injectMembers calls get() on it. The exception is
    // galleryUXStateSlidingPanelHelperProvider, which is handed to the fragment without a call, so
    // a null there is passed along rather than failing here.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.toolbarLayoutProvider = toolbarLayoutProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
    this.contentDataProvider = contentDataProvider;
    this.unreadCountersManagerProvider = unreadCountersManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.contentIdsManagerProvider = contentIdsManagerProvider;
    this.singlePlayerHolderProvider = singlePlayerHolderProvider;
    this.galleryAdapterItemsDelegateProvider = galleryAdapterItemsDelegateProvider;
    this.contentFilterProvider = contentFilterProvider;
    this.nativeAdAnalyticsProvider = nativeAdAnalyticsProvider;
    this.contentProvider = contentProvider;
    this.itemsProvider = itemsProvider;
    this.itemsDataProvider = itemsDataProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.shareControllerProvider = shareControllerProvider;
    this.overlayControllerProvider = overlayControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.galleryContentLoadDispatcherProvider = galleryContentLoadDispatcherProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.gallerySnackViewerProvider = gallerySnackViewerProvider;
    this.nativeAdFactoryProvider = nativeAdFactoryProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.galleryPagerLimiterProvider = galleryPagerLimiterProvider;
    this.extraElementItemsGalleryManagerProvider = extraElementItemsGalleryManagerProvider;
    this.nativeAdLoggerProvider = nativeAdLoggerProvider;
    this.stateOrmRepositoryProvider = stateOrmRepositoryProvider;
    this.galleryStateSaveIdProvider = galleryStateSaveIdProvider;
    this.frozenControllerProvider = frozenControllerProvider;
    this.galleryViewItemEventListenerProvider = galleryViewItemEventListenerProvider;
    this.contentRestoreCheckerProvider = contentRestoreCheckerProvider;
    this.pageTransformerProvider = pageTransformerProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.pageTransformNotifierProvider = pageTransformNotifierProvider;
    this.topFragmentsControllerProvider = topFragmentsControllerProvider;
    this.watchdogNativeAdManagerProvider = watchdogNativeAdManagerProvider;
    this.galleryItemStateControllerProvider = galleryItemStateControllerProvider;
    this.pagerComponentsHolderProvider = pagerComponentsHolderProvider;
    this.commentsEventsManagerProvider = commentsEventsManagerProvider;
    this.bannerAdProvider = bannerAdProvider;
    this.tutorialsHelperProvider = tutorialsHelperProvider;
    this.tilingGalleryControllerProvider = tilingGalleryControllerProvider;
    this.inAppInviteNotificationsControllerProvider = inAppInviteNotificationsControllerProvider;
    this.galleryUXStateControllerProvider = galleryUXStateControllerProvider;
    this.galleryUXStateSlidingPanelHelperProvider = galleryUXStateSlidingPanelHelperProvider;
    this.frequencyStateDaoProvider = frequencyStateDaoProvider;
    this.blockedUserControllerProvider = blockedUserControllerProvider;
    this.tutorialOverlayControllerProvider = tutorialOverlayControllerProvider;
    this.lottieAnimationPresenterProvider = lottieAnimationPresenterProvider;
    this.extendedSlidingPanelListenerProvider = extendedSlidingPanelListenerProvider;
    this.lastActionViewModelProvider = lastActionViewModelProvider;
    this.captchaBroadcastReceiverProvider = captchaBroadcastReceiverProvider;
    this.contentViewedPositionControllerProvider = contentViewedPositionControllerProvider;
    this.sideTapControllerProvider = sideTapControllerProvider;
    this.tapInsteadSwipeCriterionProvider = tapInsteadSwipeCriterionProvider;
    this.topForSubscribeCriterionProvider = topForSubscribeCriterionProvider;
    // Kept apart from interstitialOnStartManagerProvider, assigned near the end, only by parameter
    // position, since both fields have the same type.
    this.galleryInterstitialOnStartManagerProvider = galleryInterstitialOnStartManagerProvider;
    this.introViewControllerProvider = introViewControllerProvider;
    this.introManagerProvider = introManagerProvider;
    this.longIntroCriterionProvider = longIntroCriterionProvider;
    this.prefsProvider = prefsProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.nextElementSwipePresenterProvider = nextElementSwipePresenterProvider;
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.showSmilesByDefaultCriterionProvider = showSmilesByDefaultCriterionProvider;
    this.errorControllerProvider = errorControllerProvider;
    this.uiStateProvider = uiStateProvider;
    this.sharingActionsViewModelProvider = sharingActionsViewModelProvider;
    this.contentSharePopupViewControllerProvider = contentSharePopupViewControllerProvider;
    this.nativeAdSharePopupViewControllerProvider = nativeAdSharePopupViewControllerProvider;
    this.commentsSlidePanelPresenterProvider = commentsSlidePanelPresenterProvider;
    this.topSlidePanelPresenterProvider = topSlidePanelPresenterProvider;
    this.commentsFragmentControllerProvider = commentsFragmentControllerProvider;
    this.itemDecoratorProvider = itemDecoratorProvider;
    this.recyclerViewHapticManagerProvider = recyclerViewHapticManagerProvider;
    this.paginationManagerProvider = paginationManagerProvider;
    this.prefetchConfigProvider = prefetchConfigProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.visibleItemsRangeProvider = visibleItemsRangeProvider;
    this.nativeAdsPlacerProvider = nativeAdsPlacerProvider;
    this.counterManagerDelegateProvider = counterManagerDelegateProvider;
    this.longIntroViewControllerProvider = longIntroViewControllerProvider;
    this.menuActionsDirectorProvider = menuActionsDirectorProvider;
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.featuredTabsToolbarControllerProvider = featuredTabsToolbarControllerProvider;
    this.unreadContentCounterViewControllerProvider = unreadContentCounterViewControllerProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.commentShowControllerProvider = commentShowControllerProvider;
    this.appExperimentsHelperProvider = appExperimentsHelperProvider;
    this.unreadProgressBarViewControllerProvider = unreadProgressBarViewControllerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.interstitialOnStartManagerProvider = interstitialOnStartManagerProvider;
    // This is the last assignment; no field changes after it, so a finished injector can be reused
    // for any number of fragments.
    this.unreadRecommendedCriterionProvider = unreadRecommendedCriterionProvider;
  }

  /**
   * Static factory taking the same ninety-eight providers in the same order as the constructor. It
   * adds no checks and no caching, so every call returns a distinct injector holding exactly the
   * providers given.
   */
  public static MembersInjector<NewRecommendedFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IUnreadsManager> unreadCountersManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<IContentIdsSendingManager> contentIdsManagerProvider,
      Provider<NewSinglePlayerHolder> singlePlayerHolderProvider,
      Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider,
      Provider<ContentFilter<GarlaVel>> contentFilterProvider,
      Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
      Provider<GalleryContentProvider> contentProvider,
      Provider<GalleryItemsProvider> itemsProvider, Provider<GalleryItemsData> itemsDataProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<ShareController> shareControllerProvider,
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NewGallerySnackViewer> gallerySnackViewerProvider,
      Provider<NativeAdFactory> nativeAdFactoryProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PagerLimiter> galleryPagerLimiterProvider,
      Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider,
      Provider<NativeAdLogger> nativeAdLoggerProvider,
      Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider,
      Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProvider,
      Provider<NewFrozenController> frozenControllerProvider,
      Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider,
      Provider<ContentRestoreChecker> contentRestoreCheckerProvider,
      Provider<GalleryPageTransformer> pageTransformerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<TopFragmentsController> topFragmentsControllerProvider,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
      Provider<GalleryItemStateController> galleryItemStateControllerProvider,
      Provider<PagerComponentsHolder> pagerComponentsHolderProvider,
      Provider<CommentsEventsManager> commentsEventsManagerProvider,
      Provider<BannerAdProvider> bannerAdProvider,
      Provider<NewTutorialsHelper> tutorialsHelperProvider,
      Provider<TilingGalleryController> tilingGalleryControllerProvider,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> frequencyStateDaoProvider,
      Provider<NewGalleryBlockedUserController> blockedUserControllerProvider,
      Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider,
      Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<SideTapController> sideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterionProvider,
      Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider,
      Provider<InterstitialOnStartManager> galleryInterstitialOnStartManagerProvider,
      Provider<IntroViewController> introViewControllerProvider,
      Provider<IntroManager> introManagerProvider,
      Provider<LongIntroCriterion> longIntroCriterionProvider, Provider<Prefs> prefsProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<NextElementSwipePresenter> nextElementSwipePresenterProvider,
      Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider,
      Provider<GalleryErrorController> errorControllerProvider,
      Provider<GalleryUIStateProvider> uiStateProvider,
      Provider<SharingActionsViewModel> sharingActionsViewModelProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider,
      Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider,
      Provider<CommentsFragmentController> commentsFragmentControllerProvider,
      Provider<GalleryItemDecorator> itemDecoratorProvider,
      Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManagerProvider,
      Provider<GalleryPaginationManager> paginationManagerProvider,
      Provider<PrefetchConfig> prefetchConfigProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider,
      Provider<NotificationCounterManagerDelegate> counterManagerDelegateProvider,
      Provider<ILongIntroViewController> longIntroViewControllerProvider,
      Provider<MenuActionsDirector> menuActionsDirectorProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<IFeaturedCollectiveTabsToolbarController> featuredTabsToolbarControllerProvider,
      Provider<IUnreadContentCounterViewController> unreadContentCounterViewControllerProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<CommentShowController> commentShowControllerProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
      Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider,
      Provider<GalleryDialogsController> dialogsControllerProvider,
      Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
      Provider<Boolean> unreadRecommendedCriterionProvider) {
    // A one-to-one positional pass-through. For example, the two InterstitialOnStartManager
    // providers are arguments 62 and 97; exchanging them would compile and send each manager to
    // the other fragment field.
    return new NewRecommendedFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, contentDataProvider, unreadCountersManagerProvider, authSessionManagerProvider, contentIdsManagerProvider, singlePlayerHolderProvider, galleryAdapterItemsDelegateProvider, contentFilterProvider, nativeAdAnalyticsProvider, contentProvider, itemsProvider, itemsDataProvider, keyboardControllerProvider, shareControllerProvider, overlayControllerProvider, viewModelFactoryProvider, galleryContentLoadDispatcherProvider, menuCacheRepositoryProvider, gallerySnackViewerProvider, nativeAdFactoryProvider, rootNavigationControllerProvider, galleryPagerLimiterProvider, extraElementItemsGalleryManagerProvider, nativeAdLoggerProvider, stateOrmRepositoryProvider, galleryStateSaveIdProvider, frozenControllerProvider, galleryViewItemEventListenerProvider, contentRestoreCheckerProvider, pageTransformerProvider, pagerScrollNotifierProvider, pageTransformNotifierProvider, topFragmentsControllerProvider, watchdogNativeAdManagerProvider, galleryItemStateControllerProvider, pagerComponentsHolderProvider, commentsEventsManagerProvider, bannerAdProvider, tutorialsHelperProvider, tilingGalleryControllerProvider, inAppInviteNotificationsControllerProvider, galleryUXStateControllerProvider, galleryUXStateSlidingPanelHelperProvider, frequencyStateDaoProvider, blockedUserControllerProvider, tutorialOverlayControllerProvider, lottieAnimationPresenterProvider, extendedSlidingPanelListenerProvider, lastActionViewModelProvider, captchaBroadcastReceiverProvider, contentViewedPositionControllerProvider, sideTapControllerProvider, tapInsteadSwipeCriterionProvider, topForSubscribeCriterionProvider, galleryInterstitialOnStartManagerProvider, introViewControllerProvider, introManagerProvider, longIntroCriterionProvider, prefsProvider, verticalFeedCriterionProvider, nextElementSwipePresenterProvider, bottomPanelPresenterProvider, showSmilesByDefaultCriterionProvider, errorControllerProvider, uiStateProvider, sharingActionsViewModelProvider, contentSharePopupViewControllerProvider, nativeAdSharePopupViewControllerProvider, commentsSlidePanelPresenterProvider, topSlidePanelPresenterProvider, commentsFragmentControllerProvider, itemDecoratorProvider, recyclerViewHapticManagerProvider, paginationManagerProvider, prefetchConfigProvider, featuresHelperProvider, visibleItemsRangeProvider, nativeAdsPlacerProvider, counterManagerDelegateProvider, longIntroViewControllerProvider, menuActionsDirectorProvider, banPopupControllerProvider, featuredTabsToolbarControllerProvider, unreadContentCounterViewControllerProvider, recommendedFeedCriterionProvider, commentShowControllerProvider, appExperimentsHelperProvider, unreadProgressBarViewControllerProvider, dialogsControllerProvider, interstitialOnStartManagerProvider, unreadRecommendedCriterionProvider);
  }

  /**
   * Fetches and assigns every dependency, running the setters of the four other injectors before
   * this class's own. Every provider except galleryUXStateSlidingPanelHelperProvider has get()
   * called exactly once per call, so each injection asks the graph anew. Nothing is rolled back:
   * if a get() or a setter throws, fields set earlier keep their new values and later ones keep
   * what they held. Calling it again on the same fragment repeats all ninety-eight assignments.
   */
  @Override
  public void injectMembers(NewRecommendedFragment instance) {
    // Group one, the ToolbarFragment setters. Each get() is evaluated just before its setter runs,
    // so any work done while building a dependency happens in this exact sequence, down to the end
    // of the method.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // Group two: six MenuFragment setters, including the Integer from toolbarLayoutProvider.
    MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    MenuFragment_MembersInjector.injectMToolbarLayout(instance, toolbarLayoutProvider.get());
    MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    // Group three: seventy-seven NewGalleryFragment setters, running through
    // injectMGalleryAdapterItemNativeAdsPlacer.
    NewGalleryFragment_MembersInjector.injectMContentData(instance, contentDataProvider.get());
    NewGalleryFragment_MembersInjector.injectMUnreadCountersManager(instance, unreadCountersManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMAuthSessionManager(instance, authSessionManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentIdsManager(instance, contentIdsManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMSinglePlayerHolder(instance, singlePlayerHolderProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemsDelegate(instance, galleryAdapterItemsDelegateProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentFilter(instance, contentFilterProvider.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdAnalytics(instance, nativeAdAnalyticsProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentProvider(instance, contentProvider.get());
    NewGalleryFragment_MembersInjector.injectMItemsProvider(instance, itemsProvider.get());
    NewGalleryFragment_MembersInjector.injectMItemsData(instance, itemsDataProvider.get());
    NewGalleryFragment_MembersInjector.injectMKeyboardController(instance, keyboardControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMShareController(instance, shareControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMOverlayController(instance, overlayControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryContentLoadDispatcher(instance, galleryContentLoadDispatcherProvider.get());
    NewGalleryFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectMGallerySnackViewer(instance, gallerySnackViewerProvider.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdFactory(instance, nativeAdFactoryProvider.get());
    NewGalleryFragment_MembersInjector.injectMRootNavigationController(instance, rootNavigationControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryPagerLimiter(instance, galleryPagerLimiterProvider.get());
    NewGalleryFragment_MembersInjector.injectMExtraElementItemsGalleryManager(instance, extraElementItemsGalleryManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdLogger(instance, nativeAdLoggerProvider.get());
    NewGalleryFragment_MembersInjector.injectMStateOrmRepository(instance, stateOrmRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryStateSaveIdProvider(instance, galleryStateSaveIdProvider.get());
    NewGalleryFragment_MembersInjector.injectMFrozenController(instance, frozenControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryViewItemEventListener(instance, galleryViewItemEventListenerProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentRestoreChecker(instance, contentRestoreCheckerProvider.get());
    NewGalleryFragment_MembersInjector.injectMPageTransformer(instance, pageTransformerProvider.get());
    NewGalleryFragment_MembersInjector.injectMPagerScrollNotifier(instance, pagerScrollNotifierProvider.get());
    NewGalleryFragment_MembersInjector.injectMPageTransformNotifier(instance, pageTransformNotifierProvider.get());
    NewGalleryFragment_MembersInjector.injectMTopFragmentsController(instance, topFragmentsControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMWatchdogNativeAdManager(instance, watchdogNativeAdManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryItemStateController(instance, galleryItemStateControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMPagerComponentsHolder(instance, pagerComponentsHolderProvider.get());
    NewGalleryFragment_MembersInjector.injectMCommentsEventsManager(instance, commentsEventsManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMBannerAdProvider(instance, bannerAdProvider.get());
    NewGalleryFragment_MembersInjector.injectMTutorialsHelper(instance, tutorialsHelperProvider.get());
    NewGalleryFragment_MembersInjector.injectMTilingGalleryController(instance, tilingGalleryControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMInAppInviteNotificationsController(instance, inAppInviteNotificationsControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryUXStateController(instance, galleryUXStateControllerProvider.get());
    // Passes the provider itself with no get(). The setter's parameter therefore has to accept a
    // Provider<NewGalleryUXStateSlidingPanelHelper>, and no helper is created during injection.
    NewGalleryFragment_MembersInjector.injectMGalleryUXStateSlidingPanelHelperProvider(instance, galleryUXStateSlidingPanelHelperProvider);
    NewGalleryFragment_MembersInjector.injectMFrequencyStateDao(instance, frequencyStateDaoProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryBlockedUserController(instance, blockedUserControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryTutorialOverlayController(instance, tutorialOverlayControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryLottieAnimationPresenter(instance, lottieAnimationPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMExtendedSlidingPanelListener(instance, extendedSlidingPanelListenerProvider.get());
    NewGalleryFragment_MembersInjector.injectMLastActionViewModel(instance, lastActionViewModelProvider.get());
    NewGalleryFragment_MembersInjector.injectMCaptchaBroadcastReceiver(instance, captchaBroadcastReceiverProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentViewedPositionController(instance, contentViewedPositionControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMSideTapController(instance, sideTapControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMTapInsteadSwipeCriterion(instance, tapInsteadSwipeCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectMTopForSubscribeCriterion(instance, topForSubscribeCriterionProvider.get());
    // NewGalleryFragment's interstitial setter, fed by galleryInterstitialOnStartManagerProvider.
    // This class's own setter of the same name runs near the end of the method with the other
    // provider and writes the field named in its own annotation.
    NewGalleryFragment_MembersInjector.injectMInterstitialOnStartManager(instance, galleryInterstitialOnStartManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMIntroViewController(instance, introViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMIntroManager(instance, introManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMLongIntroCriterion(instance, longIntroCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectMPrefs(instance, prefsProvider.get());
    NewGalleryFragment_MembersInjector.injectMVerticalFeedCriterion(instance, verticalFeedCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectMNextElementSwipePresenter(instance, nextElementSwipePresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryBottomPanelPresenter(instance, bottomPanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMShowSmilesByDefaultCriterion(instance, showSmilesByDefaultCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryErrorController(instance, errorControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryUIStateProvider(instance, uiStateProvider.get());
    NewGalleryFragment_MembersInjector.injectMSharingActionsViewModel(instance, sharingActionsViewModelProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentSharePopupViewController(instance, contentSharePopupViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdSharePopupViewController(instance, nativeAdSharePopupViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMCommentsSlidePanelPresenter(instance, commentsSlidePanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMTopSlidePanelPresenter(instance, topSlidePanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMCommentsFragmentController(instance, commentsFragmentControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryItemDecorator(instance, itemDecoratorProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryRecyclerViewHapticManager(instance, recyclerViewHapticManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryPaginationManager(instance, paginationManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMPrefetchConfig(instance, prefetchConfigProvider.get());
    // The features helper goes through injectMIFunnyAppFeaturesHelper; the name is used as that
    // setter declares it.
    NewGalleryFragment_MembersInjector.injectMIFunnyAppFeaturesHelper(instance, featuresHelperProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryVisibleItemsRangeProvider(instance, visibleItemsRangeProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemNativeAdsPlacer(instance, nativeAdsPlacerProvider.get());
    // Group four: four NewMenuGalleryFragment setters, fed by counterManagerDelegateProvider
    // through banPopupControllerProvider.
    NewMenuGalleryFragment_MembersInjector.injectMCounterManagerDelegate(instance, counterManagerDelegateProvider.get());
    NewMenuGalleryFragment_MembersInjector.injectMILongIntroViewController(instance, longIntroViewControllerProvider.get());
    NewMenuGalleryFragment_MembersInjector.injectMMenuActionsDirector(instance, menuActionsDirectorProvider.get());
    NewMenuGalleryFragment_MembersInjector.injectMBanPopupController(instance, banPopupControllerProvider.get());
    // Group five, this class's own setters. The IFeaturedCollectiveTabsToolbarController value
    // lands in the field recommendedToolbarController.
    injectRecommendedToolbarController(instance, featuredTabsToolbarControllerProvider.get());
    injectUnreadContentCounterViewController(instance, unreadContentCounterViewControllerProvider.get());
    injectRecommendedFeedCriterion(instance, recommendedFeedCriterionProvider.get());
    injectCommentShowController(instance, commentShowControllerProvider.get());
    injectAppExperimentsHelper(instance, appExperimentsHelperProvider.get());
    injectUnreadProgressBarViewController(instance, unreadProgressBarViewControllerProvider.get());
    injectMGalleryDialogsController(instance, dialogsControllerProvider.get());
    // Uses interstitialOnStartManagerProvider, the second provider of this type, not the one used
    // for the NewGalleryFragment setter.
    injectMInterstitialOnStartManager(instance, interstitialOnStartManagerProvider.get());
    // Runs last. If the unboxing or the setter throws, every earlier field stays set and only
    // unreadRecommendedCriterion keeps whatever it held before.
    injectUnreadRecommendedCriterion(instance, unreadRecommendedCriterionProvider.get());
  }

  /**
   * Each setter below can be called on its own, the way injectMembers calls the static setters of
   * NewGalleryFragment_MembersInjector, to set one field without the rest. The annotation names
   * the exact field written, and the direct assignment needs that field to be visible from this
   * package.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.appExperimentsHelper")
  public static void injectAppExperimentsHelper(NewRecommendedFragment instance,
      GarlaVelAppExperimentsHelper appExperimentsHelper) {
    // There is no null check: a null helper is stored as null, and a null instance throws
    // NullPointerException on the assignment.
    instance.appExperimentsHelper = appExperimentsHelper;
  }

  /**
   * Writes commentShowController. injectMembers calls it after injectRecommendedFeedCriterion and
   * before injectAppExperimentsHelper, so the alphabetical order of these static setters is not
   * the injection order.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.commentShowController")
  public static void injectCommentShowController(NewRecommendedFragment instance,
      CommentShowController commentShowController) {
    instance.commentShowController = commentShowController;
  }

  /**
   * Fed by dialogsControllerProvider; the field keeps the m prefix while the provider's name does
   * not.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.mGalleryDialogsController")
  public static void injectMGalleryDialogsController(NewRecommendedFragment instance,
      GalleryDialogsController mGalleryDialogsController) {
    instance.mGalleryDialogsController = mGalleryDialogsController;
  }

  /**
   * Shares its name with the NewGalleryFragment_MembersInjector setter, but this one writes the
   * field named in its own annotation on NewRecommendedFragment, using the value from
   * interstitialOnStartManagerProvider.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.mInterstitialOnStartManager")
  public static void injectMInterstitialOnStartManager(NewRecommendedFragment instance,
      InterstitialOnStartManager mInterstitialOnStartManager) {
    instance.mInterstitialOnStartManager = mInterstitialOnStartManager;
  }

  /**
   * Fed by recommendedFeedCriterionProvider. injectMembers runs it third in the own group, after
   * the toolbar controller and the unread counter view controller.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.recommendedFeedCriterion")
  public static void injectRecommendedFeedCriterion(NewRecommendedFragment instance,
      RecommendedFeedCriterion recommendedFeedCriterion) {
    instance.recommendedFeedCriterion = recommendedFeedCriterion;
  }

  /**
   * The parameter is typed by the IFeaturedCollectiveTabsToolbarController interface while the
   * field is named recommendedToolbarController. The value comes from
   * featuredTabsToolbarControllerProvider and is the first set in the own group.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.recommendedToolbarController")
  public static void injectRecommendedToolbarController(NewRecommendedFragment instance,
      IFeaturedCollectiveTabsToolbarController recommendedToolbarController) {
    instance.recommendedToolbarController = recommendedToolbarController;
  }

  /**
   * Interface-typed like the progress bar controller below, so the fragment gets whatever
   * implementation is bound to IUnreadContentCounterViewController; it is injected second in the
   * own group.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.unreadContentCounterViewController")
  public static void injectUnreadContentCounterViewController(NewRecommendedFragment instance,
      IUnreadContentCounterViewController unreadContentCounterViewController) {
    instance.unreadContentCounterViewController = unreadContentCounterViewController;
  }

  /**
   * Injected sixth in the own group, after injectAppExperimentsHelper and before
   * injectMGalleryDialogsController.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.unreadProgressBarViewController")
  public static void injectUnreadProgressBarViewController(NewRecommendedFragment instance,
      IUnreadProgressBarViewController unreadProgressBarViewController) {
    instance.unreadProgressBarViewController = unreadProgressBarViewController;
  }

  /**
   * Together with the Provider<Boolean> field, this qualifier picks one Boolean binding by name.
   * The parameter is primitive, so the unboxing happens at the call in injectMembers, not inside
   * this method.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.recommended.NewRecommendedFragment.unreadRecommendedCriterion")
  @Named("unreadRecommendedCriterion")
  public static void injectUnreadRecommendedCriterion(NewRecommendedFragment instance,
      boolean unreadRecommendedCriterion) {
    // The value arrives as a primitive boolean, so after this runs the field holds true or false
    // and never null.
    instance.unreadRecommendedCriterion = unreadRecommendedCriterion;
  }
}
