/*
 * Fills the dependency fields of a NewCommentsGalleryFragment from javax.inject providers,
 * following Dagger's MembersInjector contract. The constructor, or the static create factory that
 * wraps it, only stores the 86 providers, so nothing is built when the injector is made. The work
 * happens in injectMembers, which walks the fields in a fixed order: toolbar fields through
 * ToolbarFragment_MembersInjector, menu fields through MenuFragment_MembersInjector, gallery
 * fields through NewGalleryFragment_MembersInjector, and last the comments loader that this
 * fragment declares itself. Every provider except the sliding panel helper one is resolved with
 * get() at that moment; that one is handed over unresolved.
 */
package mobi.garlavel.gallery_new.comments;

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
import mobi.garlavel.comments.gallery.CommentsGalleryLoader;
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
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * The injector keeps no state besides its final provider fields, and injectMembers never changes
 * them. One instance can therefore fill any number of fragments, and each call resolves the
 * providers again. Whether two calls get the same object depends on the scope of each binding, not
 * on this class. Field order, constructor parameter order, create parameter order and injection
 * order all match one to one. Adding or removing a dependency means editing all four places in
 * step.
 */
@DaggerGenerated
public final class NewCommentsGalleryFragment_MembersInjector implements MembersInjector<NewCommentsGalleryFragment> {
  /**
   * The fields from here through mDoubleBackPressedControllerProvider feed the setters shared with
   * other fragments. The first two go to ToolbarFragment_MembersInjector and the next six to
   * MenuFragment_MembersInjector. They are injected before any gallery field.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * The key is the concrete FragmentViewStatesHolderImpl type, not an interface. A binding must
   * exist for that exact class, or the graph that builds this injector cannot supply it.
   */
  private final Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> mNavigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> mPopupQueuePresenterProvider;

  /**
   * This is the only provider of a boxed value rather than a service object. Its get() is read at
   * injection time, not when the injector is built, so the fragment receives whatever Integer the
   * binding yields at that moment. That value goes straight to injectMToolbarLayout.
   */
  private final Provider<Integer> mToolbarLayoutProvider;

  private final Provider<FragmentAppearedProvider> mFragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> mMenuBadgeToolbarControllerProvider;

  private final Provider<DoubleBackPressedController> mDoubleBackPressedControllerProvider;

  /**
   * The fields from here through mAdsPlacerProvider are all passed to static setters of
   * NewGalleryFragment_MembersInjector. Those setters are called in the same order as these fields
   * are declared.
   */
  private final Provider<GalleryContentData> mContentDataProvider;

  /**
   * The field name speaks of unread counters, but the key is the IUnreadsManager interface.
   * Whatever implementation the graph binds to that interface is what the fragment receives.
   */
  private final Provider<IUnreadsManager> mUnreadCountersManagerProvider;

  private final Provider<AuthSessionManager> mAuthSessionManagerProvider;

  private final Provider<IContentIdsSendingManager> mContentIdsManagerProvider;

  private final Provider<NewSinglePlayerHolder> mSinglePlayerHolderProvider;

  private final Provider<NewGalleryAdapterItemsDelegate> mGalleryAdapterItemsDelegateProvider;

  /**
   * Dagger keys include type arguments, so only a binding for ContentFilter<GarlaVel> satisfies
   * this provider. A ContentFilter bound with another type argument would not match.
   */
  private final Provider<ContentFilter<GarlaVel>> mContentFilterProvider;

  private final Provider<NativeAdAnalytics> mNativeAdAnalyticsProvider;

  private final Provider<GalleryContentProvider> mContentProvider;

  private final Provider<GalleryItemsProvider> mItemsProvider;

  private final Provider<GalleryItemsData> mItemsDataProvider;

  private final Provider<KeyboardController> mKeyboardControllerProvider;

  private final Provider<ShareController> mShareControllerProvider;

  private final Provider<NewOverlayController> mOverlayControllerProvider;

  /**
   * The fragment receives the AndroidX ViewModelProvider.Factory itself, not a view model built
   * from it. Compare mLastActionViewModelProvider and mSharingActionsViewModelProvider, whose
   * objects come directly from their own providers in this class.
   */
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<NewGalleryContentLoadDispatcher> mGalleryContentLoadDispatcherProvider;

  private final Provider<MenuCacheRepository> mMenuCacheRepositoryProvider;

  private final Provider<NewGallerySnackViewer> mGallerySnackViewerProvider;

  private final Provider<NativeAdFactory> mNativeAdFactoryProvider;

  private final Provider<RootNavigationController> mRootNavigationControllerProvider;

  /**
   * The field and setter names say pager limiter, and the key is PagerLimiter. The value reaches
   * the fragment through injectMGalleryPagerLimiter.
   */
  private final Provider<PagerLimiter> mGalleryPagerLimiterProvider;

  private final Provider<ExtraElementItemsManagerInterface> mExtraElementItemsGalleryManagerProvider;

  private final Provider<NativeAdLogger> mNativeAdLoggerProvider;

  private final Provider<GalleryStateOrmRepository> mStateOrmRepositoryProvider;

  private final Provider<NewGalleryStateSaveIdProvider> mGalleryStateSaveIdProvider;

  private final Provider<NewFrozenController> mFrozenControllerProvider;

  private final Provider<NewGalleryViewItemEventListener> mGalleryViewItemEventListenerProvider;

  private final Provider<ContentRestoreChecker> mContentRestoreCheckerProvider;

  /**
   * This provider and the two scroll and transform notifier providers after it are resolved one
   * after another in injectMembers. If their bindings share objects, those objects are built in
   * this order.
   */
  private final Provider<GalleryPageTransformer> mPageTransformerProvider;

  private final Provider<NewPagerScrollNotifier> mPagerScrollNotifierProvider;

  private final Provider<PageTransformNotifier> mPageTransformNotifierProvider;

  private final Provider<TopFragmentsController> mTopFragmentsControllerProvider;

  private final Provider<WatchdogNativeAdManager> mWatchdogNativeAdManagerProvider;

  private final Provider<GalleryItemStateController> mGalleryItemStateControllerProvider;

  private final Provider<PagerComponentsHolder> mPagerComponentsHolderProvider;

  private final Provider<CommentsEventsManager> mCommentsEventsManagerProvider;

  /**
   * Unlike most fields here, this one has no "Provider" suffix in its name. It still holds a
   * Provider<BannerAdProvider>, and its get() yields the BannerAdProvider given to the fragment.
   */
  private final Provider<BannerAdProvider> mBannerAdProvider;

  private final Provider<NewTutorialsHelper> mTutorialsHelperProvider;

  private final Provider<TilingGalleryController> mTilingGalleryControllerProvider;

  private final Provider<InAppInviteNotificationsController> mInAppInviteNotificationsControllerProvider;

  private final Provider<GalleryUXStateController> mGalleryUXStateControllerProvider;

  /**
   * Only this provider is passed along as a Provider rather than resolved, as injectMembers shows
   * below. The fragment can call get() on it later, as many times as it needs. Each call then
   * follows the binding's scope, instead of the fragment holding one fixed object from injection
   * time.
   */
  private final Provider<NewGalleryUXStateSlidingPanelHelper> mGalleryUXStateSlidingPanelHelperProvider;

  private final Provider<FrequencyStateDao> mFrequencyStateDaoProvider;

  private final Provider<NewGalleryBlockedUserController> mGalleryBlockedUserControllerProvider;

  private final Provider<GalleryTutorialOverlayController> mGalleryTutorialOverlayControllerProvider;

  private final Provider<GalleryLottieAnimationPresenter> mGalleryLottieAnimationPresenterProvider;

  private final Provider<NewExtendedSlidingPanelListener> mExtendedSlidingPanelListenerProvider;

  /**
   * This is a view model type obtained directly from a provider, not through the
   * ViewModelProvider.Factory. The object the fragment gets is whatever the binding yields, with
   * no lifecycle-owner lookup in this class.
   */
  private final Provider<LastActionViewModel> mLastActionViewModelProvider;

  private final Provider<CaptchaBroadcastReceiver> mCaptchaBroadcastReceiverProvider;

  private final Provider<ContentViewedPositionController> mContentViewedPositionControllerProvider;

  private final Provider<SideTapController> mSideTapControllerProvider;

  private final Provider<TapInsteadSwipeCriterion> mTapInsteadSwipeCriterionProvider;

  private final Provider<TopForSubscribeCriterion> mTopForSubscribeCriterionProvider;

  private final Provider<InterstitialOnStartManager> mInterstitialOnStartManagerProvider;

  private final Provider<IntroViewController> mIntroViewControllerProvider;

  private final Provider<IntroManager> mIntroManagerProvider;

  private final Provider<LongIntroCriterion> mLongIntroCriterionProvider;

  private final Provider<Prefs> mPrefsProvider;

  private final Provider<VerticalFeedCriterion> mVerticalFeedCriterionProvider;

  private final Provider<NextElementSwipePresenter> mNextElementSwipePresenterProvider;

  private final Provider<GalleryBottomPanelPresenter> mBottomPanelPresenterProvider;

  private final Provider<ShowSmilesByDefaultCriterion> mShowSmilesByDefaultCriterionProvider;

  private final Provider<GalleryErrorController> mErrorControllerProvider;

  /**
   * The field name is mUiStateProvider. It is still a Provider<GalleryUIStateProvider>, so the
   * fragment receives a GalleryUIStateProvider object from one get() call, not this provider
   * itself.
   */
  private final Provider<GalleryUIStateProvider> mUiStateProvider;

  /**
   * Like mLastActionViewModelProvider, this view model comes from its own binding here, not from
   * the factory held in mViewModelFactoryProvider.
   */
  private final Provider<SharingActionsViewModel> mSharingActionsViewModelProvider;

  private final Provider<ContentSharePopupViewController> mContentSharePopupViewControllerProvider;

  private final Provider<NativeAdSharePopupViewController> mNativeAdSharePopupViewControllerProvider;

  private final Provider<CommentsSlidePanelPresenter> mCommentsSlidePanelPresenterProvider;

  private final Provider<TopSlidePanelPresenter> mTopSlidePanelPresenterProvider;

  private final Provider<CommentsFragmentController> mCommentsFragmentControllerProvider;

  private final Provider<GalleryItemDecorator> mItemDecoratorProvider;

  private final Provider<GalleryRecyclerViewHapticManager> mRecyclerViewHapticManagerProvider;

  private final Provider<GalleryPaginationManager> mPaginationManagerProvider;

  private final Provider<PrefetchConfig> mPrefetchConfigProvider;

  private final Provider<GarlaVelAppFeaturesHelper> mAppFeaturesHelperProvider;

  /**
   * The name carries a doubled "Provider": the bound type is already called a provider. This field
   * wraps it in a javax.inject Provider and is resolved once per injectMembers call.
   */
  private final Provider<GalleryVisibleItemsRangeProvider> mVisibleItemsRangeProviderProvider;

  /**
   * The key includes the type argument GalleryAdapterItem. Only a
   * NativeAdsPlacer<GalleryAdapterItem> binding fits, not a placer bound for another item type.
   */
  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> mAdsPlacerProvider;

  /**
   * This is the only provider whose target field is declared on NewCommentsGalleryFragment itself.
   * Its value is written by the local injectCommentsGalleryLoader, not by any other injector.
   */
  private final Provider<CommentsGalleryLoader> commentsGalleryLoaderProvider;

  /**
   * The constructor takes one provider per injected member, in the same order as the fields, and
   * only stores them. No get() runs here, so no dependency is built or checked until
   * injectMembers. There are no null checks: a null provider is stored as-is and only causes a
   * NullPointerException when injectMembers reaches its get() call.
   */
  public NewCommentsGalleryFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
      Provider<PopupQueuePresenter> mPopupQueuePresenterProvider,
      Provider<Integer> mToolbarLayoutProvider,
      Provider<FragmentAppearedProvider> mFragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> mMenuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> mDoubleBackPressedControllerProvider,
      Provider<GalleryContentData> mContentDataProvider,
      Provider<IUnreadsManager> mUnreadCountersManagerProvider,
      Provider<AuthSessionManager> mAuthSessionManagerProvider,
      Provider<IContentIdsSendingManager> mContentIdsManagerProvider,
      Provider<NewSinglePlayerHolder> mSinglePlayerHolderProvider,
      Provider<NewGalleryAdapterItemsDelegate> mGalleryAdapterItemsDelegateProvider,
      Provider<ContentFilter<GarlaVel>> mContentFilterProvider,
      Provider<NativeAdAnalytics> mNativeAdAnalyticsProvider,
      Provider<GalleryContentProvider> mContentProvider,
      Provider<GalleryItemsProvider> mItemsProvider, Provider<GalleryItemsData> mItemsDataProvider,
      Provider<KeyboardController> mKeyboardControllerProvider,
      Provider<ShareController> mShareControllerProvider,
      Provider<NewOverlayController> mOverlayControllerProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<NewGalleryContentLoadDispatcher> mGalleryContentLoadDispatcherProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
      Provider<NewGallerySnackViewer> mGallerySnackViewerProvider,
      Provider<NativeAdFactory> mNativeAdFactoryProvider,
      Provider<RootNavigationController> mRootNavigationControllerProvider,
      Provider<PagerLimiter> mGalleryPagerLimiterProvider,
      Provider<ExtraElementItemsManagerInterface> mExtraElementItemsGalleryManagerProvider,
      Provider<NativeAdLogger> mNativeAdLoggerProvider,
      Provider<GalleryStateOrmRepository> mStateOrmRepositoryProvider,
      Provider<NewGalleryStateSaveIdProvider> mGalleryStateSaveIdProvider,
      Provider<NewFrozenController> mFrozenControllerProvider,
      Provider<NewGalleryViewItemEventListener> mGalleryViewItemEventListenerProvider,
      Provider<ContentRestoreChecker> mContentRestoreCheckerProvider,
      Provider<GalleryPageTransformer> mPageTransformerProvider,
      Provider<NewPagerScrollNotifier> mPagerScrollNotifierProvider,
      Provider<PageTransformNotifier> mPageTransformNotifierProvider,
      Provider<TopFragmentsController> mTopFragmentsControllerProvider,
      Provider<WatchdogNativeAdManager> mWatchdogNativeAdManagerProvider,
      Provider<GalleryItemStateController> mGalleryItemStateControllerProvider,
      Provider<PagerComponentsHolder> mPagerComponentsHolderProvider,
      Provider<CommentsEventsManager> mCommentsEventsManagerProvider,
      Provider<BannerAdProvider> mBannerAdProvider,
      Provider<NewTutorialsHelper> mTutorialsHelperProvider,
      Provider<TilingGalleryController> mTilingGalleryControllerProvider,
      Provider<InAppInviteNotificationsController> mInAppInviteNotificationsControllerProvider,
      Provider<GalleryUXStateController> mGalleryUXStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> mGalleryUXStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> mFrequencyStateDaoProvider,
      Provider<NewGalleryBlockedUserController> mGalleryBlockedUserControllerProvider,
      Provider<GalleryTutorialOverlayController> mGalleryTutorialOverlayControllerProvider,
      Provider<GalleryLottieAnimationPresenter> mGalleryLottieAnimationPresenterProvider,
      Provider<NewExtendedSlidingPanelListener> mExtendedSlidingPanelListenerProvider,
      Provider<LastActionViewModel> mLastActionViewModelProvider,
      Provider<CaptchaBroadcastReceiver> mCaptchaBroadcastReceiverProvider,
      Provider<ContentViewedPositionController> mContentViewedPositionControllerProvider,
      Provider<SideTapController> mSideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> mTapInsteadSwipeCriterionProvider,
      Provider<TopForSubscribeCriterion> mTopForSubscribeCriterionProvider,
      Provider<InterstitialOnStartManager> mInterstitialOnStartManagerProvider,
      Provider<IntroViewController> mIntroViewControllerProvider,
      Provider<IntroManager> mIntroManagerProvider,
      Provider<LongIntroCriterion> mLongIntroCriterionProvider, Provider<Prefs> mPrefsProvider,
      Provider<VerticalFeedCriterion> mVerticalFeedCriterionProvider,
      Provider<NextElementSwipePresenter> mNextElementSwipePresenterProvider,
      Provider<GalleryBottomPanelPresenter> mBottomPanelPresenterProvider,
      Provider<ShowSmilesByDefaultCriterion> mShowSmilesByDefaultCriterionProvider,
      Provider<GalleryErrorController> mErrorControllerProvider,
      Provider<GalleryUIStateProvider> mUiStateProvider,
      Provider<SharingActionsViewModel> mSharingActionsViewModelProvider,
      Provider<ContentSharePopupViewController> mContentSharePopupViewControllerProvider,
      Provider<NativeAdSharePopupViewController> mNativeAdSharePopupViewControllerProvider,
      Provider<CommentsSlidePanelPresenter> mCommentsSlidePanelPresenterProvider,
      Provider<TopSlidePanelPresenter> mTopSlidePanelPresenterProvider,
      Provider<CommentsFragmentController> mCommentsFragmentControllerProvider,
      Provider<GalleryItemDecorator> mItemDecoratorProvider,
      Provider<GalleryRecyclerViewHapticManager> mRecyclerViewHapticManagerProvider,
      Provider<GalleryPaginationManager> mPaginationManagerProvider,
      Provider<PrefetchConfig> mPrefetchConfigProvider,
      Provider<GarlaVelAppFeaturesHelper> mAppFeaturesHelperProvider,
      Provider<GalleryVisibleItemsRangeProvider> mVisibleItemsRangeProviderProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> mAdsPlacerProvider,
      Provider<CommentsGalleryLoader> commentsGalleryLoaderProvider) {
    // Each assignment copies one reference into a final field. The injector therefore cannot be
    // re-pointed at other bindings after construction.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.mFragmentViewStatesHolderProvider = mFragmentViewStatesHolderProvider;
    this.mNavigationControllerProxyProvider = mNavigationControllerProxyProvider;
    this.mPopupQueuePresenterProvider = mPopupQueuePresenterProvider;
    this.mToolbarLayoutProvider = mToolbarLayoutProvider;
    this.mFragmentAppearedProvider = mFragmentAppearedProvider;
    this.mMenuBadgeToolbarControllerProvider = mMenuBadgeToolbarControllerProvider;
    this.mDoubleBackPressedControllerProvider = mDoubleBackPressedControllerProvider;
    this.mContentDataProvider = mContentDataProvider;
    this.mUnreadCountersManagerProvider = mUnreadCountersManagerProvider;
    this.mAuthSessionManagerProvider = mAuthSessionManagerProvider;
    this.mContentIdsManagerProvider = mContentIdsManagerProvider;
    this.mSinglePlayerHolderProvider = mSinglePlayerHolderProvider;
    this.mGalleryAdapterItemsDelegateProvider = mGalleryAdapterItemsDelegateProvider;
    this.mContentFilterProvider = mContentFilterProvider;
    this.mNativeAdAnalyticsProvider = mNativeAdAnalyticsProvider;
    this.mContentProvider = mContentProvider;
    this.mItemsProvider = mItemsProvider;
    this.mItemsDataProvider = mItemsDataProvider;
    this.mKeyboardControllerProvider = mKeyboardControllerProvider;
    this.mShareControllerProvider = mShareControllerProvider;
    this.mOverlayControllerProvider = mOverlayControllerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mGalleryContentLoadDispatcherProvider = mGalleryContentLoadDispatcherProvider;
    this.mMenuCacheRepositoryProvider = mMenuCacheRepositoryProvider;
    this.mGallerySnackViewerProvider = mGallerySnackViewerProvider;
    this.mNativeAdFactoryProvider = mNativeAdFactoryProvider;
    this.mRootNavigationControllerProvider = mRootNavigationControllerProvider;
    this.mGalleryPagerLimiterProvider = mGalleryPagerLimiterProvider;
    this.mExtraElementItemsGalleryManagerProvider = mExtraElementItemsGalleryManagerProvider;
    this.mNativeAdLoggerProvider = mNativeAdLoggerProvider;
    this.mStateOrmRepositoryProvider = mStateOrmRepositoryProvider;
    this.mGalleryStateSaveIdProvider = mGalleryStateSaveIdProvider;
    this.mFrozenControllerProvider = mFrozenControllerProvider;
    this.mGalleryViewItemEventListenerProvider = mGalleryViewItemEventListenerProvider;
    this.mContentRestoreCheckerProvider = mContentRestoreCheckerProvider;
    this.mPageTransformerProvider = mPageTransformerProvider;
    this.mPagerScrollNotifierProvider = mPagerScrollNotifierProvider;
    this.mPageTransformNotifierProvider = mPageTransformNotifierProvider;
    this.mTopFragmentsControllerProvider = mTopFragmentsControllerProvider;
    this.mWatchdogNativeAdManagerProvider = mWatchdogNativeAdManagerProvider;
    this.mGalleryItemStateControllerProvider = mGalleryItemStateControllerProvider;
    this.mPagerComponentsHolderProvider = mPagerComponentsHolderProvider;
    this.mCommentsEventsManagerProvider = mCommentsEventsManagerProvider;
    this.mBannerAdProvider = mBannerAdProvider;
    this.mTutorialsHelperProvider = mTutorialsHelperProvider;
    this.mTilingGalleryControllerProvider = mTilingGalleryControllerProvider;
    this.mInAppInviteNotificationsControllerProvider = mInAppInviteNotificationsControllerProvider;
    this.mGalleryUXStateControllerProvider = mGalleryUXStateControllerProvider;
    this.mGalleryUXStateSlidingPanelHelperProvider = mGalleryUXStateSlidingPanelHelperProvider;
    this.mFrequencyStateDaoProvider = mFrequencyStateDaoProvider;
    this.mGalleryBlockedUserControllerProvider = mGalleryBlockedUserControllerProvider;
    this.mGalleryTutorialOverlayControllerProvider = mGalleryTutorialOverlayControllerProvider;
    this.mGalleryLottieAnimationPresenterProvider = mGalleryLottieAnimationPresenterProvider;
    this.mExtendedSlidingPanelListenerProvider = mExtendedSlidingPanelListenerProvider;
    this.mLastActionViewModelProvider = mLastActionViewModelProvider;
    this.mCaptchaBroadcastReceiverProvider = mCaptchaBroadcastReceiverProvider;
    this.mContentViewedPositionControllerProvider = mContentViewedPositionControllerProvider;
    this.mSideTapControllerProvider = mSideTapControllerProvider;
    this.mTapInsteadSwipeCriterionProvider = mTapInsteadSwipeCriterionProvider;
    this.mTopForSubscribeCriterionProvider = mTopForSubscribeCriterionProvider;
    this.mInterstitialOnStartManagerProvider = mInterstitialOnStartManagerProvider;
    this.mIntroViewControllerProvider = mIntroViewControllerProvider;
    this.mIntroManagerProvider = mIntroManagerProvider;
    this.mLongIntroCriterionProvider = mLongIntroCriterionProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mVerticalFeedCriterionProvider = mVerticalFeedCriterionProvider;
    this.mNextElementSwipePresenterProvider = mNextElementSwipePresenterProvider;
    this.mBottomPanelPresenterProvider = mBottomPanelPresenterProvider;
    this.mShowSmilesByDefaultCriterionProvider = mShowSmilesByDefaultCriterionProvider;
    this.mErrorControllerProvider = mErrorControllerProvider;
    this.mUiStateProvider = mUiStateProvider;
    this.mSharingActionsViewModelProvider = mSharingActionsViewModelProvider;
    this.mContentSharePopupViewControllerProvider = mContentSharePopupViewControllerProvider;
    this.mNativeAdSharePopupViewControllerProvider = mNativeAdSharePopupViewControllerProvider;
    this.mCommentsSlidePanelPresenterProvider = mCommentsSlidePanelPresenterProvider;
    this.mTopSlidePanelPresenterProvider = mTopSlidePanelPresenterProvider;
    this.mCommentsFragmentControllerProvider = mCommentsFragmentControllerProvider;
    this.mItemDecoratorProvider = mItemDecoratorProvider;
    this.mRecyclerViewHapticManagerProvider = mRecyclerViewHapticManagerProvider;
    this.mPaginationManagerProvider = mPaginationManagerProvider;
    this.mPrefetchConfigProvider = mPrefetchConfigProvider;
    this.mAppFeaturesHelperProvider = mAppFeaturesHelperProvider;
    this.mVisibleItemsRangeProviderProvider = mVisibleItemsRangeProviderProvider;
    this.mAdsPlacerProvider = mAdsPlacerProvider;
    // The comments loader provider is stored last, matching its place as the last parameter and
    // the last step of injectMembers.
    this.commentsGalleryLoaderProvider = commentsGalleryLoaderProvider;
  }

  /**
   * This static factory does the same job as the constructor, but returns the MembersInjector
   * interface type. Callers are not tied to this concrete class. It adds no checks or caching:
   * each call makes a new injector around the given providers.
   */
  public static MembersInjector<NewCommentsGalleryFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
      Provider<PopupQueuePresenter> mPopupQueuePresenterProvider,
      Provider<Integer> mToolbarLayoutProvider,
      Provider<FragmentAppearedProvider> mFragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> mMenuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> mDoubleBackPressedControllerProvider,
      Provider<GalleryContentData> mContentDataProvider,
      Provider<IUnreadsManager> mUnreadCountersManagerProvider,
      Provider<AuthSessionManager> mAuthSessionManagerProvider,
      Provider<IContentIdsSendingManager> mContentIdsManagerProvider,
      Provider<NewSinglePlayerHolder> mSinglePlayerHolderProvider,
      Provider<NewGalleryAdapterItemsDelegate> mGalleryAdapterItemsDelegateProvider,
      Provider<ContentFilter<GarlaVel>> mContentFilterProvider,
      Provider<NativeAdAnalytics> mNativeAdAnalyticsProvider,
      Provider<GalleryContentProvider> mContentProvider,
      Provider<GalleryItemsProvider> mItemsProvider, Provider<GalleryItemsData> mItemsDataProvider,
      Provider<KeyboardController> mKeyboardControllerProvider,
      Provider<ShareController> mShareControllerProvider,
      Provider<NewOverlayController> mOverlayControllerProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<NewGalleryContentLoadDispatcher> mGalleryContentLoadDispatcherProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
      Provider<NewGallerySnackViewer> mGallerySnackViewerProvider,
      Provider<NativeAdFactory> mNativeAdFactoryProvider,
      Provider<RootNavigationController> mRootNavigationControllerProvider,
      Provider<PagerLimiter> mGalleryPagerLimiterProvider,
      Provider<ExtraElementItemsManagerInterface> mExtraElementItemsGalleryManagerProvider,
      Provider<NativeAdLogger> mNativeAdLoggerProvider,
      Provider<GalleryStateOrmRepository> mStateOrmRepositoryProvider,
      Provider<NewGalleryStateSaveIdProvider> mGalleryStateSaveIdProvider,
      Provider<NewFrozenController> mFrozenControllerProvider,
      Provider<NewGalleryViewItemEventListener> mGalleryViewItemEventListenerProvider,
      Provider<ContentRestoreChecker> mContentRestoreCheckerProvider,
      Provider<GalleryPageTransformer> mPageTransformerProvider,
      Provider<NewPagerScrollNotifier> mPagerScrollNotifierProvider,
      Provider<PageTransformNotifier> mPageTransformNotifierProvider,
      Provider<TopFragmentsController> mTopFragmentsControllerProvider,
      Provider<WatchdogNativeAdManager> mWatchdogNativeAdManagerProvider,
      Provider<GalleryItemStateController> mGalleryItemStateControllerProvider,
      Provider<PagerComponentsHolder> mPagerComponentsHolderProvider,
      Provider<CommentsEventsManager> mCommentsEventsManagerProvider,
      Provider<BannerAdProvider> mBannerAdProvider,
      Provider<NewTutorialsHelper> mTutorialsHelperProvider,
      Provider<TilingGalleryController> mTilingGalleryControllerProvider,
      Provider<InAppInviteNotificationsController> mInAppInviteNotificationsControllerProvider,
      Provider<GalleryUXStateController> mGalleryUXStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> mGalleryUXStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> mFrequencyStateDaoProvider,
      Provider<NewGalleryBlockedUserController> mGalleryBlockedUserControllerProvider,
      Provider<GalleryTutorialOverlayController> mGalleryTutorialOverlayControllerProvider,
      Provider<GalleryLottieAnimationPresenter> mGalleryLottieAnimationPresenterProvider,
      Provider<NewExtendedSlidingPanelListener> mExtendedSlidingPanelListenerProvider,
      Provider<LastActionViewModel> mLastActionViewModelProvider,
      Provider<CaptchaBroadcastReceiver> mCaptchaBroadcastReceiverProvider,
      Provider<ContentViewedPositionController> mContentViewedPositionControllerProvider,
      Provider<SideTapController> mSideTapControllerProvider,
      Provider<TapInsteadSwipeCriterion> mTapInsteadSwipeCriterionProvider,
      Provider<TopForSubscribeCriterion> mTopForSubscribeCriterionProvider,
      Provider<InterstitialOnStartManager> mInterstitialOnStartManagerProvider,
      Provider<IntroViewController> mIntroViewControllerProvider,
      Provider<IntroManager> mIntroManagerProvider,
      Provider<LongIntroCriterion> mLongIntroCriterionProvider, Provider<Prefs> mPrefsProvider,
      Provider<VerticalFeedCriterion> mVerticalFeedCriterionProvider,
      Provider<NextElementSwipePresenter> mNextElementSwipePresenterProvider,
      Provider<GalleryBottomPanelPresenter> mBottomPanelPresenterProvider,
      Provider<ShowSmilesByDefaultCriterion> mShowSmilesByDefaultCriterionProvider,
      Provider<GalleryErrorController> mErrorControllerProvider,
      Provider<GalleryUIStateProvider> mUiStateProvider,
      Provider<SharingActionsViewModel> mSharingActionsViewModelProvider,
      Provider<ContentSharePopupViewController> mContentSharePopupViewControllerProvider,
      Provider<NativeAdSharePopupViewController> mNativeAdSharePopupViewControllerProvider,
      Provider<CommentsSlidePanelPresenter> mCommentsSlidePanelPresenterProvider,
      Provider<TopSlidePanelPresenter> mTopSlidePanelPresenterProvider,
      Provider<CommentsFragmentController> mCommentsFragmentControllerProvider,
      Provider<GalleryItemDecorator> mItemDecoratorProvider,
      Provider<GalleryRecyclerViewHapticManager> mRecyclerViewHapticManagerProvider,
      Provider<GalleryPaginationManager> mPaginationManagerProvider,
      Provider<PrefetchConfig> mPrefetchConfigProvider,
      Provider<GarlaVelAppFeaturesHelper> mAppFeaturesHelperProvider,
      Provider<GalleryVisibleItemsRangeProvider> mVisibleItemsRangeProviderProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> mAdsPlacerProvider,
      Provider<CommentsGalleryLoader> commentsGalleryLoaderProvider) {
    // Arguments are passed by position, so their order must match the constructor exactly. Two
    // parameters of the same type swapped here would still compile and silently feed the wrong
    // provider. Among neighbouring parameters the types all differ, so most mistakes would fail to
    // compile, but the order should still be kept in step with the field list.
    return new NewCommentsGalleryFragment_MembersInjector(toolbarControllerProvider, mFragmentViewStatesHolderProvider, mNavigationControllerProxyProvider, mPopupQueuePresenterProvider, mToolbarLayoutProvider, mFragmentAppearedProvider, mMenuBadgeToolbarControllerProvider, mDoubleBackPressedControllerProvider, mContentDataProvider, mUnreadCountersManagerProvider, mAuthSessionManagerProvider, mContentIdsManagerProvider, mSinglePlayerHolderProvider, mGalleryAdapterItemsDelegateProvider, mContentFilterProvider, mNativeAdAnalyticsProvider, mContentProvider, mItemsProvider, mItemsDataProvider, mKeyboardControllerProvider, mShareControllerProvider, mOverlayControllerProvider, mViewModelFactoryProvider, mGalleryContentLoadDispatcherProvider, mMenuCacheRepositoryProvider, mGallerySnackViewerProvider, mNativeAdFactoryProvider, mRootNavigationControllerProvider, mGalleryPagerLimiterProvider, mExtraElementItemsGalleryManagerProvider, mNativeAdLoggerProvider, mStateOrmRepositoryProvider, mGalleryStateSaveIdProvider, mFrozenControllerProvider, mGalleryViewItemEventListenerProvider, mContentRestoreCheckerProvider, mPageTransformerProvider, mPagerScrollNotifierProvider, mPageTransformNotifierProvider, mTopFragmentsControllerProvider, mWatchdogNativeAdManagerProvider, mGalleryItemStateControllerProvider, mPagerComponentsHolderProvider, mCommentsEventsManagerProvider, mBannerAdProvider, mTutorialsHelperProvider, mTilingGalleryControllerProvider, mInAppInviteNotificationsControllerProvider, mGalleryUXStateControllerProvider, mGalleryUXStateSlidingPanelHelperProvider, mFrequencyStateDaoProvider, mGalleryBlockedUserControllerProvider, mGalleryTutorialOverlayControllerProvider, mGalleryLottieAnimationPresenterProvider, mExtendedSlidingPanelListenerProvider, mLastActionViewModelProvider, mCaptchaBroadcastReceiverProvider, mContentViewedPositionControllerProvider, mSideTapControllerProvider, mTapInsteadSwipeCriterionProvider, mTopForSubscribeCriterionProvider, mInterstitialOnStartManagerProvider, mIntroViewControllerProvider, mIntroManagerProvider, mLongIntroCriterionProvider, mPrefsProvider, mVerticalFeedCriterionProvider, mNextElementSwipePresenterProvider, mBottomPanelPresenterProvider, mShowSmilesByDefaultCriterionProvider, mErrorControllerProvider, mUiStateProvider, mSharingActionsViewModelProvider, mContentSharePopupViewControllerProvider, mNativeAdSharePopupViewControllerProvider, mCommentsSlidePanelPresenterProvider, mTopSlidePanelPresenterProvider, mCommentsFragmentControllerProvider, mItemDecoratorProvider, mRecyclerViewHapticManagerProvider, mPaginationManagerProvider, mPrefetchConfigProvider, mAppFeaturesHelperProvider, mVisibleItemsRangeProviderProvider, mAdsPlacerProvider, commentsGalleryLoaderProvider);
  }

  /**
   * Fills every injectable field of the given fragment in a fixed order: shared toolbar and menu
   * fields, then gallery fields, then the comments loader. Each get() runs at the moment its line
   * is reached. A dependency built by one provider can therefore already exist when a later
   * provider's binding asks for it. If any get() or setter throws, the fields set before it stay
   * set and the rest stay untouched, leaving the fragment partly filled. Calling this twice on the
   * same fragment resolves everything again and overwrites each field.
   */
  @Override
  public void injectMembers(NewCommentsGalleryFragment instance) {
    // The two toolbar-level fields go first, through ToolbarFragment_MembersInjector's static
    // setters. Those setters are shared with other fragments, so this class does not write these
    // fields itself.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectMFragmentViewStatesHolder(instance, mFragmentViewStatesHolderProvider.get());
    // The six menu-level fields follow, through MenuFragment_MembersInjector's static setters.
    // This keeps the shared setup ahead of anything specific to the gallery.
    MenuFragment_MembersInjector.injectMNavigationControllerProxy(instance, mNavigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectMPopupQueuePresenter(instance, mPopupQueuePresenterProvider.get());
    // The Integer from its provider is handed over as an object. Any unboxing happens inside
    // injectMToolbarLayout, not here.
    MenuFragment_MembersInjector.injectMToolbarLayout(instance, mToolbarLayoutProvider.get());
    MenuFragment_MembersInjector.injectMFragmentAppearedProvider(instance, mFragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMMenuBadgeToolbarController(instance, mMenuBadgeToolbarControllerProvider.get());
    MenuFragment_MembersInjector.injectMDoubleBackPressedController(instance, mDoubleBackPressedControllerProvider.get());
    // From this line on, gallery fields are set through NewGalleryFragment_MembersInjector. Each
    // line pairs one provider field with one setter, and the setter decides which fragment field
    // receives the value.
    NewGalleryFragment_MembersInjector.injectMContentData(instance, mContentDataProvider.get());
    // The provider field is named for unread counters, and the setter for the unread counters
    // manager. Both refer to the same IUnreadsManager binding.
    NewGalleryFragment_MembersInjector.injectMUnreadCountersManager(instance, mUnreadCountersManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMAuthSessionManager(instance, mAuthSessionManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentIdsManager(instance, mContentIdsManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMSinglePlayerHolder(instance, mSinglePlayerHolderProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemsDelegate(instance, mGalleryAdapterItemsDelegateProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentFilter(instance, mContentFilterProvider.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdAnalytics(instance, mNativeAdAnalyticsProvider.get());
    // mContentProvider is a Provider<GalleryContentProvider>. Its get() yields the content
    // provider object that the fragment stores, not the javax.inject provider itself.
    NewGalleryFragment_MembersInjector.injectMContentProvider(instance, mContentProvider.get());
    NewGalleryFragment_MembersInjector.injectMItemsProvider(instance, mItemsProvider.get());
    NewGalleryFragment_MembersInjector.injectMItemsData(instance, mItemsDataProvider.get());
    NewGalleryFragment_MembersInjector.injectMKeyboardController(instance, mKeyboardControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMShareController(instance, mShareControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMOverlayController(instance, mOverlayControllerProvider.get());
    // The fragment receives the factory object from a single get(). Any view models it later makes
    // through that factory are outside this method.
    NewGalleryFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryContentLoadDispatcher(instance, mGalleryContentLoadDispatcherProvider.get());
    NewGalleryFragment_MembersInjector.injectMMenuCacheRepository(instance, mMenuCacheRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectMGallerySnackViewer(instance, mGallerySnackViewerProvider.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdFactory(instance, mNativeAdFactoryProvider.get());
    NewGalleryFragment_MembersInjector.injectMRootNavigationController(instance, mRootNavigationControllerProvider.get());
    // The pager limiter is set in the middle of the gallery block. Since each get() runs in place,
    // its binding is resolved after those of the content, overlay and navigation dependencies
    // above it.
    NewGalleryFragment_MembersInjector.injectMGalleryPagerLimiter(instance, mGalleryPagerLimiterProvider.get());
    NewGalleryFragment_MembersInjector.injectMExtraElementItemsGalleryManager(instance, mExtraElementItemsGalleryManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdLogger(instance, mNativeAdLoggerProvider.get());
    NewGalleryFragment_MembersInjector.injectMStateOrmRepository(instance, mStateOrmRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryStateSaveIdProvider(instance, mGalleryStateSaveIdProvider.get());
    NewGalleryFragment_MembersInjector.injectMFrozenController(instance, mFrozenControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryViewItemEventListener(instance, mGalleryViewItemEventListenerProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentRestoreChecker(instance, mContentRestoreCheckerProvider.get());
    NewGalleryFragment_MembersInjector.injectMPageTransformer(instance, mPageTransformerProvider.get());
    NewGalleryFragment_MembersInjector.injectMPagerScrollNotifier(instance, mPagerScrollNotifierProvider.get());
    NewGalleryFragment_MembersInjector.injectMPageTransformNotifier(instance, mPageTransformNotifierProvider.get());
    NewGalleryFragment_MembersInjector.injectMTopFragmentsController(instance, mTopFragmentsControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMWatchdogNativeAdManager(instance, mWatchdogNativeAdManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryItemStateController(instance, mGalleryItemStateControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMPagerComponentsHolder(instance, mPagerComponentsHolderProvider.get());
    NewGalleryFragment_MembersInjector.injectMCommentsEventsManager(instance, mCommentsEventsManagerProvider.get());
    // mBannerAdProvider has no "Provider" suffix but is a Provider field. This get() call is what
    // turns it into the BannerAdProvider object the setter expects.
    NewGalleryFragment_MembersInjector.injectMBannerAdProvider(instance, mBannerAdProvider.get());
    NewGalleryFragment_MembersInjector.injectMTutorialsHelper(instance, mTutorialsHelperProvider.get());
    NewGalleryFragment_MembersInjector.injectMTilingGalleryController(instance, mTilingGalleryControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMInAppInviteNotificationsController(instance, mInAppInviteNotificationsControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryUXStateController(instance, mGalleryUXStateControllerProvider.get());
    // Unlike the lines around it, this passes the Provider object itself, with no get() call. No
    // sliding panel helper is built during injection. The fragment resolves it later through the
    // provider, and if that binding fails, the failure shows up then instead of here. Adding get()
    // would change the setter's argument type and no longer match
    // injectMGalleryUXStateSlidingPanelHelperProvider.
    NewGalleryFragment_MembersInjector.injectMGalleryUXStateSlidingPanelHelperProvider(instance, mGalleryUXStateSlidingPanelHelperProvider);
    NewGalleryFragment_MembersInjector.injectMFrequencyStateDao(instance, mFrequencyStateDaoProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryBlockedUserController(instance, mGalleryBlockedUserControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryTutorialOverlayController(instance, mGalleryTutorialOverlayControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryLottieAnimationPresenter(instance, mGalleryLottieAnimationPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMExtendedSlidingPanelListener(instance, mExtendedSlidingPanelListenerProvider.get());
    // The last action view model comes from its provider here, so its lifetime follows the
    // binding's scope, not a view model store looked up in this class.
    NewGalleryFragment_MembersInjector.injectMLastActionViewModel(instance, mLastActionViewModelProvider.get());
    NewGalleryFragment_MembersInjector.injectMCaptchaBroadcastReceiver(instance, mCaptchaBroadcastReceiverProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentViewedPositionController(instance, mContentViewedPositionControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMSideTapController(instance, mSideTapControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMTapInsteadSwipeCriterion(instance, mTapInsteadSwipeCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectMTopForSubscribeCriterion(instance, mTopForSubscribeCriterionProvider.get());
    // This manager is resolved at injection time, like the intro controller, intro manager and
    // criteria on the following lines. Any work their constructors do therefore happens during
    // injection, in this order.
    NewGalleryFragment_MembersInjector.injectMInterstitialOnStartManager(instance, mInterstitialOnStartManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMIntroViewController(instance, mIntroViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMIntroManager(instance, mIntroManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMLongIntroCriterion(instance, mLongIntroCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    NewGalleryFragment_MembersInjector.injectMVerticalFeedCriterion(instance, mVerticalFeedCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectMNextElementSwipePresenter(instance, mNextElementSwipePresenterProvider.get());
    // The provider is named mBottomPanelPresenterProvider while the setter includes "Gallery"; the
    // pairing is fixed by this line. Renaming either side requires editing this call.
    NewGalleryFragment_MembersInjector.injectMGalleryBottomPanelPresenter(instance, mBottomPanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMShowSmilesByDefaultCriterion(instance, mShowSmilesByDefaultCriterionProvider.get());
    // The same pattern applies here: mErrorControllerProvider feeds injectMGalleryErrorController.
    // Names on the two sides differ, and only this line links them.
    NewGalleryFragment_MembersInjector.injectMGalleryErrorController(instance, mErrorControllerProvider.get());
    // mUiStateProvider supplies the object the setter expects, a GalleryUIStateProvider. Do not
    // confuse it with a raw javax.inject provider.
    NewGalleryFragment_MembersInjector.injectMGalleryUIStateProvider(instance, mUiStateProvider.get());
    NewGalleryFragment_MembersInjector.injectMSharingActionsViewModel(instance, mSharingActionsViewModelProvider.get());
    NewGalleryFragment_MembersInjector.injectMContentSharePopupViewController(instance, mContentSharePopupViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectMNativeAdSharePopupViewController(instance, mNativeAdSharePopupViewControllerProvider.get());
    // The comments slide panel presenter, the top slide panel presenter and the comments fragment
    // controller are set back to back. Their bindings resolve in that order, which matters only if
    // their constructors depend on one another through shared scoped objects.
    NewGalleryFragment_MembersInjector.injectMCommentsSlidePanelPresenter(instance, mCommentsSlidePanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMTopSlidePanelPresenter(instance, mTopSlidePanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectMCommentsFragmentController(instance, mCommentsFragmentControllerProvider.get());
    // mItemDecoratorProvider feeds the setter with "Gallery" in its name. The item decorator,
    // haptic manager and pagination manager that follow are all resolved here, not when the
    // RecyclerView is later set up.
    NewGalleryFragment_MembersInjector.injectMGalleryItemDecorator(instance, mItemDecoratorProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryRecyclerViewHapticManager(instance, mRecyclerViewHapticManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMGalleryPaginationManager(instance, mPaginationManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectMPrefetchConfig(instance, mPrefetchConfigProvider.get());
    // The setter's name does not match the provider field, which is named for the app features
    // helper. The value still comes from mAppFeaturesHelperProvider. The link between the two
    // exists only on this line, so a rename on either side must update it.
    NewGalleryFragment_MembersInjector.injectMIFunnyAppFeaturesHelper(instance, mAppFeaturesHelperProvider.get());
    // mVisibleItemsRangeProviderProvider yields a GalleryVisibleItemsRangeProvider from one get().
    // The fragment receives that object, not a provider it can call again.
    NewGalleryFragment_MembersInjector.injectMGalleryVisibleItemsRangeProvider(instance, mVisibleItemsRangeProviderProvider.get());
    // The provider field is named mAdsPlacerProvider while the setter speaks of the gallery
    // adapter item native ads placer. Both carry the NativeAdsPlacer<GalleryAdapterItem> binding.
    NewGalleryFragment_MembersInjector.injectMGalleryAdapterItemNativeAdsPlacer(instance, mAdsPlacerProvider.get());
    // This fragment's own field is set last, after all fields handled by the other injectors. If
    // any earlier step throws, the comments loader is never set. It uses the local static setter
    // rather than another injector's.
    injectCommentsGalleryLoader(instance, commentsGalleryLoaderProvider.get());
  }

  /**
   * This static setter takes the fragment and the loader explicitly, so other code can set this
   * one field without building a whole injector. The annotation records the fully qualified name
   * of the target field.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment.commentsGalleryLoader")
  public static void injectCommentsGalleryLoader(NewCommentsGalleryFragment instance,
      CommentsGalleryLoader commentsGalleryLoader) {
    // A plain field write: the loader is stored as given, even if null, and a null instance throws
    // a NullPointerException here. The assignment compiles only because the field is visible from
    // this package, so making commentsGalleryLoader private would break this line.
    instance.commentsGalleryLoader = commentsGalleryLoader;
  }
}
