/*
 * Fills an existing NewSubscriptionsFragment with its dependencies, following Dagger's
 * MembersInjector contract: it injects into an object that already exists rather than constructing
 * one. The constructor, or the static create factory that forwards to it, only stores 96
 * javax.inject Provider objects and calls none of them. injectMembers then walks those providers
 * in one fixed sequence and passes each result to a static setter. The setters come from the
 * ToolbarFragment, MenuFragment, NewGalleryFragment and NewMenuGalleryFragment injectors first,
 * then from the seven setters declared here for fields of NewSubscriptionsFragment itself. One
 * provider is handed to the fragment unresolved instead of being asked for a value.
 */
package mobi.garlavel.gallery_new.subscriptions;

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
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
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
import mobi.garlavel.gallery.intro.ILongIntroViewController;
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
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Each Provider field is read by exactly one statement in injectMembers. Field declaration order,
 * constructor parameter order, constructor assignment order and the order of the injectMembers
 * calls all line up, so a field can be traced from its constructor position straight to its
 * setter. When adding a dependency, insert it at the same relative position in all four places,
 * and in create, to keep that alignment.
 */
@DaggerGenerated
public final class NewSubscriptionsFragment_MembersInjector implements MembersInjector<NewSubscriptionsFragment> {
    /**
     * This pair feeds the two setters of the ToolbarFragment injector, the first group that
     * injectMembers fills. The six providers after it, up to doubleBackPressedControllerProvider,
     * feed the MenuFragment injector's setters.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;
    private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;
    /**
     * Provider needs an object type argument, so the layout value is kept boxed here.
     * injectMembers unwraps it with intValue() before calling a setter that takes a primitive int.
     * A provider that returned null would therefore throw a NullPointerException at that point,
     * and every later field would stay unset.
     */
    private final Provider<Integer> toolbarLayoutProvider;
    private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;
    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;
    private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;
    /**
     * From this field through galleryAdapterItemNativeAdsPlacerProvider, 77 providers feed the
     * NewGalleryFragment injector's setters, one setter per provider. This is the largest of the
     * five groups.
     */
    private final Provider<GalleryContentData> contentDataProvider;
    private final Provider<IUnreadsManager> unreadCountersManagerProvider;
    private final Provider<AuthSessionManager> authSessionManagerProvider;
    private final Provider<IContentIdsSendingManager> contentIdsManagerProvider;
    private final Provider<NewSinglePlayerHolder> singlePlayerHolderProvider;
    private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider;
    /**
     * The type argument is part of the binding key. Only a binding for ContentFilter of GarlaVel
     * satisfies this provider, not a ContentFilter bound for some other element type.
     */
    private final Provider<ContentFilter<GarlaVel>> contentFilterProvider;
    private final Provider<NativeAdAnalytics> nativeAdAnalyticsProvider;
    private final Provider<GalleryContentProvider> contentProvider;
    private final Provider<GalleryItemsProvider> itemsProviderProvider;
    private final Provider<GalleryItemsData> itemsDataProvider;
    private final Provider<KeyboardController> keyboardControllerProvider;
    private final Provider<ShareController> shareControllerProvider;
    private final Provider<NewOverlayController> overlayControllerProvider;
    /**
     * This AndroidX ViewModelProvider.Factory is the 23rd constructor parameter. It is also the
     * first argument that create receives under the bare name provider rather than a descriptive
     * name. That naming break is where create's parameter numbering starts to differ from the
     * constructor's.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider;
    private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;
    private final Provider<NewGallerySnackViewer> gallerySnackViewerProvider;
    private final Provider<NativeAdFactory> nativeAdFactoryProvider;
    private final Provider<RootNavigationController> rootNavigationControllerProvider;
    private final Provider<PagerLimiter> galleryPagerLimiterProvider;
    private final Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider;
    private final Provider<NativeAdLogger> nativeAdLoggerProvider;
    private final Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider;
    private final Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider;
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
    private final Provider<BannerAdProvider> bannerAdProviderProvider;
    private final Provider<NewTutorialsHelper> tutorialsHelperProvider;
    private final Provider<TilingGalleryController> tilingGalleryControllerProvider;
    private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider;
    private final Provider<GalleryUXStateController> galleryUXStateControllerProvider;
    /**
     * This is the only field whose value never passes through get() inside injectMembers. The
     * Provider itself goes to the fragment, so no helper instance exists at injection time. An
     * instance appears only when the fragment later calls get(). Whether repeated calls return one
     * shared instance or fresh ones depends on how the binding is scoped.
     */
    private final Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider;
    private final Provider<FrequencyStateDao> frequencyStateDaoProvider;
    private final Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider;
    private final Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider;
    private final Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider;
    private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider;
    private final Provider<LastActionViewModel> lastActionViewModelProvider;
    private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider;
    private final Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;
    private final Provider<SideTapController> sideTapControllerProvider;
    private final Provider<TapInsteadSwipeCriterion> tapInsteadSwipeCriterionProvider;
    /**
     * This is the first of two providers with the same TopForSubscribeCriterion type. This one
     * reaches the NewGalleryFragment injector's setter. The other,
     * topForSubscribeCriterionProvider, reaches this class's own setter. Because the types match,
     * swapping the two in a constructor or create call would still compile and would silently
     * cross the wiring. No other pair of parameters shares a type.
     */
    private final Provider<TopForSubscribeCriterion> galleryTopForSubscribeCriterionProvider;
    private final Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider;
    private final Provider<IntroViewController> introViewControllerProvider;
    private final Provider<IntroManager> introManagerProvider;
    private final Provider<LongIntroCriterion> longIntroCriterionProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    private final Provider<NextElementSwipePresenter> nextElementSwipePresenterProvider;
    private final Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider;
    private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider;
    private final Provider<GalleryErrorController> galleryErrorControllerProvider;
    private final Provider<GalleryUIStateProvider> galleryUIStateProviderProvider;
    private final Provider<SharingActionsViewModel> sharingActionsViewModelProvider;
    private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;
    private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider;
    private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider;
    private final Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider;
    private final Provider<CommentsFragmentController> commentsFragmentControllerProvider;
    private final Provider<GalleryItemDecorator> galleryItemDecoratorProvider;
    private final Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider;
    private final Provider<GalleryPaginationManager> galleryPaginationManagerProvider;
    private final Provider<PrefetchConfig> prefetchConfigProvider;
    /**
     * The setter in injectMembers that receives this provider's value carries a different name
     * from this field. When tracing where the helper ends up, search by that setter's name, not by
     * the field name.
     */
    private final Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider;
    private final Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider;
    /**
     * This placer is the last of the 77 NewGalleryFragment dependencies. Like ContentFilter above,
     * its binding key includes the type argument, here GalleryAdapterItem.
     */
    private final Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider;
    /**
     * These four providers, through banPopupControllerProvider, feed the NewMenuGalleryFragment
     * injector's setters. That group runs after every NewGalleryFragment setter and before this
     * class's own setters.
     */
    private final Provider<NotificationCounterManagerDelegate> counterManagerDelegateProvider;
    private final Provider<ILongIntroViewController> longIntroViewControllerProvider;
    private final Provider<MenuActionsDirector> menuActionsDirectorProvider;
    private final Provider<BanPopupController> banPopupControllerProvider;
    private final Provider<Boolean> unreadSubscriptionCriterionProvider;
    /**
     * Together with unreadSubscriptionCriterionProvider above, the providers from here to the end
     * of the list fill the seven fields that NewSubscriptionsFragment declares itself. They go
     * through the static setters in this class rather than another injector's.
     */
    private final Provider<IUnreadContentCounterViewController> unreadCounterViewControllerProvider;
    private final Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider;
    private final Provider<RenameSubscribeToFollowCriterion> renameSubscribeToFollowCriterionProvider;
    private final Provider<IFeaturedCollectiveTabsToolbarController> featuredCollectiveTabsToolbarControllerProvider;
    /**
     * This is the second TopForSubscribeCriterion provider, the 95th constructor parameter. It is
     * independent of galleryTopForSubscribeCriterionProvider at position 61, and its value lands
     * in NewSubscriptionsFragment.mTopForSubscribeCriterion.
     */
    private final Provider<TopForSubscribeCriterion> topForSubscribeCriterionProvider;
    private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

    /**
     * The parameters are positional: provider is the 1st, and each providerN is the Nth, matching
     * the Nth field in declaration order. Nothing is resolved here, so building the injector
     * creates no dependency instance. The arguments are stored as given. A null provider shows up
     * only as a NullPointerException when injectMembers later calls get() on it.
     */
    public NewSubscriptionsFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<NavigationControllerProxy> provider3, Provider<PopupQueuePresenter> provider4, Provider<Integer> provider5, Provider<FragmentAppearedProvider> provider6, Provider<MenuBadgeToolbarController> provider7, Provider<DoubleBackPressedController> provider8, Provider<GalleryContentData> provider9, Provider<IUnreadsManager> provider10, Provider<AuthSessionManager> provider11, Provider<IContentIdsSendingManager> provider12, Provider<NewSinglePlayerHolder> provider13, Provider<NewGalleryAdapterItemsDelegate> provider14, Provider<ContentFilter<GarlaVel>> provider15, Provider<NativeAdAnalytics> provider16, Provider<GalleryContentProvider> provider17, Provider<GalleryItemsProvider> provider18, Provider<GalleryItemsData> provider19, Provider<KeyboardController> provider20, Provider<ShareController> provider21, Provider<NewOverlayController> provider22, Provider<ViewModelProvider.Factory> provider23, Provider<NewGalleryContentLoadDispatcher> provider24, Provider<MenuCacheRepository> provider25, Provider<NewGallerySnackViewer> provider26, Provider<NativeAdFactory> provider27, Provider<RootNavigationController> provider28, Provider<PagerLimiter> provider29, Provider<ExtraElementItemsManagerInterface> provider30, Provider<NativeAdLogger> provider31, Provider<GalleryStateOrmRepository> provider32, Provider<NewGalleryStateSaveIdProvider> provider33, Provider<NewFrozenController> provider34, Provider<NewGalleryViewItemEventListener> provider35, Provider<ContentRestoreChecker> provider36, Provider<GalleryPageTransformer> provider37, Provider<NewPagerScrollNotifier> provider38, Provider<PageTransformNotifier> provider39, Provider<TopFragmentsController> provider40, Provider<WatchdogNativeAdManager> provider41, Provider<GalleryItemStateController> provider42, Provider<PagerComponentsHolder> provider43, Provider<CommentsEventsManager> provider44, Provider<BannerAdProvider> provider45, Provider<NewTutorialsHelper> provider46, Provider<TilingGalleryController> provider47, Provider<InAppInviteNotificationsController> provider48, Provider<GalleryUXStateController> provider49, Provider<NewGalleryUXStateSlidingPanelHelper> provider50, Provider<FrequencyStateDao> provider51, Provider<NewGalleryBlockedUserController> provider52, Provider<GalleryTutorialOverlayController> provider53, Provider<GalleryLottieAnimationPresenter> provider54, Provider<NewExtendedSlidingPanelListener> provider55, Provider<LastActionViewModel> provider56, Provider<CaptchaBroadcastReceiver> provider57, Provider<ContentViewedPositionController> provider58, Provider<SideTapController> provider59, Provider<TapInsteadSwipeCriterion> provider60, Provider<TopForSubscribeCriterion> provider61, Provider<InterstitialOnStartManager> provider62, Provider<IntroViewController> provider63, Provider<IntroManager> provider64, Provider<LongIntroCriterion> provider65, Provider<Prefs> provider66, Provider<VerticalFeedCriterion> provider67, Provider<NextElementSwipePresenter> provider68, Provider<GalleryBottomPanelPresenter> provider69, Provider<ShowSmilesByDefaultCriterion> provider70, Provider<GalleryErrorController> provider71, Provider<GalleryUIStateProvider> provider72, Provider<SharingActionsViewModel> provider73, Provider<ContentSharePopupViewController> provider74, Provider<NativeAdSharePopupViewController> provider75, Provider<CommentsSlidePanelPresenter> provider76, Provider<TopSlidePanelPresenter> provider77, Provider<CommentsFragmentController> provider78, Provider<GalleryItemDecorator> provider79, Provider<GalleryRecyclerViewHapticManager> provider80, Provider<GalleryPaginationManager> provider81, Provider<PrefetchConfig> provider82, Provider<GarlaVelAppFeaturesHelper> provider83, Provider<GalleryVisibleItemsRangeProvider> provider84, Provider<NativeAdsPlacer<GalleryAdapterItem>> provider85, Provider<NotificationCounterManagerDelegate> provider86, Provider<ILongIntroViewController> provider87, Provider<MenuActionsDirector> provider88, Provider<BanPopupController> provider89, Provider<Boolean> provider90, Provider<IUnreadContentCounterViewController> provider91, Provider<IUnreadProgressBarViewController> provider92, Provider<RenameSubscribeToFollowCriterion> provider93, Provider<IFeaturedCollectiveTabsToolbarController> provider94, Provider<TopForSubscribeCriterion> provider95, Provider<ProfileUpdateHelper> provider96) {
        // From this first assignment on, the Nth parameter goes to the Nth field. For example,
        // provider5 lands in toolbarLayoutProvider and provider96 in profileUpdateHelperProvider.
        this.toolbarControllerProvider = provider;
        this.fragmentViewStatesHolderProvider = provider2;
        this.navigationControllerProxyProvider = provider3;
        this.popupQueuePresenterProvider = provider4;
        this.toolbarLayoutProvider = provider5;
        this.fragmentAppearedProvider = provider6;
        this.menuBadgeToolbarControllerProvider = provider7;
        this.doubleBackPressedControllerProvider = provider8;
        this.contentDataProvider = provider9;
        this.unreadCountersManagerProvider = provider10;
        this.authSessionManagerProvider = provider11;
        this.contentIdsManagerProvider = provider12;
        this.singlePlayerHolderProvider = provider13;
        this.galleryAdapterItemsDelegateProvider = provider14;
        this.contentFilterProvider = provider15;
        this.nativeAdAnalyticsProvider = provider16;
        this.contentProvider = provider17;
        this.itemsProviderProvider = provider18;
        this.itemsDataProvider = provider19;
        this.keyboardControllerProvider = provider20;
        this.shareControllerProvider = provider21;
        this.overlayControllerProvider = provider22;
        // This slot receives the ViewModel factory. Through create it arrives from the parameter
        // named plainly provider, which is create's 23rd argument.
        this.viewModelFactoryProvider = provider23;
        this.galleryContentLoadDispatcherProvider = provider24;
        this.menuCacheRepositoryProvider = provider25;
        this.gallerySnackViewerProvider = provider26;
        this.nativeAdFactoryProvider = provider27;
        this.rootNavigationControllerProvider = provider28;
        this.galleryPagerLimiterProvider = provider29;
        this.extraElementItemsGalleryManagerProvider = provider30;
        this.nativeAdLoggerProvider = provider31;
        this.stateOrmRepositoryProvider = provider32;
        this.galleryStateSaveIdProviderProvider = provider33;
        this.frozenControllerProvider = provider34;
        this.galleryViewItemEventListenerProvider = provider35;
        this.contentRestoreCheckerProvider = provider36;
        this.pageTransformerProvider = provider37;
        this.pagerScrollNotifierProvider = provider38;
        this.pageTransformNotifierProvider = provider39;
        this.topFragmentsControllerProvider = provider40;
        this.watchdogNativeAdManagerProvider = provider41;
        this.galleryItemStateControllerProvider = provider42;
        this.pagerComponentsHolderProvider = provider43;
        this.commentsEventsManagerProvider = provider44;
        this.bannerAdProviderProvider = provider45;
        this.tutorialsHelperProvider = provider46;
        this.tilingGalleryControllerProvider = provider47;
        this.inAppInviteNotificationsControllerProvider = provider48;
        this.galleryUXStateControllerProvider = provider49;
        this.galleryUXStateSlidingPanelHelperProvider = provider50;
        this.frequencyStateDaoProvider = provider51;
        this.galleryBlockedUserControllerProvider = provider52;
        this.galleryTutorialOverlayControllerProvider = provider53;
        this.galleryLottieAnimationPresenterProvider = provider54;
        this.extendedSlidingPanelListenerProvider = provider55;
        this.lastActionViewModelProvider = provider56;
        this.captchaBroadcastReceiverProvider = provider57;
        this.contentViewedPositionControllerProvider = provider58;
        this.sideTapControllerProvider = provider59;
        this.tapInsteadSwipeCriterionProvider = provider60;
        // provider61 must go to galleryTopForSubscribeCriterionProvider, and provider95 further
        // down to topForSubscribeCriterionProvider. Both have the same type, so the compiler
        // cannot catch a swap of these two lines or of the matching arguments.
        this.galleryTopForSubscribeCriterionProvider = provider61;
        this.interstitialOnStartManagerProvider = provider62;
        this.introViewControllerProvider = provider63;
        this.introManagerProvider = provider64;
        this.longIntroCriterionProvider = provider65;
        this.prefsProvider = provider66;
        this.verticalFeedCriterionProvider = provider67;
        this.nextElementSwipePresenterProvider = provider68;
        this.galleryBottomPanelPresenterProvider = provider69;
        this.showSmilesByDefaultCriterionProvider = provider70;
        this.galleryErrorControllerProvider = provider71;
        this.galleryUIStateProviderProvider = provider72;
        this.sharingActionsViewModelProvider = provider73;
        this.contentSharePopupViewControllerProvider = provider74;
        this.nativeAdSharePopupViewControllerProvider = provider75;
        this.commentsSlidePanelPresenterProvider = provider76;
        this.topSlidePanelPresenterProvider = provider77;
        this.commentsFragmentControllerProvider = provider78;
        this.galleryItemDecoratorProvider = provider79;
        this.galleryRecyclerViewHapticManagerProvider = provider80;
        this.galleryPaginationManagerProvider = provider81;
        this.prefetchConfigProvider = provider82;
        this.garlaVelAppFeaturesHelperProvider = provider83;
        this.galleryVisibleItemsRangeProviderProvider = provider84;
        this.galleryAdapterItemNativeAdsPlacerProvider = provider85;
        this.counterManagerDelegateProvider = provider86;
        this.longIntroViewControllerProvider = provider87;
        this.menuActionsDirectorProvider = provider88;
        this.banPopupControllerProvider = provider89;
        // The Boolean is stored as a Provider, not as a value. Its flag is read only when
        // injectMembers calls get(), not when the injector is built.
        this.unreadSubscriptionCriterionProvider = provider90;
        this.unreadCounterViewControllerProvider = provider91;
        this.unreadProgressBarViewControllerProvider = provider92;
        this.renameSubscribeToFollowCriterionProvider = provider93;
        this.featuredCollectiveTabsToolbarControllerProvider = provider94;
        this.topForSubscribeCriterionProvider = provider95;
        // This is the 96th and last assignment, which equals the number of fields. Every field
        // therefore holds exactly the argument at its own position.
        this.profileUpdateHelperProvider = provider96;
    }

    /**
     * create takes the same 96 providers in the same order and returns the injector typed only as
     * MembersInjector, so callers depend on nothing but injectMembers. The first 22 parameters
     * carry field-style names. The remaining 74 are named provider, provider2 and so on up to
     * provider74, so they are offset by 22 from the constructor's numbering. Create's providerN is
     * constructor providerN+22: its provider39 becomes constructor provider61, the
     * NewGalleryFragment TopForSubscribeCriterion. Its provider73 becomes provider95, this class's
     * own criterion, and provider74 becomes provider96, the ProfileUpdateHelper.
     */
    public static MembersInjector<NewSubscriptionsFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<PopupQueuePresenter> popupQueuePresenterProvider, Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProvider, Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider, Provider<DoubleBackPressedController> doubleBackPressedControllerProvider, Provider<GalleryContentData> contentDataProvider, Provider<IUnreadsManager> unreadCountersManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<IContentIdsSendingManager> contentIdsManagerProvider, Provider<NewSinglePlayerHolder> singlePlayerHolderProvider, Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider, Provider<ContentFilter<GarlaVel>> contentFilterProvider, Provider<NativeAdAnalytics> nativeAdAnalyticsProvider, Provider<GalleryContentProvider> contentProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<GalleryItemsData> itemsDataProvider, Provider<KeyboardController> keyboardControllerProvider, Provider<ShareController> shareControllerProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<ViewModelProvider.Factory> provider, Provider<NewGalleryContentLoadDispatcher> provider2, Provider<MenuCacheRepository> provider3, Provider<NewGallerySnackViewer> provider4, Provider<NativeAdFactory> provider5, Provider<RootNavigationController> provider6, Provider<PagerLimiter> provider7, Provider<ExtraElementItemsManagerInterface> provider8, Provider<NativeAdLogger> provider9, Provider<GalleryStateOrmRepository> provider10, Provider<NewGalleryStateSaveIdProvider> provider11, Provider<NewFrozenController> provider12, Provider<NewGalleryViewItemEventListener> provider13, Provider<ContentRestoreChecker> provider14, Provider<GalleryPageTransformer> provider15, Provider<NewPagerScrollNotifier> provider16, Provider<PageTransformNotifier> provider17, Provider<TopFragmentsController> provider18, Provider<WatchdogNativeAdManager> provider19, Provider<GalleryItemStateController> provider20, Provider<PagerComponentsHolder> provider21, Provider<CommentsEventsManager> provider22, Provider<BannerAdProvider> provider23, Provider<NewTutorialsHelper> provider24, Provider<TilingGalleryController> provider25, Provider<InAppInviteNotificationsController> provider26, Provider<GalleryUXStateController> provider27, Provider<NewGalleryUXStateSlidingPanelHelper> provider28, Provider<FrequencyStateDao> provider29, Provider<NewGalleryBlockedUserController> provider30, Provider<GalleryTutorialOverlayController> provider31, Provider<GalleryLottieAnimationPresenter> provider32, Provider<NewExtendedSlidingPanelListener> provider33, Provider<LastActionViewModel> provider34, Provider<CaptchaBroadcastReceiver> provider35, Provider<ContentViewedPositionController> provider36, Provider<SideTapController> provider37, Provider<TapInsteadSwipeCriterion> provider38, Provider<TopForSubscribeCriterion> provider39, Provider<InterstitialOnStartManager> provider40, Provider<IntroViewController> provider41, Provider<IntroManager> provider42, Provider<LongIntroCriterion> provider43, Provider<Prefs> provider44, Provider<VerticalFeedCriterion> provider45, Provider<NextElementSwipePresenter> provider46, Provider<GalleryBottomPanelPresenter> provider47, Provider<ShowSmilesByDefaultCriterion> provider48, Provider<GalleryErrorController> provider49, Provider<GalleryUIStateProvider> provider50, Provider<SharingActionsViewModel> provider51, Provider<ContentSharePopupViewController> provider52, Provider<NativeAdSharePopupViewController> provider53, Provider<CommentsSlidePanelPresenter> provider54, Provider<TopSlidePanelPresenter> provider55, Provider<CommentsFragmentController> provider56, Provider<GalleryItemDecorator> provider57, Provider<GalleryRecyclerViewHapticManager> provider58, Provider<GalleryPaginationManager> provider59, Provider<PrefetchConfig> provider60, Provider<GarlaVelAppFeaturesHelper> provider61, Provider<GalleryVisibleItemsRangeProvider> provider62, Provider<NativeAdsPlacer<GalleryAdapterItem>> provider63, Provider<NotificationCounterManagerDelegate> provider64, Provider<ILongIntroViewController> provider65, Provider<MenuActionsDirector> provider66, Provider<BanPopupController> provider67, Provider<Boolean> provider68, Provider<IUnreadContentCounterViewController> provider69, Provider<IUnreadProgressBarViewController> provider70, Provider<RenameSubscribeToFollowCriterion> provider71, Provider<IFeaturedCollectiveTabsToolbarController> provider72, Provider<TopForSubscribeCriterion> provider73, Provider<ProfileUpdateHelper> provider74) {
        // Every argument is forwarded in the position it was received, with no reordering or
        // wrapping. The constructor's positional mapping therefore decides where each provider
        // ends up.
        return new NewSubscriptionsFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, contentDataProvider, unreadCountersManagerProvider, authSessionManagerProvider, contentIdsManagerProvider, singlePlayerHolderProvider, galleryAdapterItemsDelegateProvider, contentFilterProvider, nativeAdAnalyticsProvider, contentProvider, itemsProviderProvider, itemsDataProvider, keyboardControllerProvider, shareControllerProvider, overlayControllerProvider, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40, provider41, provider42, provider43, provider44, provider45, provider46, provider47, provider48, provider49, provider50, provider51, provider52, provider53, provider54, provider55, provider56, provider57, provider58, provider59, provider60, provider61, provider62, provider63, provider64, provider65, provider66, provider67, provider68, provider69, provider70, provider71, provider72, provider73, provider74);
    }

    /**
     * Like every setter below, this one writes the field directly, so that field must be visible
     * from this package. The InjectedFieldSignature string names the exact field written,
     * including its declaring class. Being public and static, it needs no injector instance to
     * call. That is the same way injectMembers uses the other injectors' setters.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mFeaturedCollectiveTabsToolbarController")
    public static void injectMFeaturedCollectiveTabsToolbarController(NewSubscriptionsFragment newSubscriptionsFragment, IFeaturedCollectiveTabsToolbarController iFeaturedCollectiveTabsToolbarController) {
        newSubscriptionsFragment.mFeaturedCollectiveTabsToolbarController = iFeaturedCollectiveTabsToolbarController;
    }

    /**
     * The value is stored exactly as received, with no check. Whatever profileUpdateHelperProvider
     * returned, including null, is what the fragment holds afterwards.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mProfileUpdateHelper")
    public static void injectMProfileUpdateHelper(NewSubscriptionsFragment newSubscriptionsFragment, ProfileUpdateHelper profileUpdateHelper) {
        newSubscriptionsFragment.mProfileUpdateHelper = profileUpdateHelper;
    }

    /**
     * This setter is the 10th from last call in injectMembers's sequence. It runs after all
     * superclass-group setters, so any code they trigger sees this field still unset.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mRenameSubscribeToFollowCriterion")
    public static void injectMRenameSubscribeToFollowCriterion(NewSubscriptionsFragment newSubscriptionsFragment, RenameSubscribeToFollowCriterion renameSubscribeToFollowCriterion) {
        newSubscriptionsFragment.mRenameSubscribeToFollowCriterion = renameSubscribeToFollowCriterion;
    }

    /**
     * The signature string shows this writes NewSubscriptionsFragment.mTopForSubscribeCriterion.
     * Its value comes from topForSubscribeCriterionProvider. The NewGalleryFragment injector's
     * setter of the same name is a different method, fed from
     * galleryTopForSubscribeCriterionProvider, and injectMembers calls it earlier. Both setters
     * run on every injection, each with its own provider's result.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mTopForSubscribeCriterion")
    public static void injectMTopForSubscribeCriterion(NewSubscriptionsFragment newSubscriptionsFragment, TopForSubscribeCriterion topForSubscribeCriterion) {
        newSubscriptionsFragment.mTopForSubscribeCriterion = topForSubscribeCriterion;
    }

    /**
     * The value fed in comes from unreadCounterViewControllerProvider, resolved by injectMembers
     * immediately after the Boolean criterion. So the counter controller's provider is asked only
     * once that flag has been read without error.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mUnreadCounterViewController")
    public static void injectMUnreadCounterViewController(NewSubscriptionsFragment newSubscriptionsFragment, IUnreadContentCounterViewController iUnreadContentCounterViewController) {
        newSubscriptionsFragment.mUnreadCounterViewController = iUnreadContentCounterViewController;
    }

    /**
     * This receives the result of unreadProgressBarViewControllerProvider, resolved right after
     * the counter controller. When injectMembers finishes, the fragment holds both unread view
     * controllers.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mUnreadProgressBarViewController")
    public static void injectMUnreadProgressBarViewController(NewSubscriptionsFragment newSubscriptionsFragment, IUnreadProgressBarViewController iUnreadProgressBarViewController) {
        newSubscriptionsFragment.mUnreadProgressBarViewController = iUnreadProgressBarViewController;
    }

    /**
     * The parameter is a primitive boolean, so callers must unwrap the Boolean first, as
     * injectMembers does. The qualifier reads unreadSubscriptionsCriterion while the field is
     * named mUnreadSubscriptionCriterion. The qualifier string, not the field name, is what
     * selects the Boolean binding, so renaming the field leaves the binding unaffected.
     */
    @Named("unreadSubscriptionsCriterion")
    @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mUnreadSubscriptionCriterion")
    public static void injectMUnreadSubscriptionCriterion(NewSubscriptionsFragment newSubscriptionsFragment, boolean unreadSubscriptionCriterion) {
        // The primitive is written straight into the field. Once injected, the fragment holds a
        // fixed true or false, not a provider that could be asked again.
        newSubscriptionsFragment.mUnreadSubscriptionCriterion = unreadSubscriptionCriterion;
    }

    /**
     * injectMembers makes 95 get() calls, one per provider, except the sliding-panel helper
     * provider, which is passed through whole. Each provider is asked once per call, so injecting
     * the same fragment twice asks every provider again. If any get() throws or an unwrap hits
     * null, the fields set before it keep their values and the rest stay at their defaults. The
     * fragment is then only partly filled. Callers must finish this before the fragment reads any
     * of these fields.
     */
    @Override
    public void injectMembers(NewSubscriptionsFragment newSubscriptionsFragment) {
        // This first group uses the ToolbarFragment injector's two setters. The calls follow field
        // order, so the toolbar controller's provider is asked before any other provider.
        ToolbarFragment_MembersInjector.injectToolbarController(newSubscriptionsFragment, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(newSubscriptionsFragment, this.fragmentViewStatesHolderProvider.get());
        // These are the six MenuFragment injector setters, covering navigation through the
        // double-back-press controller.
        MenuFragment_MembersInjector.injectMNavigationControllerProxy(newSubscriptionsFragment, this.navigationControllerProxyProvider.get());
        MenuFragment_MembersInjector.injectMPopupQueuePresenter(newSubscriptionsFragment, this.popupQueuePresenterProvider.get());
        // intValue() turns the boxed Integer into the primitive int the setter expects. For
        // example, a provider returning 7 stores 7. A provider returning null throws here, before
        // the remaining 91 fields are touched.
        MenuFragment_MembersInjector.injectMToolbarLayout(newSubscriptionsFragment, this.toolbarLayoutProvider.get().intValue());
        MenuFragment_MembersInjector.injectMFragmentAppearedProvider(newSubscriptionsFragment, this.fragmentAppearedProvider.get());
        MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(newSubscriptionsFragment, this.menuBadgeToolbarControllerProvider.get());
        MenuFragment_MembersInjector.injectMDoubleBackPressedController(newSubscriptionsFragment, this.doubleBackPressedControllerProvider.get());
        // The 77 NewGalleryFragment injector setters start here and run in field order until the
        // native ads placer. They are the bulk of the dependencies this fragment receives.
        NewGalleryFragment_MembersInjector.injectMContentData(newSubscriptionsFragment, this.contentDataProvider.get());
        NewGalleryFragment_MembersInjector.injectMUnreadCountersManager(newSubscriptionsFragment, this.unreadCountersManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMAuthSessionManager(newSubscriptionsFragment, this.authSessionManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentIdsManager(newSubscriptionsFragment, this.contentIdsManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMSinglePlayerHolder(newSubscriptionsFragment, this.singlePlayerHolderProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemsDelegate(newSubscriptionsFragment, this.galleryAdapterItemsDelegateProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentFilter(newSubscriptionsFragment, this.contentFilterProvider.get());
        NewGalleryFragment_MembersInjector.injectMNativeAdAnalytics(newSubscriptionsFragment, this.nativeAdAnalyticsProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentProvider(newSubscriptionsFragment, this.contentProvider.get());
        NewGalleryFragment_MembersInjector.injectMItemsProvider(newSubscriptionsFragment, this.itemsProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMItemsData(newSubscriptionsFragment, this.itemsDataProvider.get());
        NewGalleryFragment_MembersInjector.injectMKeyboardController(newSubscriptionsFragment, this.keyboardControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMShareController(newSubscriptionsFragment, this.shareControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMOverlayController(newSubscriptionsFragment, this.overlayControllerProvider.get());
        // Unlike the sliding-panel helper further down, the factory is resolved now. The fragment
        // receives a single instance, not a provider it can query again.
        NewGalleryFragment_MembersInjector.injectMViewModelFactory(newSubscriptionsFragment, this.viewModelFactoryProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryContentLoadDispatcher(newSubscriptionsFragment, this.galleryContentLoadDispatcherProvider.get());
        NewGalleryFragment_MembersInjector.injectMMenuCacheRepository(newSubscriptionsFragment, this.menuCacheRepositoryProvider.get());
        NewGalleryFragment_MembersInjector.injectMGallerySnackViewer(newSubscriptionsFragment, this.gallerySnackViewerProvider.get());
        NewGalleryFragment_MembersInjector.injectMNativeAdFactory(newSubscriptionsFragment, this.nativeAdFactoryProvider.get());
        NewGalleryFragment_MembersInjector.injectMRootNavigationController(newSubscriptionsFragment, this.rootNavigationControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryPagerLimiter(newSubscriptionsFragment, this.galleryPagerLimiterProvider.get());
        NewGalleryFragment_MembersInjector.injectMExtraElementItemsGalleryManager(newSubscriptionsFragment, this.extraElementItemsGalleryManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMNativeAdLogger(newSubscriptionsFragment, this.nativeAdLoggerProvider.get());
        NewGalleryFragment_MembersInjector.injectMStateOrmRepository(newSubscriptionsFragment, this.stateOrmRepositoryProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryStateSaveIdProvider(newSubscriptionsFragment, this.galleryStateSaveIdProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMFrozenController(newSubscriptionsFragment, this.frozenControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryViewItemEventListener(newSubscriptionsFragment, this.galleryViewItemEventListenerProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentRestoreChecker(newSubscriptionsFragment, this.contentRestoreCheckerProvider.get());
        NewGalleryFragment_MembersInjector.injectMPageTransformer(newSubscriptionsFragment, this.pageTransformerProvider.get());
        NewGalleryFragment_MembersInjector.injectMPagerScrollNotifier(newSubscriptionsFragment, this.pagerScrollNotifierProvider.get());
        NewGalleryFragment_MembersInjector.injectMPageTransformNotifier(newSubscriptionsFragment, this.pageTransformNotifierProvider.get());
        NewGalleryFragment_MembersInjector.injectMTopFragmentsController(newSubscriptionsFragment, this.topFragmentsControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMWatchdogNativeAdManager(newSubscriptionsFragment, this.watchdogNativeAdManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryItemStateController(newSubscriptionsFragment, this.galleryItemStateControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMPagerComponentsHolder(newSubscriptionsFragment, this.pagerComponentsHolderProvider.get());
        NewGalleryFragment_MembersInjector.injectMCommentsEventsManager(newSubscriptionsFragment, this.commentsEventsManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMBannerAdProvider(newSubscriptionsFragment, this.bannerAdProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMTutorialsHelper(newSubscriptionsFragment, this.tutorialsHelperProvider.get());
        NewGalleryFragment_MembersInjector.injectMTilingGalleryController(newSubscriptionsFragment, this.tilingGalleryControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMInAppInviteNotificationsController(newSubscriptionsFragment, this.inAppInviteNotificationsControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryUXStateController(newSubscriptionsFragment, this.galleryUXStateControllerProvider.get());
        // This is the only call that passes a Provider instead of calling get(). No helper
        // instance is created at this point. The fragment decides when, and how often, to ask for
        // one.
        NewGalleryFragment_MembersInjector.injectMGalleryUXStateSlidingPanelHelperProvider(newSubscriptionsFragment, this.galleryUXStateSlidingPanelHelperProvider);
        NewGalleryFragment_MembersInjector.injectMFrequencyStateDao(newSubscriptionsFragment, this.frequencyStateDaoProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryBlockedUserController(newSubscriptionsFragment, this.galleryBlockedUserControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryTutorialOverlayController(newSubscriptionsFragment, this.galleryTutorialOverlayControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryLottieAnimationPresenter(newSubscriptionsFragment, this.galleryLottieAnimationPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMExtendedSlidingPanelListener(newSubscriptionsFragment, this.extendedSlidingPanelListenerProvider.get());
        NewGalleryFragment_MembersInjector.injectMLastActionViewModel(newSubscriptionsFragment, this.lastActionViewModelProvider.get());
        NewGalleryFragment_MembersInjector.injectMCaptchaBroadcastReceiver(newSubscriptionsFragment, this.captchaBroadcastReceiverProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentViewedPositionController(newSubscriptionsFragment, this.contentViewedPositionControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMSideTapController(newSubscriptionsFragment, this.sideTapControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMTapInsteadSwipeCriterion(newSubscriptionsFragment, this.tapInsteadSwipeCriterionProvider.get());
        // This resolves galleryTopForSubscribeCriterionProvider for the NewGalleryFragment
        // injector's setter. It is separate from topForSubscribeCriterionProvider, which
        // injectMembers resolves for this class's own setter.
        NewGalleryFragment_MembersInjector.injectMTopForSubscribeCriterion(newSubscriptionsFragment, this.galleryTopForSubscribeCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMInterstitialOnStartManager(newSubscriptionsFragment, this.interstitialOnStartManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMIntroViewController(newSubscriptionsFragment, this.introViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMIntroManager(newSubscriptionsFragment, this.introManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMLongIntroCriterion(newSubscriptionsFragment, this.longIntroCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMPrefs(newSubscriptionsFragment, this.prefsProvider.get());
        NewGalleryFragment_MembersInjector.injectMVerticalFeedCriterion(newSubscriptionsFragment, this.verticalFeedCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMNextElementSwipePresenter(newSubscriptionsFragment, this.nextElementSwipePresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryBottomPanelPresenter(newSubscriptionsFragment, this.galleryBottomPanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMShowSmilesByDefaultCriterion(newSubscriptionsFragment, this.showSmilesByDefaultCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryErrorController(newSubscriptionsFragment, this.galleryErrorControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryUIStateProvider(newSubscriptionsFragment, this.galleryUIStateProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectMSharingActionsViewModel(newSubscriptionsFragment, this.sharingActionsViewModelProvider.get());
        NewGalleryFragment_MembersInjector.injectMContentSharePopupViewController(newSubscriptionsFragment, this.contentSharePopupViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMNativeAdSharePopupViewController(newSubscriptionsFragment, this.nativeAdSharePopupViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMCommentsSlidePanelPresenter(newSubscriptionsFragment, this.commentsSlidePanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMTopSlidePanelPresenter(newSubscriptionsFragment, this.topSlidePanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectMCommentsFragmentController(newSubscriptionsFragment, this.commentsFragmentControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryItemDecorator(newSubscriptionsFragment, this.galleryItemDecoratorProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryRecyclerViewHapticManager(newSubscriptionsFragment, this.galleryRecyclerViewHapticManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryPaginationManager(newSubscriptionsFragment, this.galleryPaginationManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectMPrefetchConfig(newSubscriptionsFragment, this.prefetchConfigProvider.get());
        // This setter's name does not match garlaVelAppFeaturesHelperProvider's name. When tracing
        // the helper, use this call to connect the two.
        NewGalleryFragment_MembersInjector.injectMIFunnyAppFeaturesHelper(newSubscriptionsFragment, this.garlaVelAppFeaturesHelperProvider.get());
        NewGalleryFragment_MembersInjector.injectMGalleryVisibleItemsRangeProvider(newSubscriptionsFragment, this.galleryVisibleItemsRangeProviderProvider.get());
        // This is the last NewGalleryFragment setter. After it, every dependency of that group is
        // in place before the NewMenuGalleryFragment group starts.
        NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemNativeAdsPlacer(newSubscriptionsFragment, this.galleryAdapterItemNativeAdsPlacerProvider.get());
        // The four NewMenuGalleryFragment injector setters run here, covering the counter manager
        // delegate through the ban popup controller.
        NewMenuGalleryFragment_MembersInjector.injectMCounterManagerDelegate(newSubscriptionsFragment, this.counterManagerDelegateProvider.get());
        NewMenuGalleryFragment_MembersInjector.injectMILongIntroViewController(newSubscriptionsFragment, this.longIntroViewControllerProvider.get());
        NewMenuGalleryFragment_MembersInjector.injectMMenuActionsDirector(newSubscriptionsFragment, this.menuActionsDirectorProvider.get());
        NewMenuGalleryFragment_MembersInjector.injectMBanPopupController(newSubscriptionsFragment, this.banPopupControllerProvider.get());
        // booleanValue() unwraps the criterion for the primitive setter. A provider returning null
        // throws a NullPointerException here. In that case the fragment keeps every
        // superclass-group field but none of its own seven.
        injectMUnreadSubscriptionCriterion(newSubscriptionsFragment, this.unreadSubscriptionCriterionProvider.get().booleanValue());
        injectMUnreadCounterViewController(newSubscriptionsFragment, this.unreadCounterViewControllerProvider.get());
        injectMUnreadProgressBarViewController(newSubscriptionsFragment, this.unreadProgressBarViewControllerProvider.get());
        injectMRenameSubscribeToFollowCriterion(newSubscriptionsFragment, this.renameSubscribeToFollowCriterionProvider.get());
        injectMFeaturedCollectiveTabsToolbarController(newSubscriptionsFragment, this.featuredCollectiveTabsToolbarControllerProvider.get());
        // This resolves the second TopForSubscribeCriterion provider for this class's own field.
        // It runs after the NewGalleryFragment setter that received the other provider's result.
        injectMTopForSubscribeCriterion(newSubscriptionsFragment, this.topForSubscribeCriterionProvider.get());
        // This is the final call. The method returns nothing and works purely by changing the
        // passed fragment in place, so after it returns, all 96 targets have been written.
        injectMProfileUpdateHelper(newSubscriptionsFragment, this.profileUpdateHelperProvider.get());
    }
}
