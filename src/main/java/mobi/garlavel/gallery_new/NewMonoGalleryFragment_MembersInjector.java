/*
 * Fills the injectable fields of NewMonoGalleryFragment from a fixed set of javax.inject
 * providers. The providers arrive once, through the constructor or the static create factory, and
 * are kept in final fields; nothing is obtained from them until injectMembers runs. injectMembers
 * then calls get on each provider and hands the value to a static setter. It goes through
 * ToolbarFragment_MembersInjector first, then MenuFragment_MembersInjector, then
 * NewGalleryFragment_MembersInjector, and ends with this class's own three setters for fields
 * declared on NewMonoGalleryFragment itself. One dependency is handed over as the provider itself
 * rather than its value, so the fragment resolves it later. The injector keeps no state besides
 * the providers, so one instance can fill any number of fragments.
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
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.PublicationManager;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Implements Dagger's MembersInjector contract for a single fragment type. The field list, the
 * constructor parameters, the create parameters and the calls in injectMembers all follow one
 * order. Adding or removing a dependency therefore means editing all four in step, and adding a
 * static setter below when the field is declared on NewMonoGalleryFragment itself. Every field is
 * final and assigned only in the constructor, so the injector cannot change after it is built.
 */
@DaggerGenerated
public final class NewMonoGalleryFragment_MembersInjector implements MembersInjector<NewMonoGalleryFragment> {
    /**
     * The providers from this one down to doubleBackPressedControllerProvider feed fields set
     * through the toolbar and menu injectors. Their position matches the order in which
     * injectMembers consumes them.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;

    /**
     * The key is the concrete FragmentViewStatesHolderImpl class, not an interface, so the graph
     * must bind exactly this class for injection to resolve.
     */
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

    private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

    /**
     * Provider needs a reference type, so the value is boxed here. injectMembers unboxes it with
     * intValue, so a null from this provider throws NullPointerException during injection instead
     * of leaving a default of 0.
     */
    private final Provider<Integer> toolbarLayoutProvider;

    private final Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider;

    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

    private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

    /**
     * This is the first of the providers whose values go to NewGalleryFragment_MembersInjector
     * setters; that run continues down to nativeAdsPlacerProvider.
     */
    private final Provider<GalleryContentData> contentDataProvider;

    private final Provider<IUnreadsManager> unreadCountersManagerProvider;

    private final Provider<AuthSessionManager> authSessionManagerProvider;

    private final Provider<IContentIdsSendingManager> contentIdsManagerProvider;

    private final Provider<NewSinglePlayerHolder> singlePlayerHolderProvider;

    private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider;

    private final Provider<ContentFilter<GarlaVel>> contentFilterProvider;

    private final Provider<NativeAdAnalytics> nativeAdAnalyticsProvider;

    private final Provider<GalleryContentProvider> contentProviderProvider;

    private final Provider<GalleryItemsProvider> itemsProviderProvider;

    private final Provider<GalleryItemsData> itemsDataProvider;

    private final Provider<KeyboardController> keyboardControllerProvider;

    private final Provider<ShareController> shareControllerProvider;

    private final Provider<NewOverlayController> overlayControllerProvider;

    /**
     * The key is the Factory type nested in androidx ViewModelProvider. The factory object itself
     * is handed to the fragment; no ViewModel is built here.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider;

    private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

    private final Provider<NewGallerySnackViewer> snackViewerProvider;

    private final Provider<NativeAdFactory> nativeAdFactoryProvider;

    private final Provider<RootNavigationController> rootNavigationControllerProvider;

    private final Provider<PagerLimiter> pagerLimiterProvider;

    private final Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider;

    private final Provider<NativeAdLogger> nativeAdLoggerProvider;

    private final Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider;

    private final Provider<NewGalleryStateSaveIdProvider> stateSaveIdProviderProvider;

    private final Provider<NewFrozenController> frozenControllerProvider;

    private final Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider;

    private final Provider<ContentRestoreChecker> contentRestoreCheckerProvider;

    private final Provider<GalleryPageTransformer> pageTransformerProvider;

    private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

    private final Provider<PageTransformNotifier> pageTransformNotifierProvider;

    private final Provider<TopFragmentsController> topFragmentsControllerProvider;

    private final Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider;

    private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

    private final Provider<PagerComponentsHolder> pagerComponentsHolderProvider;

    private final Provider<CommentsEventsManager> commentsEventsManagerProvider;

    private final Provider<BannerAdProvider> bannerAdProviderProvider;

    private final Provider<NewTutorialsHelper> tutorialsHelperProvider;

    private final Provider<TilingGalleryController> tilingGalleryControllerProvider;

    private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider;

    private final Provider<GalleryUXStateController> uxStateControllerProvider;

    /**
     * This provider is never called inside this class. injectMembers passes the provider object
     * on, so no NewGalleryUXStateSlidingPanelHelper is produced during injection, and how many
     * instances the fragment sees later depends on the binding's scope.
     */
    private final Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider;

    private final Provider<FrequencyStateDao> frequencyStateDaoProvider;

    private final Provider<NewGalleryBlockedUserController> blockedUserControllerProvider;

    private final Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider;

    private final Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider;

    private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider;

    /**
     * This ViewModel type is taken straight from the graph through its own provider. It is not
     * built through viewModelFactoryProvider by anything in this class.
     */
    private final Provider<LastActionViewModel> lastActionViewModelProvider;

    private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider;

    private final Provider<ContentViewedPositionController> viewedPositionControllerProvider;

    private final Provider<SideTapController> sideTapControllerProvider;

    private final Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterionProvider;

    private final Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider;

    private final Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider;

    private final Provider<IntroViewController> introViewControllerProvider;

    private final Provider<IntroManager> introManagerProvider;

    private final Provider<LongIntroCriterion> longIntroCriterionProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    private final Provider<NextElementSwipePresenter> nextElementSwipePresenterProvider;

    private final Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider;

    private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider;

    private final Provider<GalleryErrorController> errorControllerProvider;

    private final Provider<GalleryUIStateProvider> uiStateProviderProvider;

    /**
     * Like lastActionViewModelProvider, this ViewModel is supplied directly by the graph,
     * independent of the factory stored above.
     */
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

    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    private final Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider;

    /**
     * The key is the full parameterised type NativeAdsPlacer<GalleryAdapterItem>, so a placer
     * bound for another item type does not satisfy it. This is the last provider routed through
     * NewGalleryFragment_MembersInjector.
     */
    private final Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider;

    /**
     * The last three providers feed fields declared on NewMonoGalleryFragment itself. The static
     * setters at the bottom of this class apply them at the very end of injectMembers.
     */
    private final Provider<PublicationManager> publicationManagerProvider;

    private final Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

    private final Provider<CommentShowController> commentShowControllerProvider;

    /**
     * The constructor only stores the providers and calls get on none of them, so building the
     * injector creates nothing in the graph. Each parameter has a distinct type argument, so
     * swapping two arguments fails to compile rather than wiring the wrong object. A null provider
     * is stored without complaint and only fails when injectMembers calls get on it.
     */
    public NewMonoGalleryFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<PopupQueuePresenter> popupQueuePresenterProvider, Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider, Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider, Provider<DoubleBackPressedController> doubleBackPressedControllerProvider, Provider<GalleryContentData> contentDataProvider, Provider<IUnreadsManager> unreadCountersManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<IContentIdsSendingManager> contentIdsManagerProvider, Provider<NewSinglePlayerHolder> singlePlayerHolderProvider, Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider, Provider<ContentFilter<GarlaVel>> contentFilterProvider, Provider<NativeAdAnalytics> nativeAdAnalyticsProvider, Provider<GalleryContentProvider> contentProviderProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<GalleryItemsData> itemsDataProvider, Provider<KeyboardController> keyboardControllerProvider, Provider<ShareController> shareControllerProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider, Provider<MenuCacheRepository> menuCacheRepositoryProvider, Provider<NewGallerySnackViewer> snackViewerProvider, Provider<NativeAdFactory> nativeAdFactoryProvider, Provider<RootNavigationController> rootNavigationControllerProvider, Provider<PagerLimiter> pagerLimiterProvider, Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider, Provider<NativeAdLogger> nativeAdLoggerProvider, Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider, Provider<NewGalleryStateSaveIdProvider> stateSaveIdProviderProvider, Provider<NewFrozenController> frozenControllerProvider, Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider, Provider<ContentRestoreChecker> contentRestoreCheckerProvider, Provider<GalleryPageTransformer> pageTransformerProvider, Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider, Provider<PageTransformNotifier> pageTransformNotifierProvider, Provider<TopFragmentsController> topFragmentsControllerProvider, Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider, Provider<GalleryItemStateController> galleryItemStateControllerProvider, Provider<PagerComponentsHolder> pagerComponentsHolderProvider, Provider<CommentsEventsManager> commentsEventsManagerProvider, Provider<BannerAdProvider> bannerAdProviderProvider, Provider<NewTutorialsHelper> tutorialsHelperProvider, Provider<TilingGalleryController> tilingGalleryControllerProvider, Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider, Provider<GalleryUXStateController> uxStateControllerProvider, Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider, Provider<FrequencyStateDao> frequencyStateDaoProvider, Provider<NewGalleryBlockedUserController> blockedUserControllerProvider, Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider, Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider, Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider, Provider<ContentViewedPositionController> viewedPositionControllerProvider, Provider<SideTapController> sideTapControllerProvider, Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterionProvider, Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider, Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider, Provider<IntroViewController> introViewControllerProvider, Provider<IntroManager> introManagerProvider, Provider<LongIntroCriterion> longIntroCriterionProvider, Provider<Prefs> prefsProvider, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<NextElementSwipePresenter> nextElementSwipePresenterProvider, Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider, Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider, Provider<GalleryErrorController> errorControllerProvider, Provider<GalleryUIStateProvider> uiStateProviderProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider, Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider, Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider, Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider, Provider<CommentsFragmentController> commentsFragmentControllerProvider, Provider<GalleryItemDecorator> itemDecoratorProvider, Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManagerProvider, Provider<GalleryPaginationManager> paginationManagerProvider, Provider<PrefetchConfig> prefetchConfigProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider, Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider, Provider<PublicationManager> publicationManagerProvider, Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider, Provider<CommentShowController> commentShowControllerProvider) {
        // Each assignment mirrors one parameter. Because every field is final, Java rejects the
        // class if a new field is declared but not assigned here, which stops a provider from
        // being forgotten.
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.navigationControllerProxyProvider = navigationControllerProxyProvider;
        this.popupQueuePresenterProvider = popupQueuePresenterProvider;
        this.toolbarLayoutProvider = toolbarLayoutProvider;
        this.fragmentAppearedProviderProvider = fragmentAppearedProviderProvider;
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
        this.galleryItemStateControllerProvider = galleryItemStateControllerProvider;
        this.pagerComponentsHolderProvider = pagerComponentsHolderProvider;
        this.commentsEventsManagerProvider = commentsEventsManagerProvider;
        this.bannerAdProviderProvider = bannerAdProviderProvider;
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
        this.viewedPositionControllerProvider = viewedPositionControllerProvider;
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
        this.uiStateProviderProvider = uiStateProviderProvider;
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
        this.visibleItemsRangeProviderProvider = visibleItemsRangeProviderProvider;
        this.nativeAdsPlacerProvider = nativeAdsPlacerProvider;
        this.publicationManagerProvider = publicationManagerProvider;
        this.studioAnalyticsManagerProvider = studioAnalyticsManagerProvider;
        this.commentShowControllerProvider = commentShowControllerProvider;
    }

    /**
     * Static factory with exactly the constructor's parameter order. It returns the
     * MembersInjector interface type, so callers depend only on injectMembers. Each call builds a
     * new injector around the providers it is given.
     */
    public static MembersInjector<NewMonoGalleryFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<PopupQueuePresenter> popupQueuePresenterProvider, Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider, Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider, Provider<DoubleBackPressedController> doubleBackPressedControllerProvider, Provider<GalleryContentData> contentDataProvider, Provider<IUnreadsManager> unreadCountersManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<IContentIdsSendingManager> contentIdsManagerProvider, Provider<NewSinglePlayerHolder> singlePlayerHolderProvider, Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider, Provider<ContentFilter<GarlaVel>> contentFilterProvider, Provider<NativeAdAnalytics> nativeAdAnalyticsProvider, Provider<GalleryContentProvider> contentProviderProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<GalleryItemsData> itemsDataProvider, Provider<KeyboardController> keyboardControllerProvider, Provider<ShareController> shareControllerProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider, Provider<MenuCacheRepository> menuCacheRepositoryProvider, Provider<NewGallerySnackViewer> snackViewerProvider, Provider<NativeAdFactory> nativeAdFactoryProvider, Provider<RootNavigationController> rootNavigationControllerProvider, Provider<PagerLimiter> pagerLimiterProvider, Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider, Provider<NativeAdLogger> nativeAdLoggerProvider, Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider, Provider<NewGalleryStateSaveIdProvider> stateSaveIdProviderProvider, Provider<NewFrozenController> frozenControllerProvider, Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider, Provider<ContentRestoreChecker> contentRestoreCheckerProvider, Provider<GalleryPageTransformer> pageTransformerProvider, Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider, Provider<PageTransformNotifier> pageTransformNotifierProvider, Provider<TopFragmentsController> topFragmentsControllerProvider, Provider<WatchdogNativeAdManager> watchdogNativeAdManagerProvider, Provider<GalleryItemStateController> galleryItemStateControllerProvider, Provider<PagerComponentsHolder> pagerComponentsHolderProvider, Provider<CommentsEventsManager> commentsEventsManagerProvider, Provider<BannerAdProvider> bannerAdProviderProvider, Provider<NewTutorialsHelper> tutorialsHelperProvider, Provider<TilingGalleryController> tilingGalleryControllerProvider, Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider, Provider<GalleryUXStateController> uxStateControllerProvider, Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider, Provider<FrequencyStateDao> frequencyStateDaoProvider, Provider<NewGalleryBlockedUserController> blockedUserControllerProvider, Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider, Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider, Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider, Provider<ContentViewedPositionController> viewedPositionControllerProvider, Provider<SideTapController> sideTapControllerProvider, Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterionProvider, Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider, Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider, Provider<IntroViewController> introViewControllerProvider, Provider<IntroManager> introManagerProvider, Provider<LongIntroCriterion> longIntroCriterionProvider, Provider<Prefs> prefsProvider, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<NextElementSwipePresenter> nextElementSwipePresenterProvider, Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider, Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider, Provider<GalleryErrorController> errorControllerProvider, Provider<GalleryUIStateProvider> uiStateProviderProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider, Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider, Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider, Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider, Provider<CommentsFragmentController> commentsFragmentControllerProvider, Provider<GalleryItemDecorator> itemDecoratorProvider, Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManagerProvider, Provider<GalleryPaginationManager> paginationManagerProvider, Provider<PrefetchConfig> prefetchConfigProvider, Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider, Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider, Provider<PublicationManager> publicationManagerProvider, Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider, Provider<CommentShowController> commentShowControllerProvider) {
        // Arguments are forwarded position for position. With the distinct type arguments, a
        // reordering here is also a compile error rather than a silent miswiring.
        return new NewMonoGalleryFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProviderProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, contentDataProvider, unreadCountersManagerProvider, authSessionManagerProvider, contentIdsManagerProvider, singlePlayerHolderProvider, galleryAdapterItemsDelegateProvider, contentFilterProvider, nativeAdAnalyticsProvider, contentProviderProvider, itemsProviderProvider, itemsDataProvider, keyboardControllerProvider, shareControllerProvider, overlayControllerProvider, viewModelFactoryProvider, contentLoadDispatcherProvider, menuCacheRepositoryProvider, snackViewerProvider, nativeAdFactoryProvider, rootNavigationControllerProvider, pagerLimiterProvider, extraElementItemsManagerProvider, nativeAdLoggerProvider, stateOrmRepositoryProvider, stateSaveIdProviderProvider, frozenControllerProvider, viewItemEventListenerProvider, contentRestoreCheckerProvider, pageTransformerProvider, pagerScrollNotifierProvider, pageTransformNotifierProvider, topFragmentsControllerProvider, watchdogNativeAdManagerProvider, galleryItemStateControllerProvider, pagerComponentsHolderProvider, commentsEventsManagerProvider, bannerAdProviderProvider, tutorialsHelperProvider, tilingGalleryControllerProvider, inAppInviteNotificationsControllerProvider, uxStateControllerProvider, uxStateSlidingPanelHelperProvider, frequencyStateDaoProvider, blockedUserControllerProvider, tutorialOverlayControllerProvider, lottieAnimationPresenterProvider, extendedSlidingPanelListenerProvider, lastActionViewModelProvider, captchaBroadcastReceiverProvider, viewedPositionControllerProvider, sideTapControllerProvider, tapInsteadSwipeCriterionProvider, topForSubscribeCriterionProvider, interstitialOnStartManagerProvider, introViewControllerProvider, introManagerProvider, longIntroCriterionProvider, prefsProvider, verticalFeedCriterionProvider, nextElementSwipePresenterProvider, bottomPanelPresenterProvider, showSmilesByDefaultCriterionProvider, errorControllerProvider, uiStateProviderProvider, sharingActionsViewModelProvider, contentSharePopupViewControllerProvider, nativeAdSharePopupViewControllerProvider, commentsSlidePanelPresenterProvider, topSlidePanelPresenterProvider, commentsFragmentControllerProvider, itemDecoratorProvider, recyclerViewHapticManagerProvider, paginationManagerProvider, prefetchConfigProvider, appFeaturesHelperProvider, visibleItemsRangeProviderProvider, nativeAdsPlacerProvider, publicationManagerProvider, studioAnalyticsManagerProvider, commentShowControllerProvider);
    }

    /**
     * Resolves each provider at the moment of injection and writes the result into the fragment,
     * in the same order as the field list. The work is synchronous, so the fragment is fully
     * populated only after this returns; fragment code that reads these fields must run
     * afterwards. If any get call throws, the method stops there, with the earlier fields already
     * assigned and the later ones untouched.
     */
    @Override
    public void injectMembers(NewMonoGalleryFragment instance) {
        // Toolbar-level fields are written first, through static setters that receive the fragment
        // instance directly.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, this.fragmentViewStatesHolderProvider.get());
        // Menu-level fields follow, again through static setters of another injector that take the
        // same fragment instance.
        MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, this.navigationControllerProxyProvider.get());
        MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, this.popupQueuePresenterProvider.get());
        // The boxed Integer is unwrapped before it is handed on, so the setter receives a
        // primitive int. If the provider returned null, the NullPointerException here would also
        // prevent every later field from being set.
        MenuFragment_MembersInjector.injectMToolbarLayout(instance, this.toolbarLayoutProvider.get().intValue());
        MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, this.fragmentAppearedProviderProvider.get());
        MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, this.menuBadgeToolbarControllerProvider.get());
        MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, this.doubleBackPressedControllerProvider.get());
        // From here until the last three calls, values go through
        // NewGalleryFragment_MembersInjector. Several setter names differ from the provider fields
        // that feed them. For example, viewItemEventListenerProvider feeds
        // injectMGalleryViewItemEventListener and pagerLimiterProvider feeds
        // injectMGalleryPagerLimiter, so match them by argument, not by name.
        NewGalleryFragment_MembersInjector.injectMContentData(instance, this.contentDataProvider.get());
        NewGalleryFragment_MembersInjector.injectMUnreadCountersManager(instance, this.unreadCountersManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMAuthSessionManager(instance, this.authSessionManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentIdsManager(instance, this.contentIdsManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMSinglePlayerHolder(instance, this.singlePlayerHolderProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemsDelegate(instance, this.galleryAdapterItemsDelegateProvider.get());
        // The dependency is keyed by its full generic type, ContentFilter<GarlaVel>. A binding for
        // ContentFilter with another type argument does not satisfy it.
        NewGalleryFragment_MembersInjector.injectMContentFilter(instance, this.contentFilterProvider.get());
        NewGalleryFragment_MembersInjector.injectMNativeAdAnalytics(instance, this.nativeAdAnalyticsProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentProvider(instance, this.contentProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMItemsProvider(instance, this.itemsProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMItemsData(instance, this.itemsDataProvider.get());
        NewGalleryFragment_MembersInjector.injectMKeyboardController(instance, this.keyboardControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMShareController(instance, this.shareControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMOverlayController(instance, this.overlayControllerProvider.get());
        // The factory is set on its own. The two ViewModels injected further down come directly
        // from their providers, not through this factory.
        NewGalleryFragment_MembersInjector.injectMViewModelFactory(instance, this.viewModelFactoryProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryContentLoadDispatcher(instance, this.contentLoadDispatcherProvider.get());
        NewGalleryFragment_MembersInjector.injectMMenuCacheRepository(instance, this.menuCacheRepositoryProvider.get());
        NewGalleryFragment_MembersInjector.injectMGallerySnackViewer(instance, this.snackViewerProvider.get());
        NewGalleryFragment_MembersInjector.injectMNativeAdFactory(instance, this.nativeAdFactoryProvider.get());
        NewGalleryFragment_MembersInjector.injectMRootNavigationController(instance, this.rootNavigationControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryPagerLimiter(instance, this.pagerLimiterProvider.get());
        // extraElementItemsManagerProvider, typed by the ExtraElementItemsManagerInterface
        // interface, feeds the setter named injectMExtraElementItemsGalleryManager. Only the
        // argument ties the two together.
        NewGalleryFragment_MembersInjector.injectMExtraElementItemsGalleryManager(instance, this.extraElementItemsManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMNativeAdLogger(instance, this.nativeAdLoggerProvider.get());
        NewGalleryFragment_MembersInjector.injectMStateOrmRepository(instance, this.stateOrmRepositoryProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryStateSaveIdProvider(instance, this.stateSaveIdProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMFrozenController(instance, this.frozenControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryViewItemEventListener(instance, this.viewItemEventListenerProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentRestoreChecker(instance, this.contentRestoreCheckerProvider.get());
        NewGalleryFragment_MembersInjector.injectMPageTransformer(instance, this.pageTransformerProvider.get());
        NewGalleryFragment_MembersInjector.injectMPagerScrollNotifier(instance, this.pagerScrollNotifierProvider.get());
        NewGalleryFragment_MembersInjector.injectMPageTransformNotifier(instance, this.pageTransformNotifierProvider.get());
        NewGalleryFragment_MembersInjector.injectMTopFragmentsController(instance, this.topFragmentsControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMWatchdogNativeAdManager(instance, this.watchdogNativeAdManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryItemStateController(instance, this.galleryItemStateControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMPagerComponentsHolder(instance, this.pagerComponentsHolderProvider.get());
        NewGalleryFragment_MembersInjector.injectMCommentsEventsManager(instance, this.commentsEventsManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMBannerAdProvider(instance, this.bannerAdProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMTutorialsHelper(instance, this.tutorialsHelperProvider.get());
        NewGalleryFragment_MembersInjector.injectMTilingGalleryController(instance, this.tilingGalleryControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMInAppInviteNotificationsController(instance, this.inAppInviteNotificationsControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryUXStateController(instance, this.uxStateControllerProvider.get());
        // Unlike every other line, this passes the provider itself rather than provider.get().
        // Injection therefore builds no helper, and the fragment gets one only when it calls get.
        // A null provider here would be stored silently, while a null provider elsewhere fails at
        // its get call.
        NewGalleryFragment_MembersInjector.injectMGalleryUXStateSlidingPanelHelperProvider(instance, this.uxStateSlidingPanelHelperProvider);
        NewGalleryFragment_MembersInjector.injectMFrequencyStateDao(instance, this.frequencyStateDaoProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryBlockedUserController(instance, this.blockedUserControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryTutorialOverlayController(instance, this.tutorialOverlayControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryLottieAnimationPresenter(instance, this.lottieAnimationPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMExtendedSlidingPanelListener(instance, this.extendedSlidingPanelListenerProvider.get());
        NewGalleryFragment_MembersInjector.injectMLastActionViewModel(instance, this.lastActionViewModelProvider.get());
        NewGalleryFragment_MembersInjector.injectMCaptchaBroadcastReceiver(instance, this.captchaBroadcastReceiverProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentViewedPositionController(instance, this.viewedPositionControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMSideTapController(instance, this.sideTapControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMTapInsteadSwipeCriterion(instance, this.tapInsteadSwipeCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMTopForSubscribeCriterion(instance, this.topForSubscribeCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMInterstitialOnStartManager(instance, this.interstitialOnStartManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMIntroViewController(instance, this.introViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMIntroManager(instance, this.introManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMLongIntroCriterion(instance, this.longIntroCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMPrefs(instance, this.prefsProvider.get());
        NewGalleryFragment_MembersInjector.injectMVerticalFeedCriterion(instance, this.verticalFeedCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMNextElementSwipePresenter(instance, this.nextElementSwipePresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryBottomPanelPresenter(instance, this.bottomPanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMShowSmilesByDefaultCriterion(instance, this.showSmilesByDefaultCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryErrorController(instance, this.errorControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryUIStateProvider(instance, this.uiStateProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMSharingActionsViewModel(instance, this.sharingActionsViewModelProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentSharePopupViewController(instance, this.contentSharePopupViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMNativeAdSharePopupViewController(instance, this.nativeAdSharePopupViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMCommentsSlidePanelPresenter(instance, this.commentsSlidePanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMTopSlidePanelPresenter(instance, this.topSlidePanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMCommentsFragmentController(instance, this.commentsFragmentControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryItemDecorator(instance, this.itemDecoratorProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryRecyclerViewHapticManager(instance, this.recyclerViewHapticManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryPaginationManager(instance, this.paginationManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMPrefetchConfig(instance, this.prefetchConfigProvider.get());
        // The setter name here does not follow the appFeaturesHelperProvider field name. The
        // argument alone fixes the pairing, so keep them together when renaming either side.
        NewGalleryFragment_MembersInjector.injectMIFunnyAppFeaturesHelper(instance, this.appFeaturesHelperProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryVisibleItemsRangeProvider(instance, this.visibleItemsRangeProviderProvider.get());
        // This is the last setter of NewGalleryFragment_MembersInjector; its argument is typed by
        // the parameterised placer key.
        NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemNativeAdsPlacer(instance, this.nativeAdsPlacerProvider.get());
        // The final three calls use this class's own static setters, unqualified because they are
        // members of this class. They run after the setters of the other three injectors, so these
        // three fields are the last ones written.
        injectMPublicationManager(instance, this.publicationManagerProvider.get());
        injectMStudioAnalyticsManager(instance, this.studioAnalyticsManagerProvider.get());
        injectCommentShowController(instance, this.commentShowControllerProvider.get());
    }

    /**
     * Writes the field directly, with no null check, so the fragment holds exactly the reference
     * passed in. The annotation names the fully qualified field this setter targets, so renaming
     * the field means updating that string too. Being public and static, the setter can be called
     * without an injector instance.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.mPublicationManager")
    public static void injectMPublicationManager(NewMonoGalleryFragment instance, PublicationManager mPublicationManager) {
        // The assignment reaches the field from this class in the same package, so the field must
        // not be private; making it private would stop this line from compiling.
        instance.mPublicationManager = mPublicationManager;
    }

    /**
     * Same pattern as the setter above: a direct assignment of the given StudioAnalyticsManager
     * with no check, tied to the field named in the annotation.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.mStudioAnalyticsManager")
    public static void injectMStudioAnalyticsManager(NewMonoGalleryFragment instance, StudioAnalyticsManager mStudioAnalyticsManager) {
        instance.mStudioAnalyticsManager = mStudioAnalyticsManager;
    }

    /**
     * Unlike the two setters above, the target field's name carries no leading m, and the
     * annotation string names commentShowController to match. A rename has to change the field,
     * this string and the assignment together.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.commentShowController")
    public static void injectCommentShowController(NewMonoGalleryFragment instance, CommentShowController commentShowController) {
        instance.commentShowController = commentShowController;
    }
}
