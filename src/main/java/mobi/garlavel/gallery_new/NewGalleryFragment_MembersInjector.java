/*
 * Fills the dependency fields of a NewGalleryFragment from javax.inject Providers. The
 * constructor, reached through create, only stores eighty-five providers and resolves none of
 * them. Each later injectMembers call takes values from those providers in a fixed order. The
 * first eight values go to the toolbar and menu superclass injectors, and the other seventy-seven
 * go to this class's static per-field setters. Those setters write straight into the fragment's
 * non-private fields and can also be called on their own. The sliding-panel UX helper is the one
 * dependency handed over as its Provider, so the fragment chooses when to resolve it.
 */
package mobi.garlavel.gallery_new;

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
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Fragments are built by Android through a no-argument constructor, so their collaborators cannot
 * arrive as constructor arguments. This MembersInjector instead receives an already constructed
 * fragment and sets its fields afterwards. The instance holds no per-fragment state, only the
 * providers, so one injector can serve any number of fragments.
 */
@DaggerGenerated
public final class NewGalleryFragment_MembersInjector implements MembersInjector<NewGalleryFragment> {
  /**
   * Resolved first in injectMembers and passed to the ToolbarFragment setter. The toolbar
   * controller is therefore in place before any field declared by the menu superclass or by
   * NewGalleryFragment itself.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * The binding is requested by the concrete FragmentViewStatesHolderImpl type, not an interface.
   * The value goes to the second ToolbarFragment setter and is the last toolbar-level field
   * filled.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  /**
   * The first of six values routed through MenuFragment's injector, in step three. The menu-level
   * fields are set after the toolbar-level ones and before any gallery field.
   */
  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  /**
   * Its value goes to the menu superclass in step four of injectMembers. Nothing in this class
   * reads it directly.
   */
  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  /**
   * Supplies a boxed Integer rather than an object graph. Its value is the fifth one resolved and
   * is passed to the menu superclass setter for the toolbar layout.
   */
  private final Provider<Integer> toolbarLayoutProvider;

  /**
   * Resolved in step six and handed to the menu superclass. It is not stored on the gallery
   * fragment through any setter declared here.
   */
  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  /**
   * Step seven of injectMembers, routed to the menu superclass for the badge shown in the toolbar.
   */
  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  /**
   * The last superclass dependency, in step eight. Every value after it is written by a setter
   * declared in this class.
   */
  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  /**
   * The first gallery-level value, resolved in step nine and stored in the fragment's mContentData
   * field.
   */
  private final Provider<GalleryContentData> contentDataProvider;

  /**
   * The provider is named after the unreads manager, but its value lands in the fragment field
   * mUnreadCountersManager. Keep that pairing in mind when searching by name.
   */
  private final Provider<IUnreadsManager> unreadsManagerProvider;

  /**
   * Step eleven. It supplies the fragment's session manager through injectMAuthSessionManager.
   */
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  /**
   * Declared as the IContentIdsSendingManager interface, so any implementation bound to it is
   * accepted. Its value is stored in the shorter-named field mContentIdsManager.
   */
  private final Provider<IContentIdsSendingManager> contentIdsSendingManagerProvider;

  /**
   * Supplies the single player holder in step thirteen, written to mSinglePlayerHolder.
   */
  private final Provider<NewSinglePlayerHolder> singlePlayerHolderProvider;

  /**
   * Its value is stored as mGalleryAdapterItemsDelegate, with the extra "Gallery" prefix that the
   * provider name lacks.
   */
  private final Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegateProvider;

  /**
   * The binding is keyed by the full generic type ContentFilter over the content model type. A
   * ContentFilter with a different type argument is a different binding and would not satisfy this
   * provider.
   */
  private final Provider<ContentFilter<GarlaVel>> contentFilterProvider;

  /**
   * Supplies the native ad analytics object in step sixteen, one of several ad collaborators
   * spread through the injection order.
   */
  private final Provider<NativeAdAnalytics> nativeAdAnalyticsProvider;

  /**
   * The doubled "ProviderProvider" suffix is deliberate: the dependency is itself a
   * GalleryContentProvider. get() here returns that content provider, which is stored in
   * mContentProvider.
   */
  private final Provider<GalleryContentProvider> contentProviderProvider;

  /**
   * Same doubled naming as the content provider. get() yields a GalleryItemsProvider, which
   * becomes mItemsProvider in step eighteen.
   */
  private final Provider<GalleryItemsProvider> itemsProviderProvider;

  /**
   * Supplies mItemsData in step nineteen, right after the items provider that sits beside it in
   * the order.
   */
  private final Provider<GalleryItemsData> itemsDataProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<ShareController> shareControllerProvider;

  /**
   * Bound by the concrete NewOverlayController type. Its value is written to mOverlayController in
   * step twenty-two.
   */
  private final Provider<NewOverlayController> overlayControllerProvider;

  /**
   * An androidx ViewModelProvider.Factory that the fragment can use to obtain ViewModels. The
   * LastActionViewModel and SharingActionsViewModel fields are still filled from their own
   * providers, not through this factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the fragment's content load dispatcher, stored as mGalleryContentLoadDispatcher in
   * step twenty-four.
   */
  private final Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  /**
   * Its value is stored as mGallerySnackViewer. The provider name drops the "Gallery" prefix used
   * by the field.
   */
  private final Provider<NewGallerySnackViewer> snackViewerProvider;

  private final Provider<NativeAdFactory> nativeAdFactoryProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  /**
   * Bound by the PagerLimiter type but stored in the fragment under the more specific name
   * mGalleryPagerLimiter.
   */
  private final Provider<PagerLimiter> pagerLimiterProvider;

  /**
   * Typed as ExtraElementItemsManagerInterface, so the fragment depends only on that interface.
   * The value lands in mExtraElementItemsGalleryManager, whose name differs from the provider's.
   */
  private final Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider;

  private final Provider<NativeAdLogger> nativeAdLoggerProvider;

  /**
   * Supplies the state repository in step thirty-two, immediately before the save-id provider that
   * sits next to it in the order.
   */
  private final Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider;

  /**
   * get() returns a NewGalleryStateSaveIdProvider, not a javax Provider. The value is stored in
   * mGalleryStateSaveIdProvider.
   */
  private final Provider<NewGalleryStateSaveIdProvider> stateSaveIdProviderProvider;

  private final Provider<NewFrozenController> frozenControllerProvider;

  /**
   * Its value becomes mGalleryViewItemEventListener in step thirty-five.
   */
  private final Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider;

  private final Provider<ContentRestoreChecker> contentRestoreCheckerProvider;

  /**
   * The page transformer, page scroll notifier and page transform notifier are resolved one after
   * another in steps thirty-seven to thirty-nine.
   */
  private final Provider<GalleryPageTransformer> pageTransformerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<PageTransformNotifier> pageTransformNotifierProvider;

  private final Provider<TopFragmentsController> topFragmentsControllerProvider;

  private final Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider;

  /**
   * Stored as mGalleryItemStateController. The provider name omits the "Gallery" prefix.
   */
  private final Provider<GalleryItemStateController> itemStateControllerProvider;

  private final Provider<PagerComponentsHolder> pagerComponentsHolderProvider;

  private final Provider<CommentsEventsManager> commentsEventsManagerProvider;

  /**
   * Despite the name, this field holds a Provider whose get() returns a BannerAdProvider object.
   * That result is written to mBannerAdProvider in step forty-five.
   */
  private final Provider<BannerAdProvider> bannerAdProvider;

  private final Provider<NewTutorialsHelper> tutorialsHelperProvider;

  private final Provider<TilingGalleryController> tilingGalleryControllerProvider;

  private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider;

  private final Provider<GalleryUXStateController> uxStateControllerProvider;

  /**
   * The only provider here that injectMembers never calls get() on. The Provider object itself is
   * stored in the fragment, so each later get() by the fragment decides when the helper is
   * obtained and whether a fresh one is produced.
   */
  private final Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider;

  private final Provider<FrequencyStateDao> frequencyStateDaoProvider;

  /**
   * Supplies mGalleryBlockedUserController in step fifty-two.
   */
  private final Provider<NewGalleryBlockedUserController> blockedUserControllerProvider;

  private final Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider;

  private final Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider;

  private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider;

  /**
   * The ViewModel is taken directly from this provider in step fifty-six. The factory stored
   * earlier does not create it, so its lifetime follows the provider's binding rather than a
   * ViewModelStore.
   */
  private final Provider<LastActionViewModel> lastActionViewModelProvider;

  private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider;

  private final Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;

  private final Provider<SideTapController> sideTapControllerProvider;

  private final Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterionProvider;

  private final Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider;

  private final Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider;

  private final Provider<IntroViewController> introViewControllerProvider;

  private final Provider<IntroManager> introManagerProvider;

  private final Provider<LongIntroCriterion> longIntroCriterionProvider;

  /**
   * Supplies the preferences object in step sixty-six, after the intro-related collaborators and
   * before the vertical feed criterion.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<NextElementSwipePresenter> nextElementSwipePresenterProvider;

  private final Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider;

  private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider;

  private final Provider<GalleryErrorController> errorControllerProvider;

  /**
   * get() yields a GalleryUIStateProvider instance, written to mGalleryUIStateProvider in step
   * seventy-two.
   */
  private final Provider<GalleryUIStateProvider> uiStateProvider;

  /**
   * Like the last-action ViewModel, this one is resolved straight from its provider in step
   * seventy-three instead of going through the injected factory.
   */
  private final Provider<SharingActionsViewModel> sharingActionsViewModelProvider;

  private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;

  private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider;

  private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider;

  private final Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider;

  private final Provider<CommentsFragmentController> commentsFragmentControllerProvider;

  /**
   * Stored as mGalleryItemDecorator. It is the first of three RecyclerView-related values resolved
   * in a row, followed by the haptic manager and the pagination manager.
   */
  private final Provider<GalleryItemDecorator> itemDecoratorProvider;

  private final Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManagerProvider;

  private final Provider<GalleryPaginationManager> paginationManagerProvider;

  /**
   * Supplies the prefetch configuration in step eighty-two.
   */
  private final Provider<PrefetchConfig> prefetchConfigProvider;

  /**
   * Resolved in step eighty-three and written to the fragment's app features helper field.
   */
  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  /**
   * get() returns a GalleryVisibleItemsRangeProvider, not a javax Provider. The result is stored
   * in mGalleryVisibleItemsRangeProvider.
   */
  private final Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider;

  /**
   * Generic over GalleryAdapterItem, so it is a separate binding from any NativeAdsPlacer with
   * another item type. It is the eighty-fifth and last value set by injectMembers.
   */
  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider;

  /**
   * Parameters come in exactly the order injectMembers later uses. The constructor only keeps
   * references, with no null checks and no get() calls, so building the injector does not
   * instantiate any dependency.
   */
  public NewGalleryFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IUnreadsManager> unreadsManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<IContentIdsSendingManager> contentIdsSendingManagerProvider,
      Provider<NewSinglePlayerHolder> singlePlayerHolderProvider,
      Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegateProvider,
      Provider<ContentFilter<GarlaVel>> contentFilterProvider,
      Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
      Provider<GalleryContentProvider> contentProviderProvider,
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<GalleryItemsData> itemsDataProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<ShareController> shareControllerProvider,
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NewGallerySnackViewer> snackViewerProvider,
      Provider<NativeAdFactory> nativeAdFactoryProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PagerLimiter> pagerLimiterProvider,
      Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider,
      Provider<NativeAdLogger> nativeAdLoggerProvider,
      Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider,
      Provider<NewGalleryStateSaveIdProvider> stateSaveIdProviderProvider,
      Provider<NewFrozenController> frozenControllerProvider,
      Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider,
      Provider<ContentRestoreChecker> contentRestoreCheckerProvider,
      Provider<GalleryPageTransformer> pageTransformerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<TopFragmentsController> topFragmentsControllerProvider,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
      Provider<GalleryItemStateController> itemStateControllerProvider,
      Provider<PagerComponentsHolder> pagerComponentsHolderProvider,
      Provider<CommentsEventsManager> commentsEventsManagerProvider,
      Provider<BannerAdProvider> bannerAdProvider,
      Provider<NewTutorialsHelper> tutorialsHelperProvider,
      Provider<TilingGalleryController> tilingGalleryControllerProvider,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider,
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider,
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
      Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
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
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider) {
    // The field assignments mirror the parameter list one for one. A parameter added to this list
    // also needs a field, an assignment here, a matching argument in create and a call in
    // injectMembers.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    // The Integer provider is stored like the others. Its value is produced only when
    // injectMembers asks for it.
    this.toolbarLayoutProvider = toolbarLayoutProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
    this.contentDataProvider = contentDataProvider;
    this.unreadsManagerProvider = unreadsManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.contentIdsSendingManagerProvider = contentIdsSendingManagerProvider;
    this.singlePlayerHolderProvider = singlePlayerHolderProvider;
    this.adapterItemsDelegateProvider = adapterItemsDelegateProvider;
    this.contentFilterProvider = contentFilterProvider;
    this.nativeAdAnalyticsProvider = nativeAdAnalyticsProvider;
    this.contentProviderProvider = contentProviderProvider;
    this.itemsProviderProvider = itemsProviderProvider;
    this.itemsDataProvider = itemsDataProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.shareControllerProvider = shareControllerProvider;
    this.overlayControllerProvider = overlayControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.contentLoadDispatcherProvider = contentLoadDispatcherProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.snackViewerProvider = snackViewerProvider;
    this.nativeAdFactoryProvider = nativeAdFactoryProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.pagerLimiterProvider = pagerLimiterProvider;
    this.extraElementItemsManagerProvider = extraElementItemsManagerProvider;
    this.nativeAdLoggerProvider = nativeAdLoggerProvider;
    this.stateOrmRepositoryProvider = stateOrmRepositoryProvider;
    this.stateSaveIdProviderProvider = stateSaveIdProviderProvider;
    this.frozenControllerProvider = frozenControllerProvider;
    this.viewItemEventListenerProvider = viewItemEventListenerProvider;
    this.contentRestoreCheckerProvider = contentRestoreCheckerProvider;
    this.pageTransformerProvider = pageTransformerProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.pageTransformNotifierProvider = pageTransformNotifierProvider;
    this.topFragmentsControllerProvider = topFragmentsControllerProvider;
    this.watchdogNativeAdManagerProvider = watchdogNativeAdManagerProvider;
    this.itemStateControllerProvider = itemStateControllerProvider;
    this.pagerComponentsHolderProvider = pagerComponentsHolderProvider;
    this.commentsEventsManagerProvider = commentsEventsManagerProvider;
    this.bannerAdProvider = bannerAdProvider;
    this.tutorialsHelperProvider = tutorialsHelperProvider;
    this.tilingGalleryControllerProvider = tilingGalleryControllerProvider;
    this.inAppInviteNotificationsControllerProvider = inAppInviteNotificationsControllerProvider;
    this.uxStateControllerProvider = uxStateControllerProvider;
    this.uxStateSlidingPanelHelperProvider = uxStateSlidingPanelHelperProvider;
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
    this.interstitialOnStartManagerProvider = interstitialOnStartManagerProvider;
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
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.visibleItemsRangeProvider = visibleItemsRangeProvider;
    // After this assignment every field is set and never reassigned, so the injector can be shared
    // and reused.
    this.nativeAdsPlacerProvider = nativeAdsPlacerProvider;
  }

  /**
   * Static factory returning the injector as the MembersInjector interface, which hides the
   * concrete class from callers. It does no work beyond calling the constructor.
   */
  public static MembersInjector<NewGalleryFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IUnreadsManager> unreadsManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<IContentIdsSendingManager> contentIdsSendingManagerProvider,
      Provider<NewSinglePlayerHolder> singlePlayerHolderProvider,
      Provider<NewGalleryAdapterItemsDelegate> adapterItemsDelegateProvider,
      Provider<ContentFilter<GarlaVel>> contentFilterProvider,
      Provider<NativeAdAnalytics> nativeAdAnalyticsProvider,
      Provider<GalleryContentProvider> contentProviderProvider,
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<GalleryItemsData> itemsDataProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<ShareController> shareControllerProvider,
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NewGallerySnackViewer> snackViewerProvider,
      Provider<NativeAdFactory> nativeAdFactoryProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PagerLimiter> pagerLimiterProvider,
      Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider,
      Provider<NativeAdLogger> nativeAdLoggerProvider,
      Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider,
      Provider<NewGalleryStateSaveIdProvider> stateSaveIdProviderProvider,
      Provider<NewFrozenController> frozenControllerProvider,
      Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider,
      Provider<ContentRestoreChecker> contentRestoreCheckerProvider,
      Provider<GalleryPageTransformer> pageTransformerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<TopFragmentsController> topFragmentsControllerProvider,
      Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider,
      Provider<GalleryItemStateController> itemStateControllerProvider,
      Provider<PagerComponentsHolder> pagerComponentsHolderProvider,
      Provider<CommentsEventsManager> commentsEventsManagerProvider,
      Provider<BannerAdProvider> bannerAdProvider,
      Provider<NewTutorialsHelper> tutorialsHelperProvider,
      Provider<TilingGalleryController> tilingGalleryControllerProvider,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider,
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider,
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
      Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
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
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider) {
    // Arguments are forwarded in declaration order. Swapping two providers of different types
    // would not compile, which protects the pairing between each provider and its field.
    return new NewGalleryFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, contentDataProvider, unreadsManagerProvider, authSessionManagerProvider, contentIdsSendingManagerProvider, singlePlayerHolderProvider, adapterItemsDelegateProvider, contentFilterProvider, nativeAdAnalyticsProvider, contentProviderProvider, itemsProviderProvider, itemsDataProvider, keyboardControllerProvider, shareControllerProvider, overlayControllerProvider, viewModelFactoryProvider, contentLoadDispatcherProvider, menuCacheRepositoryProvider, snackViewerProvider, nativeAdFactoryProvider, rootNavigationControllerProvider, pagerLimiterProvider, extraElementItemsManagerProvider, nativeAdLoggerProvider, stateOrmRepositoryProvider, stateSaveIdProviderProvider, frozenControllerProvider, viewItemEventListenerProvider, contentRestoreCheckerProvider, pageTransformerProvider, pagerScrollNotifierProvider, pageTransformNotifierProvider, topFragmentsControllerProvider, watchdogNativeAdManagerProvider, itemStateControllerProvider, pagerComponentsHolderProvider, commentsEventsManagerProvider, bannerAdProvider, tutorialsHelperProvider, tilingGalleryControllerProvider, inAppInviteNotificationsControllerProvider, uxStateControllerProvider, uxStateSlidingPanelHelperProvider, frequencyStateDaoProvider, blockedUserControllerProvider, tutorialOverlayControllerProvider, lottieAnimationPresenterProvider, extendedSlidingPanelListenerProvider, lastActionViewModelProvider, captchaBroadcastReceiverProvider, contentViewedPositionControllerProvider, sideTapControllerProvider, tapInsteadSwipeCriterionProvider, topForSubscribeCriterionProvider, interstitialOnStartManagerProvider, introViewControllerProvider, introManagerProvider, longIntroCriterionProvider, prefsProvider, verticalFeedCriterionProvider, nextElementSwipePresenterProvider, bottomPanelPresenterProvider, showSmilesByDefaultCriterionProvider, errorControllerProvider, uiStateProvider, sharingActionsViewModelProvider, contentSharePopupViewControllerProvider, nativeAdSharePopupViewControllerProvider, commentsSlidePanelPresenterProvider, topSlidePanelPresenterProvider, commentsFragmentControllerProvider, itemDecoratorProvider, recyclerViewHapticManagerProvider, paginationManagerProvider, prefetchConfigProvider, appFeaturesHelperProvider, visibleItemsRangeProvider, nativeAdsPlacerProvider);
  }

  /**
   * Assigns the session manager field directly, with no null check, so a null argument is stored
   * as is. The annotation records the fully qualified field this method writes. injectMembers
   * calls it in step eleven, and a subclass injector or a test may call it alone.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mAuthSessionManager")
  public static void injectMAuthSessionManager(NewGalleryFragment instance,
      AuthSessionManager mAuthSessionManager) {
    instance.mAuthSessionManager = mAuthSessionManager;
  }

  /**
   * Receives the object produced by the bannerAdProvider field, not the Provider itself, and
   * stores it as mBannerAdProvider.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mBannerAdProvider")
  public static void injectMBannerAdProvider(NewGalleryFragment instance,
      BannerAdProvider mBannerAdProvider) {
    instance.mBannerAdProvider = mBannerAdProvider;
  }

  /**
   * Stores the captcha broadcast receiver object on the fragment. Registering it with the system
   * is left to the fragment; this setter only assigns the field.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mCaptchaBroadcastReceiver")
  public static void injectMCaptchaBroadcastReceiver(NewGalleryFragment instance,
      CaptchaBroadcastReceiver mCaptchaBroadcastReceiver) {
    instance.mCaptchaBroadcastReceiver = mCaptchaBroadcastReceiver;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mCommentsEventsManager")
  public static void injectMCommentsEventsManager(NewGalleryFragment instance,
      CommentsEventsManager mCommentsEventsManager) {
    instance.mCommentsEventsManager = mCommentsEventsManager;
  }

  /**
   * Writes mCommentsFragmentController. It runs in step seventy-eight, after both slide-panel
   * presenters have been set.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mCommentsFragmentController")
  public static void injectMCommentsFragmentController(NewGalleryFragment instance,
      CommentsFragmentController mCommentsFragmentController) {
    instance.mCommentsFragmentController = mCommentsFragmentController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mCommentsSlidePanelPresenter")
  public static void injectMCommentsSlidePanelPresenter(NewGalleryFragment instance,
      CommentsSlidePanelPresenter mCommentsSlidePanelPresenter) {
    instance.mCommentsSlidePanelPresenter = mCommentsSlidePanelPresenter;
  }

  /**
   * The first gallery-level field to be written in injectMembers, in step nine. Every toolbar and
   * menu superclass field is already set at that point.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mContentData")
  public static void injectMContentData(NewGalleryFragment instance, GalleryContentData mContentData) {
    instance.mContentData = mContentData;
  }

  /**
   * The parameter keeps its full generic type, so a caller must supply a ContentFilter over the
   * content model type. The type argument is erased at runtime, but the compiler checks it.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mContentFilter")
  public static void injectMContentFilter(NewGalleryFragment instance,
      ContentFilter<GarlaVel> mContentFilter) {
    instance.mContentFilter = mContentFilter;
  }

  /**
   * The target field is mContentIdsManager, while the provider field and parameter type call it
   * the IDs sending manager.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mContentIdsManager")
  public static void injectMContentIdsManager(NewGalleryFragment instance,
      IContentIdsSendingManager mContentIdsManager) {
    instance.mContentIdsManager = mContentIdsManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mContentProvider")
  public static void injectMContentProvider(NewGalleryFragment instance,
      GalleryContentProvider mContentProvider) {
    instance.mContentProvider = mContentProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mContentRestoreChecker")
  public static void injectMContentRestoreChecker(NewGalleryFragment instance,
      ContentRestoreChecker mContentRestoreChecker) {
    instance.mContentRestoreChecker = mContentRestoreChecker;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mContentSharePopupViewController")
  public static void injectMContentSharePopupViewController(NewGalleryFragment instance,
      ContentSharePopupViewController mContentSharePopupViewController) {
    instance.mContentSharePopupViewController = mContentSharePopupViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mContentViewedPositionController")
  public static void injectMContentViewedPositionController(NewGalleryFragment instance,
      ContentViewedPositionController mContentViewedPositionController) {
    instance.mContentViewedPositionController = mContentViewedPositionController;
  }

  /**
   * Stores the sliding panel listener in step fifty-five. The lazily resolved sliding panel UX
   * helper is set three steps earlier.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mExtendedSlidingPanelListener")
  public static void injectMExtendedSlidingPanelListener(NewGalleryFragment instance,
      NewExtendedSlidingPanelListener mExtendedSlidingPanelListener) {
    instance.mExtendedSlidingPanelListener = mExtendedSlidingPanelListener;
  }

  /**
   * Accepts the interface type, so the field can hold any ExtraElementItemsManagerInterface
   * implementation a caller passes.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mExtraElementItemsGalleryManager")
  public static void injectMExtraElementItemsGalleryManager(NewGalleryFragment instance,
      ExtraElementItemsManagerInterface mExtraElementItemsGalleryManager) {
    instance.mExtraElementItemsGalleryManager = mExtraElementItemsGalleryManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mFrequencyStateDao")
  public static void injectMFrequencyStateDao(NewGalleryFragment instance,
      FrequencyStateDao mFrequencyStateDao) {
    instance.mFrequencyStateDao = mFrequencyStateDao;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mFrozenController")
  public static void injectMFrozenController(NewGalleryFragment instance,
      NewFrozenController mFrozenController) {
    instance.mFrozenController = mFrozenController;
  }

  /**
   * Writes the last field in injectMembers' order, in step eighty-five. The generic parameter ties
   * it to GalleryAdapterItem elements.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryAdapterItemNativeAdsPlacer")
  public static void injectMGalleryAdapterItemNativeAdsPlacer(NewGalleryFragment instance,
      NativeAdsPlacer<GalleryAdapterItem> mGalleryAdapterItemNativeAdsPlacer) {
    instance.mGalleryAdapterItemNativeAdsPlacer = mGalleryAdapterItemNativeAdsPlacer;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryAdapterItemsDelegate")
  public static void injectMGalleryAdapterItemsDelegate(NewGalleryFragment instance,
      NewGalleryAdapterItemsDelegate mGalleryAdapterItemsDelegate) {
    instance.mGalleryAdapterItemsDelegate = mGalleryAdapterItemsDelegate;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryBlockedUserController")
  public static void injectMGalleryBlockedUserController(NewGalleryFragment instance,
      NewGalleryBlockedUserController mGalleryBlockedUserController) {
    instance.mGalleryBlockedUserController = mGalleryBlockedUserController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryBottomPanelPresenter")
  public static void injectMGalleryBottomPanelPresenter(NewGalleryFragment instance,
      GalleryBottomPanelPresenter mGalleryBottomPanelPresenter) {
    instance.mGalleryBottomPanelPresenter = mGalleryBottomPanelPresenter;
  }

  /**
   * Stores the dispatcher in step twenty-four. That is after the content data, item providers and
   * items data it sits beside, though nothing here requires that order.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryContentLoadDispatcher")
  public static void injectMGalleryContentLoadDispatcher(NewGalleryFragment instance,
      NewGalleryContentLoadDispatcher mGalleryContentLoadDispatcher) {
    instance.mGalleryContentLoadDispatcher = mGalleryContentLoadDispatcher;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryErrorController")
  public static void injectMGalleryErrorController(NewGalleryFragment instance,
      GalleryErrorController mGalleryErrorController) {
    instance.mGalleryErrorController = mGalleryErrorController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryItemDecorator")
  public static void injectMGalleryItemDecorator(NewGalleryFragment instance,
      GalleryItemDecorator mGalleryItemDecorator) {
    instance.mGalleryItemDecorator = mGalleryItemDecorator;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryItemStateController")
  public static void injectMGalleryItemStateController(NewGalleryFragment instance,
      GalleryItemStateController mGalleryItemStateController) {
    instance.mGalleryItemStateController = mGalleryItemStateController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryLottieAnimationPresenter")
  public static void injectMGalleryLottieAnimationPresenter(NewGalleryFragment instance,
      GalleryLottieAnimationPresenter mGalleryLottieAnimationPresenter) {
    instance.mGalleryLottieAnimationPresenter = mGalleryLottieAnimationPresenter;
  }

  /**
   * The field name mGalleryPagerLimiter adds a prefix that the parameter type PagerLimiter does
   * not have.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryPagerLimiter")
  public static void injectMGalleryPagerLimiter(NewGalleryFragment instance,
      PagerLimiter mGalleryPagerLimiter) {
    instance.mGalleryPagerLimiter = mGalleryPagerLimiter;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryPaginationManager")
  public static void injectMGalleryPaginationManager(NewGalleryFragment instance,
      GalleryPaginationManager mGalleryPaginationManager) {
    instance.mGalleryPaginationManager = mGalleryPaginationManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryRecyclerViewHapticManager")
  public static void injectMGalleryRecyclerViewHapticManager(NewGalleryFragment instance,
      GalleryRecyclerViewHapticManager mGalleryRecyclerViewHapticManager) {
    instance.mGalleryRecyclerViewHapticManager = mGalleryRecyclerViewHapticManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGallerySnackViewer")
  public static void injectMGallerySnackViewer(NewGalleryFragment instance,
      NewGallerySnackViewer mGallerySnackViewer) {
    instance.mGallerySnackViewer = mGallerySnackViewer;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryStateSaveIdProvider")
  public static void injectMGalleryStateSaveIdProvider(NewGalleryFragment instance,
      NewGalleryStateSaveIdProvider mGalleryStateSaveIdProvider) {
    instance.mGalleryStateSaveIdProvider = mGalleryStateSaveIdProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryTutorialOverlayController")
  public static void injectMGalleryTutorialOverlayController(NewGalleryFragment instance,
      GalleryTutorialOverlayController mGalleryTutorialOverlayController) {
    instance.mGalleryTutorialOverlayController = mGalleryTutorialOverlayController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryUIStateProvider")
  public static void injectMGalleryUIStateProvider(NewGalleryFragment instance,
      GalleryUIStateProvider mGalleryUIStateProvider) {
    instance.mGalleryUIStateProvider = mGalleryUIStateProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryUXStateController")
  public static void injectMGalleryUXStateController(NewGalleryFragment instance,
      GalleryUXStateController mGalleryUXStateController) {
    instance.mGalleryUXStateController = mGalleryUXStateController;
  }

  /**
   * Unlike every other setter in this class, it takes a Provider and stores it unresolved. Each
   * call the fragment makes to its get() asks the binding for a helper at that moment.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryUXStateSlidingPanelHelperProvider")
  public static void injectMGalleryUXStateSlidingPanelHelperProvider(NewGalleryFragment instance,
      Provider<NewGalleryUXStateSlidingPanelHelper> mGalleryUXStateSlidingPanelHelperProvider) {
    instance.mGalleryUXStateSlidingPanelHelperProvider = mGalleryUXStateSlidingPanelHelperProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryViewItemEventListener")
  public static void injectMGalleryViewItemEventListener(NewGalleryFragment instance,
      NewGalleryViewItemEventListener mGalleryViewItemEventListener) {
    instance.mGalleryViewItemEventListener = mGalleryViewItemEventListener;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGalleryVisibleItemsRangeProvider")
  public static void injectMGalleryVisibleItemsRangeProvider(NewGalleryFragment instance,
      GalleryVisibleItemsRangeProvider mGalleryVisibleItemsRangeProvider) {
    instance.mGalleryVisibleItemsRangeProvider = mGalleryVisibleItemsRangeProvider;
  }

  /**
   * Writes the fragment's app features helper field. The method name does not match the field
   * name, so search by the annotation's field signature rather than by the method name.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mGarlaVelAppFeaturesHelper")
  public static void injectMIFunnyAppFeaturesHelper(NewGalleryFragment instance,
      GarlaVelAppFeaturesHelper mGarlaVelAppFeaturesHelper) {
    instance.mGarlaVelAppFeaturesHelper = mGarlaVelAppFeaturesHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mInAppInviteNotificationsController")
  public static void injectMInAppInviteNotificationsController(NewGalleryFragment instance,
      InAppInviteNotificationsController mInAppInviteNotificationsController) {
    instance.mInAppInviteNotificationsController = mInAppInviteNotificationsController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mInterstitialOnStartManager")
  public static void injectMInterstitialOnStartManager(NewGalleryFragment instance,
      InterstitialOnStartManager mInterstitialOnStartManager) {
    instance.mInterstitialOnStartManager = mInterstitialOnStartManager;
  }

  /**
   * Stores the intro manager in step sixty-four, right after the intro view controller and before
   * the long intro criterion.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mIntroManager")
  public static void injectMIntroManager(NewGalleryFragment instance, IntroManager mIntroManager) {
    instance.mIntroManager = mIntroManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mIntroViewController")
  public static void injectMIntroViewController(NewGalleryFragment instance,
      IntroViewController mIntroViewController) {
    instance.mIntroViewController = mIntroViewController;
  }

  /**
   * Writes mItemsData in step nineteen.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mItemsData")
  public static void injectMItemsData(NewGalleryFragment instance, GalleryItemsData mItemsData) {
    instance.mItemsData = mItemsData;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mItemsProvider")
  public static void injectMItemsProvider(NewGalleryFragment instance,
      GalleryItemsProvider mItemsProvider) {
    instance.mItemsProvider = mItemsProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mKeyboardController")
  public static void injectMKeyboardController(NewGalleryFragment instance,
      KeyboardController mKeyboardController) {
    instance.mKeyboardController = mKeyboardController;
  }

  /**
   * Stores a LastActionViewModel obtained from a provider. The ViewModel factory field set in step
   * twenty-three is not involved.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mLastActionViewModel")
  public static void injectMLastActionViewModel(NewGalleryFragment instance,
      LastActionViewModel mLastActionViewModel) {
    instance.mLastActionViewModel = mLastActionViewModel;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mLongIntroCriterion")
  public static void injectMLongIntroCriterion(NewGalleryFragment instance,
      LongIntroCriterion mLongIntroCriterion) {
    instance.mLongIntroCriterion = mLongIntroCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mMenuCacheRepository")
  public static void injectMMenuCacheRepository(NewGalleryFragment instance,
      MenuCacheRepository mMenuCacheRepository) {
    instance.mMenuCacheRepository = mMenuCacheRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mNativeAdAnalytics")
  public static void injectMNativeAdAnalytics(NewGalleryFragment instance,
      NativeAdAnalytics mNativeAdAnalytics) {
    instance.mNativeAdAnalytics = mNativeAdAnalytics;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mNativeAdFactory")
  public static void injectMNativeAdFactory(NewGalleryFragment instance,
      NativeAdFactory mNativeAdFactory) {
    instance.mNativeAdFactory = mNativeAdFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mNativeAdLogger")
  public static void injectMNativeAdLogger(NewGalleryFragment instance,
      NativeAdLogger mNativeAdLogger) {
    instance.mNativeAdLogger = mNativeAdLogger;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mNativeAdSharePopupViewController")
  public static void injectMNativeAdSharePopupViewController(NewGalleryFragment instance,
      NativeAdSharePopupViewController mNativeAdSharePopupViewController) {
    instance.mNativeAdSharePopupViewController = mNativeAdSharePopupViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mNextElementSwipePresenter")
  public static void injectMNextElementSwipePresenter(NewGalleryFragment instance,
      NextElementSwipePresenter mNextElementSwipePresenter) {
    instance.mNextElementSwipePresenter = mNextElementSwipePresenter;
  }

  /**
   * Writes mOverlayController with the concrete NewOverlayController type. A caller cannot
   * substitute an unrelated overlay implementation.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mOverlayController")
  public static void injectMOverlayController(NewGalleryFragment instance,
      NewOverlayController mOverlayController) {
    instance.mOverlayController = mOverlayController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mPageTransformNotifier")
  public static void injectMPageTransformNotifier(NewGalleryFragment instance,
      PageTransformNotifier mPageTransformNotifier) {
    instance.mPageTransformNotifier = mPageTransformNotifier;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mPageTransformer")
  public static void injectMPageTransformer(NewGalleryFragment instance,
      GalleryPageTransformer mPageTransformer) {
    instance.mPageTransformer = mPageTransformer;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mPagerComponentsHolder")
  public static void injectMPagerComponentsHolder(NewGalleryFragment instance,
      PagerComponentsHolder mPagerComponentsHolder) {
    instance.mPagerComponentsHolder = mPagerComponentsHolder;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mPagerScrollNotifier")
  public static void injectMPagerScrollNotifier(NewGalleryFragment instance,
      NewPagerScrollNotifier mPagerScrollNotifier) {
    instance.mPagerScrollNotifier = mPagerScrollNotifier;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mPrefetchConfig")
  public static void injectMPrefetchConfig(NewGalleryFragment instance,
      PrefetchConfig mPrefetchConfig) {
    instance.mPrefetchConfig = mPrefetchConfig;
  }

  /**
   * Writes mPrefs in step sixty-six. Like the other setters, it overwrites any earlier value if
   * called again.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mPrefs")
  public static void injectMPrefs(NewGalleryFragment instance, Prefs mPrefs) {
    instance.mPrefs = mPrefs;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mRootNavigationController")
  public static void injectMRootNavigationController(NewGalleryFragment instance,
      RootNavigationController mRootNavigationController) {
    instance.mRootNavigationController = mRootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mShareController")
  public static void injectMShareController(NewGalleryFragment instance,
      ShareController mShareController) {
    instance.mShareController = mShareController;
  }

  /**
   * Stores a SharingActionsViewModel that comes from its provider rather than from the fragment's
   * ViewModel factory.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mSharingActionsViewModel")
  public static void injectMSharingActionsViewModel(NewGalleryFragment instance,
      SharingActionsViewModel mSharingActionsViewModel) {
    instance.mSharingActionsViewModel = mSharingActionsViewModel;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mShowSmilesByDefaultCriterion")
  public static void injectMShowSmilesByDefaultCriterion(NewGalleryFragment instance,
      ShowSmilesByDefaultCriterion mShowSmilesByDefaultCriterion) {
    instance.mShowSmilesByDefaultCriterion = mShowSmilesByDefaultCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mSideTapController")
  public static void injectMSideTapController(NewGalleryFragment instance,
      SideTapController mSideTapController) {
    instance.mSideTapController = mSideTapController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mSinglePlayerHolder")
  public static void injectMSinglePlayerHolder(NewGalleryFragment instance,
      NewSinglePlayerHolder mSinglePlayerHolder) {
    instance.mSinglePlayerHolder = mSinglePlayerHolder;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mStateOrmRepository")
  public static void injectMStateOrmRepository(NewGalleryFragment instance,
      GalleryStateOrmRepository mStateOrmRepository) {
    instance.mStateOrmRepository = mStateOrmRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mTapInsteadSwipeCriterion")
  public static void injectMTapInsteadSwipeCriterion(NewGalleryFragment instance,
      TapInsteadSwipeCriterion mTapInsteadSwipeCriterion) {
    instance.mTapInsteadSwipeCriterion = mTapInsteadSwipeCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mTilingGalleryController")
  public static void injectMTilingGalleryController(NewGalleryFragment instance,
      TilingGalleryController mTilingGalleryController) {
    instance.mTilingGalleryController = mTilingGalleryController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mTopForSubscribeCriterion")
  public static void injectMTopForSubscribeCriterion(NewGalleryFragment instance,
      TopForSubscribeCriterion mTopForSubscribeCriterion) {
    instance.mTopForSubscribeCriterion = mTopForSubscribeCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mTopFragmentsController")
  public static void injectMTopFragmentsController(NewGalleryFragment instance,
      TopFragmentsController mTopFragmentsController) {
    instance.mTopFragmentsController = mTopFragmentsController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mTopSlidePanelPresenter")
  public static void injectMTopSlidePanelPresenter(NewGalleryFragment instance,
      TopSlidePanelPresenter mTopSlidePanelPresenter) {
    instance.mTopSlidePanelPresenter = mTopSlidePanelPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mTutorialsHelper")
  public static void injectMTutorialsHelper(NewGalleryFragment instance,
      NewTutorialsHelper mTutorialsHelper) {
    instance.mTutorialsHelper = mTutorialsHelper;
  }

  /**
   * Writes the unread counters field from an IUnreadsManager value. It is fed by the provider
   * named unreadsManagerProvider in step ten.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mUnreadCountersManager")
  public static void injectMUnreadCountersManager(NewGalleryFragment instance,
      IUnreadsManager mUnreadCountersManager) {
    instance.mUnreadCountersManager = mUnreadCountersManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mVerticalFeedCriterion")
  public static void injectMVerticalFeedCriterion(NewGalleryFragment instance,
      VerticalFeedCriterion mVerticalFeedCriterion) {
    instance.mVerticalFeedCriterion = mVerticalFeedCriterion;
  }

  /**
   * Stores the androidx ViewModelProvider.Factory in step twenty-three. The fragment needs it set
   * before it creates any ViewModel through it.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mViewModelFactory")
  public static void injectMViewModelFactory(NewGalleryFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.mWatchdogNativeAdManager")
  public static void injectMWatchdogNativeAdManager(NewGalleryFragment instance,
      WatchdogNativeAdManager mWatchdogNativeAdManager) {
    instance.mWatchdogNativeAdManager = mWatchdogNativeAdManager;
  }

  /**
   * Runs once per call and takes a new value from every provider except the sliding panel
   * helper's. Injecting the same fragment twice replaces the fields with whatever the providers
   * return the second time; whether those are the same objects depends on each provider's binding.
   */
  @Override
  public void injectMembers(NewGalleryFragment instance) {
    // Superclass fields come first: two toolbar-level values, then six menu-level values, all
    // delegated to the superclasses' own injectors.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // From here to step eight the values go to the menu superclass injector. The gallery-specific
    // setters start only after these six.
    MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    MenuFragment_MembersInjector.injectMToolbarLayout(instance, toolbarLayoutProvider.get());
    MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    // Beginning of the seventy-seven gallery-level setters. If any earlier get() throws, these
    // fields stay at their default values while the earlier ones remain set.
    injectMContentData(instance, contentDataProvider.get());
    // Step ten pairs the provider named for the unreads manager with the setter for the unread
    // counters field.
    injectMUnreadCountersManager(instance, unreadsManagerProvider.get());
    injectMAuthSessionManager(instance, authSessionManagerProvider.get());
    injectMContentIdsManager(instance, contentIdsSendingManagerProvider.get());
    injectMSinglePlayerHolder(instance, singlePlayerHolderProvider.get());
    injectMGalleryAdapterItemsDelegate(instance, adapterItemsDelegateProvider.get());
    injectMContentFilter(instance, contentFilterProvider.get());
    injectMNativeAdAnalytics(instance, nativeAdAnalyticsProvider.get());
    injectMContentProvider(instance, contentProviderProvider.get());
    injectMItemsProvider(instance, itemsProviderProvider.get());
    injectMItemsData(instance, itemsDataProvider.get());
    injectMKeyboardController(instance, keyboardControllerProvider.get());
    injectMShareController(instance, shareControllerProvider.get());
    injectMOverlayController(instance, overlayControllerProvider.get());
    // The factory is set in step twenty-three. The ViewModels in steps fifty-six and seventy-three
    // do not come from it; they are taken straight from their own providers.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMGalleryContentLoadDispatcher(instance, contentLoadDispatcherProvider.get());
    injectMMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    injectMGallerySnackViewer(instance, snackViewerProvider.get());
    injectMNativeAdFactory(instance, nativeAdFactoryProvider.get());
    injectMRootNavigationController(instance, rootNavigationControllerProvider.get());
    injectMGalleryPagerLimiter(instance, pagerLimiterProvider.get());
    injectMExtraElementItemsGalleryManager(instance, extraElementItemsManagerProvider.get());
    injectMNativeAdLogger(instance, nativeAdLoggerProvider.get());
    // The state repository and the save-id provider are resolved back to back in steps thirty-two
    // and thirty-three.
    injectMStateOrmRepository(instance, stateOrmRepositoryProvider.get());
    injectMGalleryStateSaveIdProvider(instance, stateSaveIdProviderProvider.get());
    injectMFrozenController(instance, frozenControllerProvider.get());
    injectMGalleryViewItemEventListener(instance, viewItemEventListenerProvider.get());
    injectMContentRestoreChecker(instance, contentRestoreCheckerProvider.get());
    injectMPageTransformer(instance, pageTransformerProvider.get());
    injectMPagerScrollNotifier(instance, pagerScrollNotifierProvider.get());
    injectMPageTransformNotifier(instance, pageTransformNotifierProvider.get());
    injectMTopFragmentsController(instance, topFragmentsControllerProvider.get());
    injectMWatchdogNativeAdManager(instance, watchdogNativeAdManagerProvider.get());
    injectMGalleryItemStateController(instance, itemStateControllerProvider.get());
    injectMPagerComponentsHolder(instance, pagerComponentsHolderProvider.get());
    injectMCommentsEventsManager(instance, commentsEventsManagerProvider.get());
    // get() on this provider yields the BannerAdProvider object itself, which the setter stores.
    injectMBannerAdProvider(instance, bannerAdProvider.get());
    injectMTutorialsHelper(instance, tutorialsHelperProvider.get());
    injectMTilingGalleryController(instance, tilingGalleryControllerProvider.get());
    injectMInAppInviteNotificationsController(instance, inAppInviteNotificationsControllerProvider.get());
    injectMGalleryUXStateController(instance, uxStateControllerProvider.get());
    // No get() call here: the Provider is handed over whole, so creating the sliding panel helper
    // is deferred to the fragment. Adding get() would require the setter and the fragment's field
    // to change to the helper type.
    injectMGalleryUXStateSlidingPanelHelperProvider(instance, uxStateSlidingPanelHelperProvider);
    injectMFrequencyStateDao(instance, frequencyStateDaoProvider.get());
    injectMGalleryBlockedUserController(instance, blockedUserControllerProvider.get());
    injectMGalleryTutorialOverlayController(instance, tutorialOverlayControllerProvider.get());
    injectMGalleryLottieAnimationPresenter(instance, lottieAnimationPresenterProvider.get());
    injectMExtendedSlidingPanelListener(instance, extendedSlidingPanelListenerProvider.get());
    // Step fifty-six. The LastActionViewModel comes from its own provider, independent of the
    // factory set earlier.
    injectMLastActionViewModel(instance, lastActionViewModelProvider.get());
    injectMCaptchaBroadcastReceiver(instance, captchaBroadcastReceiverProvider.get());
    injectMContentViewedPositionController(instance, contentViewedPositionControllerProvider.get());
    injectMSideTapController(instance, sideTapControllerProvider.get());
    injectMTapInsteadSwipeCriterion(instance, tapInsteadSwipeCriterionProvider.get());
    injectMTopForSubscribeCriterion(instance, topForSubscribeCriterionProvider.get());
    injectMInterstitialOnStartManager(instance, interstitialOnStartManagerProvider.get());
    injectMIntroViewController(instance, introViewControllerProvider.get());
    injectMIntroManager(instance, introManagerProvider.get());
    injectMLongIntroCriterion(instance, longIntroCriterionProvider.get());
    // Preferences are set in step sixty-six, after the intro view controller, the intro manager
    // and the long intro criterion.
    injectMPrefs(instance, prefsProvider.get());
    injectMVerticalFeedCriterion(instance, verticalFeedCriterionProvider.get());
    injectMNextElementSwipePresenter(instance, nextElementSwipePresenterProvider.get());
    injectMGalleryBottomPanelPresenter(instance, bottomPanelPresenterProvider.get());
    injectMShowSmilesByDefaultCriterion(instance, showSmilesByDefaultCriterionProvider.get());
    injectMGalleryErrorController(instance, errorControllerProvider.get());
    injectMGalleryUIStateProvider(instance, uiStateProvider.get());
    // Step seventy-three. The sharing ViewModel is again taken straight from its provider.
    injectMSharingActionsViewModel(instance, sharingActionsViewModelProvider.get());
    injectMContentSharePopupViewController(instance, contentSharePopupViewControllerProvider.get());
    injectMNativeAdSharePopupViewController(instance, nativeAdSharePopupViewControllerProvider.get());
    injectMCommentsSlidePanelPresenter(instance, commentsSlidePanelPresenterProvider.get());
    injectMTopSlidePanelPresenter(instance, topSlidePanelPresenterProvider.get());
    // The comments fragment controller follows both slide-panel presenters, in step seventy-eight.
    injectMCommentsFragmentController(instance, commentsFragmentControllerProvider.get());
    injectMGalleryItemDecorator(instance, itemDecoratorProvider.get());
    injectMGalleryRecyclerViewHapticManager(instance, recyclerViewHapticManagerProvider.get());
    injectMGalleryPaginationManager(instance, paginationManagerProvider.get());
    injectMPrefetchConfig(instance, prefetchConfigProvider.get());
    // Step eighty-three fills the fragment's app features helper field through the setter that
    // carries a different name from that field.
    injectMIFunnyAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
    injectMGalleryVisibleItemsRangeProvider(instance, visibleItemsRangeProvider.get());
    // The eighty-fifth and final value. Once this returns, every field this injector knows about
    // has been set on the fragment.
    injectMGalleryAdapterItemNativeAdsPlacer(instance, nativeAdsPlacerProvider.get());
  }
}
