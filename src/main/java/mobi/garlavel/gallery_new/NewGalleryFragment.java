/*
 * Abstract base fragment that shows a feed as a paged gallery and keeps the pager, adapter,
 * sliding panels, overlay and players in step with the current item. In onViewCreated it builds
 * the pager view, controller and adapter through viewFactory. It then fills the adapter from a
 * cached or pending feed result, or later from feedLoadTrigger loads, which come back through
 * onFeedLoaded, onFeedResult and applyFeed as page 0 (replace), 1 (append) or -1 (prepend). Page
 * changes reach PageListener objects registered on listenerExecutor and drive onItemSelected,
 * overlay updates and playback. Each pause saves the feed into feedResultCache and sets
 * restoreFromCache, so the next view restores from that cache; onDestroyView undoes the setup and
 * nulls the view references. Subclasses supply the loader through createFeedPresenter and may
 * override back handling, feed source naming and item hooks.
 */
package mobi.garlavel.gallery_new;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.garlavel.gallery.TutorialViewParentProvider;
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.LastActionRepository;

import adapter.GalleryAdapter;

import adapteritems.AdapterItemsProvider;

import adapterwatch.AdapterWatcher;

import adcriteria.AdsFeedCriterion;

import adsplacement.AdsPlacementTracker;

import analytics.AnalyticsSession;

import assertions.Assertions;

import banners.BannerController;

import bundles.BundleExtensionsKt;

import cells.CellTracker;

import chatshare.ChatSharePresenter;

import cleanup.Disposer;

import co.milavia.bricks.extras.glider.Glider;
import co.milavia.bricks.nets.NetError;

import collections.CollectionUtils;

import com.gnext.x.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import comments.ContentSource;
import comments.LoadingListener;
import comments.LoadingNotifier;

import content.ContentObserverRegistry;
import content.ContentRepository;
import content.ContentWatcher;
import content.WatcherRegistry;

import contentevents.ContentEvents;

import contenttypes.ContentRestrictions;
import app.content.ContentTypes;

import contentviews.ContentViewController;

import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

import javax.inject.Provider;

import designcriteria.NewDesignCriterion;
import designcriteria.RateCriterion;

import disposables.Subscription;
import disposables.SubscriptionSet;

import elements.ElementTracker;

import feed.ContentPanelSlideListener;
import feed.FeedPager;
import feed.FeedSessionTracker;
import app.gallery.GalleryFragmentFactory;
import feed.PagingController;
import feed.PositionStore;

import feedads.FeedAdsPresenter;

import feedcache.FeedResultCache;

import feedcontext.FeedKeyProvider;
import feedcontext.GalleryStateTracker;

import feednav.PendingFeedHolder;

import feedresult.FeedPosition;
import feedresult.FeedResult;
import feedresult.ViewedPositions;

import fling.WrapOnFlingListener;

import gallery.Direction;
import feed.FeedLoader;
import gallery.GalleryState;
import mobi.garlavel.gallery.GalleryViewModel;
import gallery.HolderStateController;
import gallery.ItemVisibilityController;
import gallery.PageListener;
import gallery.PageSlideListener;
import gallery.PagerController;
import gallery.PanelVisibilityListener;
import gallery.ReportItemHost;
import gallery.SlideHandler;

import gestures.GestureNavigation;

import holders.ContentViewHolder;

import impressions.ImpressionTracker;

import app.gallery.item.ContentGalleryItem;
import app.gallery.item.ReportGalleryItem;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.KeyboardController;

import kotlin.Unit;

import loading.LoadingState;

import mainthread.MainThreadSchedulers;

import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig;
import mobi.garlavel.common.viewmodel.GifUploadingAction;
import mobi.garlavel.common.viewmodel.LastAction;
import mobi.garlavel.common.viewmodel.None;
import mobi.garlavel.common.viewmodel.VideoUploadingAction;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.main.MenuFragment;
import mobi.garlavel.onboarding.menu.MenuOnboardingDialogFragment;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.GarlaVelList;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareResultHandler;
import mobi.garlavel.studio.publish.PublishGifService;
import mobi.garlavel.studio.publish.PublishVideoService;
import mobi.garlavel.view.progress.DelayedProgressBar;

import navigation.MainNavigator;

import observers.GalleryLifecycleObserver;

import onboarding.OnboardingController;
import onboarding.OnboardingState;

import pager.PageHolder;
import pager.PagerView;
import pager.PagerViewFactory;

import pagerevents.PagerEventDispatcher;

import paging.PagingScrollHandler;

import panelholders.PanelHolder;

import panels.BottomPanelController;
import panels.OverlayController;
import panels.PanelContentController;
import panels.PanelState;
import panels.PanelStateCallback;
import panels.SecondaryPanelController;

import paneltracking.PanelHolderProvider;
import paneltracking.PanelStateTracker;

import player.PlayerBinder;

import players.PlayerPool;

import positions.ViewedPositionTracker;

import prefetch.FeedPrefetcher;

import prefetching.FeedContentPrefetcher;
import prefetching.PrefetchCriterion;

import preload.PreloadController;

import previews.PreviewPlayerPool;

import receivers.GalleryBroadcastReceiver;

import recreation.RecreationCriterion;

import recycle.ContentRecycler;

import recyclers.RecyclerAttacher;
import recyclers.RecyclerBinder;

import registries.ObserverRegistry;

import repost.RepostHeaderPresenter;

import restore.FeedRestoreValidator;

import schedulers.BackgroundSchedulers;

import scrolling.FeedScrollHandler;

import scrolltracking.ScrollTracker;

import session.GallerySession;

import sharetargets.ShareTarget;

import slides.SlideListenerRegistry;
import slides.TouchState;

import statelisteners.StateObserver;

import statusbar.StatusBarController;
import statusbar.StatusBarStyle;

import toasts.Toaster;

import utils.Dimensions;

import unread.UnreadCounter;


import app.holder.ValueHolder;

import videocriteria.VideoCriterion;

import viewholders.ContentViewHolderProvider;

import viewmodels.ViewModelHolder;

import viewport.ViewportHelper;

import viewtracking.GalleryViewTracker;

import co.milavia.bricks.extras.utils.ViewUtils;

import visibility.VisibilityProvider;
import mobi.garlavel.ads.NativeAdFactory;
import mobi.garlavel.ads.NativeAdLogger;
import mobi.garlavel.ads.WatchdogNativeAdManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.common.viewmodel.LastActionViewModel;
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface;
import mobi.garlavel.gallery.BannerAdProvider;
import mobi.garlavel.gallery.GalleryItemStateController;
import mobi.garlavel.gallery.GalleryPageTransformer;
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
import mobi.garlavel.main.ad.NativeAdAnalytics;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.orm.dao.FrequencyStateDao;
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import javax.inject.Inject;

/**
 * Besides being the gallery screen, the fragment answers content lookups by id (ContentSource),
 * reports whether its current item is visible (VisibilityProvider), hands out its
 * GalleryViewModel, hears its own item views' events and gives tutorials a parent view.
 */
public abstract class NewGalleryFragment extends MenuFragment implements ContentSource, VisibilityProvider, ViewModelHolder<GalleryViewModel>, NewGalleryViewItemEventListener, TutorialViewParentProvider {

    @Inject
    AuthSessionManager mAuthSessionManager;

    @Inject
    BannerAdProvider mBannerAdProvider;

    @Inject
    CaptchaBroadcastReceiver mCaptchaBroadcastReceiver;

    @Inject
    CommentsEventsManager mCommentsEventsManager;

    @Inject
    protected CommentsFragmentController mCommentsFragmentController;

    @Inject
    CommentsSlidePanelPresenter mCommentsSlidePanelPresenter;

    @Inject
    GalleryContentData mContentData;

    @Inject
    ContentFilter<GarlaVel> mContentFilter;

    @Inject
    IContentIdsSendingManager mContentIdsManager;

    @Inject
    GalleryContentProvider mContentProvider;

    @Inject
    ContentRestoreChecker mContentRestoreChecker;

    @Inject
    ContentSharePopupViewController mContentSharePopupViewController;

    @Inject
    ContentViewedPositionController mContentViewedPositionController;

    @Inject
    NewExtendedSlidingPanelListener mExtendedSlidingPanelListener;

    @Inject
    ExtraElementItemsManagerInterface mExtraElementItemsGalleryManager;

    @Inject
    FrequencyStateDao mFrequencyStateDao;

    @Inject
    NewFrozenController mFrozenController;

    @Inject
    NativeAdsPlacer<GalleryAdapterItem> mGalleryAdapterItemNativeAdsPlacer;

    @Inject
    NewGalleryAdapterItemsDelegate mGalleryAdapterItemsDelegate;

    @Inject
    NewGalleryBlockedUserController mGalleryBlockedUserController;

    @Inject
    GalleryBottomPanelPresenter mGalleryBottomPanelPresenter;

    @Inject
    NewGalleryContentLoadDispatcher mGalleryContentLoadDispatcher;

    @Inject
    GalleryErrorController mGalleryErrorController;

    @Inject
    GalleryItemDecorator mGalleryItemDecorator;

    @Inject
    GalleryItemStateController mGalleryItemStateController;

    @Inject
    GalleryLottieAnimationPresenter mGalleryLottieAnimationPresenter;

    @Inject
    PagerLimiter mGalleryPagerLimiter;

    @Inject
    GalleryPaginationManager mGalleryPaginationManager;

    @Inject
    GalleryRecyclerViewHapticManager mGalleryRecyclerViewHapticManager;

    @Inject
    NewGallerySnackViewer mGallerySnackViewer;

    @Inject
    NewGalleryStateSaveIdProvider mGalleryStateSaveIdProvider;

    @Inject
    GalleryTutorialOverlayController mGalleryTutorialOverlayController;

    @Inject
    GalleryUIStateProvider mGalleryUIStateProvider;

    @Inject
    GalleryUXStateController mGalleryUXStateController;
    public GalleryUXStateController getGalleryUXStateController() { return mGalleryUXStateController; }

    @Inject
    Provider<NewGalleryUXStateSlidingPanelHelper> mGalleryUXStateSlidingPanelHelperProvider;

    @Inject
    NewGalleryViewItemEventListener mGalleryViewItemEventListener;

    @Inject
    GalleryVisibleItemsRangeProvider mGalleryVisibleItemsRangeProvider;

    @Inject
    GarlaVelAppFeaturesHelper mGarlaVelAppFeaturesHelper;

    @Inject
    InAppInviteNotificationsController mInAppInviteNotificationsController;

    @Inject
    InterstitialOnStartManager mInterstitialOnStartManager;

    @Inject
    IntroManager mIntroManager;

    @Inject
    IntroViewController mIntroViewController;

    @Inject
    GalleryItemsData mItemsData;

    @Inject
    GalleryItemsProvider mItemsProvider;

    @Inject
    KeyboardController mKeyboardController;

    @Inject
    LastActionViewModel mLastActionViewModel;

    @Inject
    LongIntroCriterion mLongIntroCriterion;

    @Inject
    MenuCacheRepository mMenuCacheRepository;

    @Inject
    NativeAdAnalytics mNativeAdAnalytics;

    @Inject
    NativeAdFactory mNativeAdFactory;

    @Inject
    NativeAdLogger mNativeAdLogger;

    @Inject
    NativeAdSharePopupViewController mNativeAdSharePopupViewController;

    @Inject
    NextElementSwipePresenter mNextElementSwipePresenter;

    @Inject
    NewOverlayController mOverlayController;

    @Inject
    PageTransformNotifier mPageTransformNotifier;

    @Inject
    GalleryPageTransformer mPageTransformer;

    @Inject
    PagerComponentsHolder mPagerComponentsHolder;

    @Inject
    protected NewPagerScrollNotifier mPagerScrollNotifier;

    @Inject
    PrefetchConfig mPrefetchConfig;

    @Inject
    Prefs mPrefs;

    @Inject
    protected RootNavigationController mRootNavigationController;

    @Inject
    ShareController mShareController;

    @Inject
    SharingActionsViewModel mSharingActionsViewModel;

    @Inject
    ShowSmilesByDefaultCriterion mShowSmilesByDefaultCriterion;

    @Inject
    SideTapController mSideTapController;

    @Inject
    NewSinglePlayerHolder mSinglePlayerHolder;

    @Inject
    GalleryStateOrmRepository mStateOrmRepository;

    @Inject
    TapInsteadSwipeCriterion mTapInsteadSwipeCriterion;

    @Inject
    TilingGalleryController mTilingGalleryController;

    @Inject
    TopForSubscribeCriterion mTopForSubscribeCriterion;

    @Inject
    TopFragmentsController mTopFragmentsController;

    @Inject
    TopSlidePanelPresenter mTopSlidePanelPresenter;

    @Inject
    NewTutorialsHelper mTutorialsHelper;

    @Inject
    IUnreadsManager mUnreadCountersManager;

    @Inject
    VerticalFeedCriterion mVerticalFeedCriterion;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Inject
    WatchdogNativeAdManager mWatchdogNativeAdManager;


    /**
     * Creates the pager view, its controller and the adapter in initPagers; they are destroyed in
     * releaseResources.
     */
    PagerViewFactory viewFactory;

    private VisibilityProvider.Callback navigationCallback;

    LoadingNotifier loadingNotifier;

    ItemVisibilityController itemSelector;

    PositionStore positionStore;

    PlayerBinder contentBinder;

    uxstate.GalleryUXStateController playbackController;

    Provider<PanelStateTracker> stateTrackerProvider;

    FeedPrefetcher requestScheduler;

    AdapterWatcher adapterWatcher;

    BannerController bannerController;

    ChatSharePresenter chatSharePresenter;

    ContentPanelSlideListener contentPanelListener;

    LastActionRepository lastActionRepo;

    GalleryBroadcastReceiver galleryReceiver;

    GalleryLifecycleObserver lifecycleObserver;

    protected PagerController pagerController;

    OnboardingController onboardingController;

    OnboardingState onboardingState;

    protected GalleryAdapter adapter;

    AdsPlacementTracker adsPlacementTracker;

    /**
     * After initPagers this is the same object as adapter, so report items are shown and removed
     * through the adapter; it is nulled in onDestroyView.
     */
    protected ReportItemHost errorState;

    VerticalFeedCriterion verticalFeedCriterion;

    /**
     * Set in initPagers and nulled in releaseResources, so it is only usable between onViewCreated
     * and onDestroyView.
     */
    protected PagerView galleryLayout;

    AdsFeedCriterion adsFeedCriterion;

    protected ContentRepository contentRepository;

    FeedAdsPresenter feedAdsPresenter;

    protected UnreadCounter unreadCounter;

    RepostHeaderPresenter repostPresenter;

    protected AuthSessionManager authManager;

    RateCriterion rateCriterion;

    protected AnalyticsSession analyticsSession;

    GalleryViewTracker viewTracker;

    ImpressionTracker impressionTracker;

    GalleryStateTracker galleryStateTracker;

    AdapterItemsProvider adapterItems;

    ContentEvents contentEvents;

    ContentFilter<GarlaVel> contentFilter;

    PlayerPool playerPool;

    ContentObserverRegistry contentObserver;

    PreviewPlayerPool previewPlayerPool;

    WatcherRegistry watcherRegistry;

    BottomPanelController bottomPanelController;

    ContentWatcher contentListener;

    SecondaryPanelController secondaryPanel;

    KeyboardController keyboardController;

    protected PanelContentController panelDispatcher;

    ShareResultHandler shareManager;

    RecyclerAttacher recyclerAttacher;

    GalleryPresenter galleryPresenter;

    protected PagingScrollHandler scrollHandler;

    ViewModelProvider.Factory viewModelFactory;

    PrefetchConfig prefetchConfig;

    FeedPager feedPager;

    GestureNavigation gestureHelper;

    PendingFeedHolder pendingFeedHolder;

    RecyclerBinder recyclerDetacher;

    FeedSessionTracker feedSessionTracker;

    GallerySession sessionHelper;

    protected MainNavigator emptyStateController;

    /**
     * Hears RecyclerView scrolls, flings and adapter changes; saveFeedSnapshot reads its offset
     * when working out the saved page count.
     */
    FeedScrollHandler<GalleryAdapterItem> feedPagerListener;

    /**
     * Holds the viewed positions: it records each selected position, is restored from a saved
     * FeedResult and is cleared when no feed is available.
     */
    ViewedPositionTracker positionTracker;

    FeedContentPrefetcher contentPrefetcher;

    ScrollTracker scrollTracker;

    PrefetchCriterion contentSourceResolver;

    PreloadController preloadController;

    StateObserver stateObserver;

    ContentRecycler contentRecycler;

    ObserverRegistry observerRegistry;

    FeedResultCache feedResultCache;

    ElementTracker elementTracker;

    FeedKeyProvider contextProvider;

    LoadingState appInfo;

    ContentViewController scrollController;

    NewDesignCriterion layoutType;

    PagingController pagingController;

    GalleryFragmentFactory fragmentFactory;

    FeedRestoreValidator layoutStateChecker;

    protected ViewportHelper viewportHelper;

    SlideHandler slideHandler;

    protected CellTracker cellTracker;

    /**
     * Dispatches page changes and touch states; pageListener, readyListener and later
     * activeListener are added to it and removed from it.
     */
    protected PagerEventDispatcher listenerExecutor;

    VideoCriterion videoFeatureFlag;

    SlideListenerRegistry touchListenerRegistry;

    RecreationCriterion recreationCriterion;

    OverlayController overlayController;

    protected TextView overlayAnimationSubtitle;

    HolderStateController holderController;

    // Bound by NewGalleryFragment_ViewBinding.
    CoordinatorLayout mContentCoordinator;
    TextView mOverlayAnimationSubtitleText;
    protected SlidingUpPanelLayout mBottomSlidingLayout;
    DelayedProgressBar mGalleryLoader;
    int mCommentsKeyboardDelay;

    private SlidingUpPanelLayout slidingPanel;
    private DelayedProgressBar galleryLoader;
    private View bottomPanel;
    private View repostHeader;
    private Glider glider;
    private ImageView soundIcon;
    private DefaultTimeBar videoTimeBar;

    /**
     * True when the next refreshFeed should read feedResultCache instead of a pending feed.
     * onCreate sets it from saved state or an argument, and saveFeedSnapshot sets it on every
     * pause.
     */
    private boolean restoreFromCache;
    /**
     * Loading-state subscription made in subscribeEvents; onDestroyView disposes it and sets it
     * back to null.
     */
    private io.reactivex.disposables.Disposable subscription;

    /**
     * Listener objects are created once with the fragment and live across view re-creation, so
     * each add in onViewCreated or initPagers is matched by a remove in onDestroyView.
     */
    private final GalleryPresenter.Listener galleryListener = new SelectionListener();
    private final PageListener pageListener = new PageChangeListener();
    private final PageListener activeListener = new ActiveStateListener();
    private final PageSlideListener slideListener = new SlideListener();
    private final PageListener readyListener = new ReadyListener();
    private final PanelStateListener panelListener = new PanelStateListener();
    private final BottomPanelStateListener bottomPanelListener = new BottomPanelStateListener();
    private final ContentViewHolderProvider viewHolderProvider = new ViewHolderProvider();
    public final mobi.garlavel.gallery_new.items.controllers.nativead.NativeAdHolderProvider nativeAdProvider = new mobi.garlavel.gallery_new.items.controllers.nativead.NativeAdHolderProvider();
    private final PanelHolderProvider holderProvider = new HolderProvider();
    /**
     * Runs updatePlaybackState whenever playbackController reports a change; it is added in
     * onViewCreated and removed in onDestroyView.
     */
    private final uxstate.GalleryUXStateController.Listener playbackCallback;
    /**
     * Closes or enables the bottom panel and resumes or pauses playback as loading starts,
     * finishes or fails.
     */
    private final ActionCallbacks loadingListener;
    private final feed.FeedHolder<?> feedStateHolder = null;
    /**
     * The fragment's feed model: loaded content, paging flags and lookup by id. It is created once
     * in the constructor and cleared in onDestroyView.
     */
    private final feedstate.FeedState feedState;
    /**
     * Holds the content event subscriptions made in onViewCreated; onDestroyView clears them.
     */
    private final SubscriptionSet disposables;
    protected final PanelVisibilityListener visibilityListener;

    /**
     * Time of the last back press that showed the warning. Starting at 0 makes the first press
     * always fall outside the 5000 ms window.
     */
    private long lastBackPressTime = 0L;

    /**
     * Last visibility passed to notifyVisibilityChanged; the callback fires only when this
     * changes.
     */
    private boolean visible = true;

    /**
     * Loads feed pages by direction: 0 for the first page, 1 for the next page and -1 for the
     * previous one.
     */
    private final FeedLoader<?, NewGalleryFragment> feedLoadTrigger;
    private final RecyclerView.OnScrollListener scrollListener;
    private final KeyboardController.IKeyboardListener keyboardListener;

    /**
     * createFeedState and createFeedPresenter are called here, in the base constructor, so a
     * subclass override runs before the subclass's own field initialisers and must not depend on
     * them.
     */
    public NewGalleryFragment() {
        playbackCallback = () -> updatePlaybackState();
        loadingListener = new ActionCallbacks();
        feedState = createFeedState();
        disposables = new SubscriptionSet();
        visibilityListener = new VisibilityListener();
        feedLoadTrigger = createFeedPresenter();
        // Forwards RecyclerView scroll callbacks to feedPagerListener together with the current
        // adapter. The cast requires the pager's RecyclerView to use a LinearLayoutManager or a
        // subclass of it.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                feedPagerListener.onScrollStateChanged(view, (LinearLayoutManager) layoutManager, adapter, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                feedPagerListener.onScrolled(view, (LinearLayoutManager) layoutManager, adapter, dx, dy);
            }
        };
        // Keyboard changes go to updateItemSelection, where only the first argument (whether the
        // keyboard is shown) affects the result.
        keyboardListener = (shown, changed, oldHeight, newHeight) -> updateItemSelection(shown, changed, oldHeight, newHeight);
    }

    /**
     * Static entry points that the inner listener classes use to reach the fragment's private
     * methods.
     */
    static void dispatchScroll(NewGalleryFragment fragment, int oldPosition, int newPosition) {
        fragment.onPositionChanged(oldPosition, newPosition);
    }

    static void dispatchPosition(NewGalleryFragment fragment, int position) {
        fragment.setPosition(position);
    }

    static void dispatchVisibility(NewGalleryFragment fragment, boolean visible) {
        fragment.notifyVisibilityChanged(visible);
    }

    /**
     * Playback is enabled when playbackController allows it; in the vertical feed it also needs
     * the secondary panel closed. For example, allowed playback with the secondary panel open
     * turns playback off in the vertical feed but leaves it on in the other layouts. The playback
     * mode is pushed to holderController only when the adapter has items.
     */
    private void updatePlaybackState() {
        if (hasItems()) {
            holderController.setPlaybackMode(playbackController.getPlaybackMode());
        }

        boolean playBackPlayWhenReadyRequested = playbackController.isPlaybackAllowed();

        if (verticalFeedCriterion.isEnabled()) {
            playBackPlayWhenReadyRequested = playBackPlayWhenReadyRequested && !secondaryPanel.isOpened();
        }

        galleryLayout.setPlaybackEnabled(playBackPlayWhenReadyRequested);
    }

    /**
     * With no item at the current position the type is "TYPE_UNKNOWN", so this returns false.
     */
    private boolean isContentType() {
        return TextUtils.equals(currentItemType(), "TYPE_CONTENT");
    }

    static PanelStateListener getPanelListener(NewGalleryFragment fragment) {
        return fragment.panelListener;
    }

    private boolean isAdType() {
        return TextUtils.equals(currentItemType(), "TYPE_AD");
    }

    /**
     * Skipped when restoring, because the cached snapshot already holds the content. The prefetch
     * runs on the io scheduler, its completion is ignored and any error is passed to
     * Assertions.fail.
     */
    private void prefetchFeed(boolean restore) {
        if (!restore) {
            requestScheduler.prefetch(contextProvider.getFeedKey())
                    .subscribeOn(BackgroundSchedulers.io())
                    .subscribe(NewGalleryFragment::onPrefetchComplete, Assertions::fail);
        }
    }

    /**
     * Rating is offered only when the rate UI is not hidden and the content has not been rated
     * yet.
     */
    private boolean isNotRated(@NonNull GarlaVel funny) {
        return !rateCriterion.isRateHidden() && !funny.isRated();
    }

    // Nothing to do once the prefetch has completed
    private static void onPrefetchComplete() throws Exception {
    }

    /**
     * Builds one adapter item per entry of feed.getContent(). Unlike createAdapterItems, it does
     * not call the onFeedItemsAdded hook.
     */
    private List<GalleryAdapterItem> toAdapterItems(GarlaVelFeed feed, int pagingDirection) {
        return toAdapterItemsList(feed.getContent());
    }

    /**
     * Buttons are enabled when loading stops and disabled while it runs. updateButtons itself
     * still refuses to enable them while appInfo reports loading.
     */
    private void onLoadingChanged(Boolean loading) throws Exception {
        updateButtons(!loading);
    }

    /**
     * With several adapter items, the keyboard hides the item and hiding the keyboard shows it
     * again, with a null item passed. With exactly one item, showing the keyboard hides that item,
     * and hiding the keyboard shows it again only if it exists and is not an ad. For example, a
     * single ad item stays hidden after the keyboard closes.
     */
    private void updateItemSelection(boolean show, boolean panelWasVisible, int oldItem, int currentItem) {
        if (!hasItems()) {
            return;
        }

        int adapterCount = adapterItems.getItems().size();

        if (adapterCount > 1) {
            itemSelector.setItemVisible(!show, null);
        } else {
            GalleryAdapterItem item = adapterItems.getCurrentItem();
            if (show) {
                itemSelector.setItemVisible(false, item);
            } else if (item != null && !TextUtils.equals(item.type, "TYPE_AD")) {
                itemSelector.setItemVisible(true, item);
            }
        }
    }

    static uxstate.GalleryUXStateController.Listener getPlaybackCallback(NewGalleryFragment fragment) {
        return fragment.playbackCallback;
    }

    /**
     * Positions in the result match positions in the list, because unknown content types become
     * error report items instead of being dropped.
     */
    private List<GalleryAdapterItem> toAdapterItemsList(GarlaVelList list) {
        List<GalleryAdapterItem> results = new ArrayList<>();
        for (int i = 0, size = list.items.size(); i < size; i++) {
            GarlaVel funny = list.items.get(i);
            GalleryAdapterItem item = toAdapterItem(funny);
            results.add(item);
        }
        return results;
    }

    /**
     * Default suppliers for BundleExtensionsKt.getOrDefault, so a missing argument reads as false.
     */
    private static Boolean returnFalseFlag() {
        return Boolean.FALSE;
    }

    private static Boolean returnFalseFlagUnread() {
        return Boolean.FALSE;
    }

    /**
     * Called from onDestroyView only after playbackCallback and the pager listeners are removed,
     * so nothing reads galleryLayout after it is nulled here. The RecyclerView helpers are
     * detached before the pager controller, view factory and adapter are destroyed.
     */
    private void releaseResources() {
        recyclerDetacher.detach();

        scrollHandler.release();

        viewportHelper.detach(this);

        cellTracker.detach(this);
        recyclerAttacher.attach(null);
        pagerController.destroy();
        viewFactory.destroy();
        adapter.destroy();

        galleryLayout = null;
    }

    /**
     * Predicate that saveFeedSnapshot uses to drop null entries from the feed list.
     */
    private static boolean isNonNull(GarlaVel content) {
        return content != null;
    }

    /**
     * For a fresh result the adapter is told to clear on update; a snapshot restored from cache
     * leaves that flag as it is. A null snapshot empties the feed state, content repository,
     * viewed positions and scroll paging.
     */
    private void applyFeedUpdate(FeedResult snapshot) {
        if (snapshot != null) {
            if (!restoreFromCache) {
                adapter.setClearOnUpdate(true);
            }
            getFeedState().setFeed(snapshot.getFeed());
            adapter.setItems(snapshot.getItems());

            scrollHandler.setHasNext(snapshot.getFeed().hasNext());
            scrollHandler.setHasPrev(snapshot.getFeed().hasPrev());
        } else {
            // Clear feed
            adapter.setClearOnUpdate(true);
            getFeedState().clear();
            contentRepository.clear();
            positionTracker.reset();

            scrollHandler.reset();
        }
    }

    /**
     * False when the activity is gone or destroyed. When the ads feed is enabled and the view
     * exists, it is also false while the current item is an ad, which makes updateItemAt hide that
     * item and isVisibleToUser report false.
     */
    private boolean canShowContent() {
        Activity activity = getActivity();
        return activity != null && !activity.isDestroyed() && (!adsFeedCriterion.isEnabled() || getView() == null || !isAdType());
    }

    /**
     * The filter receives both the newly loaded content and the items already in the feed state,
     * so what is kept can depend on what is already loaded.
     */
    private List<GarlaVel> filterFunnies(List<GarlaVel> funnies) {
        return contentFilter.filter(funnies, getFeedState().getItems());
    }

    /**
     * Acts only if the blocked content is still in the adapter. The creator's items are gathered
     * into a separate list first, so the feed state is not changed while its item list is
     * iterated. Each removal looks up the adapter index by id again, because the indexes shift
     * after every removal. The later check compares the blocked item's old index with the current
     * position.
     */
    private void onCreatorBlocked(GarlaVel funny) {
        int position = adapterItems.indexOf(funny.id);

        if (position >= 0) {
            List<GarlaVel> toDelete = new ArrayList<>();

            for (GarlaVel item : getFeedState().getItems()) {
                if (funny.creator.id.equals(item.creator.id)) {
                    toDelete.add(item);
                }
            }

            for (GarlaVel item : toDelete) {
                getFeedState().remove(item);
                adapter.removeItem(adapterItems.indexOf(item.id));
            }
        }

        if (adapter.getCount() == 0) {
            emptyStateController.onFeedEmpty();
        } else if (position == currentPosition()) {
            updateFunnyState(position);
        }
    }

    /**
     * The feed pager is only moved for a non-zero position; the pager view then jumps to the
     * position without animation.
     */
    private void showFeedPosition(int position) {
        scrollController.onContentShown();

        setGalleryState(GalleryState.CONTENT);
        if (position != 0) {
            feedPager.moveTo(position);
        }
        galleryLayout.scrollTo(position, false);
    }

    /**
     * Deleted content is handled the same way as removed content.
     */
    private void onFunnyUpdated(GarlaVel updatedFunny) {
        removeFunny(updatedFunny);
    }

    /**
     * When the removed item was the current one, the item that moves into its index is now
     * current, so its overlay and panel state are refreshed. For example, removing index 3 while 3
     * is current refreshes the item that was at 4. A missing id (index -1) still runs the empty
     * check.
     */
    private void removeFunny(GarlaVel updatedFunny) {
        int position = adapterItems.indexOf(updatedFunny.id);
        if (position >= 0) {
            getFeedState().remove(updatedFunny);
            adapter.removeItem(position);
        }

        if (adapter.getCount() == 0) {
            emptyStateController.onFeedEmpty();
        } else if (position == currentPosition()) {
            updateFunnyState(position);
        }
    }

    private int currentPosition() {
        return adapterItems.getCurrentPosition();
    }

    /**
     * The contents of the feed, by id.
     */
    public ContentRepository getFeedCache() {
        return contentRepository;
    }

    /**
     * Refreshes the content on screen when its blocked state changed at this position.
     */
    public void updateContentBlockIfNeeded(int position) {
        if (position == currentPosition()) {
            updateFunnyState(position);
        }
    }

    /**
     * Moves the pager one item on, with the scroll animation. Nothing happens on the last item.
     */
    public void scrollToNextItem() {
        int next = currentPosition() + 1;
        if (next >= adapter.getCount()) {
            return;
        }
        galleryLayout.scrollTo(next, true);
    }

    /**
     * Moves the pager one item back, with the scroll animation. Nothing happens on the first item.
     */
    public void scrollToPreviousItem() {
        int previous = currentPosition() - 1;
        if (previous < 0) {
            return;
        }
        galleryLayout.scrollTo(previous, true);
    }

    /**
     * Returns "TYPE_UNKNOWN" when the current position has no item, for example while the adapter
     * is still empty.
     */
    private String currentItemType() {
        int position = currentPosition();
        GalleryAdapterItem item = adapterItems.getItem(position);
        if (item == null) {
            return "TYPE_UNKNOWN";
        }
        return item.type;
    }

    /**
     * Inactive holders and null holders are left alone.
     */
    private void pauseHolder(PageHolder holder) {
        if (holder != null && holder.isActive()) {
            holder.pause();
        }
    }

    /**
     * Only an active holder is handed to holderController and then activated; a null holder is
     * ignored.
     */
    private void releaseHolder(PageHolder holder) {
        if (holder != null && holder.isActive()) {
            holderController.onHolderActivated(holder);
            holder.activate();
        }
    }

    /**
     * Known content types become a content item that holds only the id and the feed source from
     * getFeedSourceName; the content itself is looked up in contentRepository later. Unknown types
     * become an error report item that keeps the slot.
     */
    private GalleryAdapterItem toAdapterItem(GarlaVel funny) {
        if (ContentTypes.isKnownType(funny)) {
            return new ContentGalleryItem(funny.id, funny.getFeedSource(getFeedSourceName()));
        } else {
            return new ReportGalleryItem(getString(R.string.error_content_processing_fails), ReportItemType.ERROR);
        }
    }

    /**
     * Page 1 makes applyFeed append the result; scrollHandler calls this when the user nears the
     * end.
     */
    private void loadMore() {
        feedLoadTrigger.load(1);
    }

    // Counts the ad items from the given position to the end of the list
    private int countAdsBefore(int currentPosition, List<GalleryAdapterItem> oldItems) {
        if (adapter == null) {
            return 0;
        }
        int adsCount = 0;
        if (!oldItems.isEmpty() && currentPosition <= oldItems.size() && currentPosition >= 0) {
            for (GalleryAdapterItem item : oldItems.subList(currentPosition, oldItems.size())) {
                if (item != null && TextUtils.equals(item.type, "TYPE_AD")) {
                    adsCount++;
                }
            }
        }
        return adsCount;
    }

    /**
     * Page -1 makes applyFeed prepend the result; scrollHandler calls this when the user nears the
     * start.
     */
    private void loadPrevious() {
        feedLoadTrigger.load(-1);
    }

    /**
     * positionTracker.prepare always runs. With a snapshot, old extra elements are removed and a
     * single "TYPE_EXTRA_ELEMENT" item is inserted right after the current item; for example, with
     * position 4 current the new item goes to 5.
     */
    private void applyExtraElement(FeedResult snapshot) {
        positionTracker.prepare();

        if (snapshot != null) {
            adapter.removeExtraElements();

            positionTracker.resetCurrent();
            positionTracker.resetSkipped();

            adapter.insertItem(currentPosition() + 1, "TYPE_EXTRA_ELEMENT");
        }
    }

    /**
     * Runs after refreshFeed. If the adapter already has items, the pager controller and view are
     * moved to the current position; otherwise the gallery shows the loader and asks for the first
     * page. savedInstanceState is null on a first creation and is passed to the adapter as it is.
     */
    private void restoreState(Bundle savedInstanceState) {
        adapter.restoreState(savedInstanceState);

        if (hasItems()) {
            pagerController.setPosition(currentPosition());
            showFeedPosition(currentPosition());
        } else {
            setGalleryState(GalleryState.LOADING_FEED);

            feedLoadTrigger.load(0);
        }
    }

    private PageHolder holderAt(int position) {
        return adapterItems.getHolder(position);
    }

    /*
     * Prepares the gallery from the cached or the pending feed result, if there is one.
     */
    private void refreshFeed() {
        // The repository gets the feed state first. Position counts run before applyFeedUpdate
        // because they pad the snapshot's items with nulls before the adapter receives them. The
        // extra element is inserted only after the items are set. Without a snapshot both panels
        // are closed.
        contentRepository.setFeedState(getFeedState());
        FeedResult feedSnapshot = resolveFeedResult();
        updatePositionCounts(feedSnapshot);
        applyFeedUpdate(feedSnapshot);
        updateLastPosition(feedSnapshot);

        applyExtraElement(feedSnapshot);

        if (feedSnapshot == null) {
            secondaryPanel.close();
            bottomPanelController.close();
        }
    }

    /**
     * Cache entries are keyed by the feed key, so each feed context keeps its own snapshot.
     */
    private ValueHolder<FeedResult> feedCacheSingle() {
        return feedResultCache.get(contextProvider.getFeedKey());
    }

    /**
     * Order of sources: the cache when restoreFromCache is set, otherwise the pending feed,
     * otherwise none. A pending feed is read once and then cleared. If it is empty it yields null;
     * otherwise its paging direction becomes both the first and the last position. Items are built
     * from the feed when the snapshot has none. The feed is put into the feed state before
     * layoutStateChecker runs; a rejected snapshot becomes null, and refreshFeed then clears the
     * feed state again.
     */
    private FeedResult resolveFeedResult() {
        FeedResult snapshot;
        if (restoreFromCache) {

            // Resolve feed result from cache
            snapshot = feedCacheSingle().getValue();
        } else if (pendingFeedHolder.getPendingFeed() != null) {

            // Resolve feed result from the pending feed
            int pagingDirection = pendingFeedHolder.getPendingFeed().getPosition();
            GarlaVelFeed feed = pendingFeedHolder.getPendingFeed().getFeed();

            if (feed == null || feed.getList().size() == 0) {
                snapshot = null;
            } else {
                FeedPosition position = new FeedPosition();
                position.setFirst(pagingDirection);
                position.setLast(pagingDirection);

                snapshot = new FeedResult(null, position, feed);
            }
            pendingFeedHolder.clear();
        } else {
            snapshot = null;
        }

        if (snapshot != null) {
            if (snapshot.getFeed() != null) {
                getFeedState().setFeed(snapshot.getFeed());
                if (snapshot.getItems() == null) {
                    snapshot.setItems(toAdapterItems(snapshot.getFeed(), 0));
                }
            }

            if (!layoutStateChecker.isValid(snapshot)) {
                snapshot = null;
            }
        }

        return snapshot;
    }

    /**
     * saveFeedSnapshot drops items up to the last viewed position, so on restore lastViewed + 1
     * nulls are put back at the front to keep the original indexes. For example, lastViewed 2 adds
     * three nulls and the first saved item returns to index 3. A lastViewed of -1 adds nothing.
     */
    private void updatePositionCounts(FeedResult snapshot) {
        if (snapshot != null) {
            positionTracker.restore(snapshot.getPosition().getViewed());
            if (snapshot.getItems() != null) {
                int prevLast = positionTracker.getPositions().getLastViewed();
                if (prevLast >= 0) {
                    for (int i = 0; i <= prevLast; i++) {
                        snapshot.getItems().add(0, null);
                    }
                }
            }
        } else {
            positionTracker.reset();
        }
    }

    /**
     * Without a snapshot the repository starts from position 0.
     */
    private void updateLastPosition(FeedResult snapshot) {
        int pos = snapshot != null ? snapshot.getPosition().getStartPosition() : 0;
        contentRepository.setStartPosition(pos);
    }

    /**
     * The adapter is null after onDestroyView, so saving is skipped then.
     */
    private void saveAdapterState(Bundle outState) {
        if (adapter != null) {
            adapter.saveState(outState);
        }
    }

    /* Saves the feed state to the feed result cache */
    private void saveFeedSnapshot() {
        // Set before the empty check, so a pause with no items still makes the next view read the
        // cache; that entry has just been removed, so the next view gets no snapshot from it.
        restoreFromCache = true;

        if (!hasItems()) {
            resetFeed();
            return;
        }

        // The feed is copied so that filtering out nulls does not change the live feed state.
        GarlaVelFeed feed = getFeedState().getFeed().copy();
        ViewedPositions lastPosition = positionTracker.getPositions();
        int last = lastPosition.getLastViewed();
        List<GalleryAdapterItem> oldItems = new ArrayList<>(adapter.getItems());
        // Ads are counted on the full list, before trimming, from the current position to the end.
        int adsBeforeCount = countAdsBefore(galleryLayout.getCurrentPosition(), oldItems);

        // Items up to and including the last viewed one are dropped; updatePositionCounts pads
        // them back with nulls.
        if (last >= 0 && last < adapter.getCount()) {
            oldItems = oldItems.subList(last + 1, adapter.getCount());
        }

        // Drop null entries from the feed
        List<GarlaVel> funnies = CollectionUtils.filter(feed.getList(), NewGalleryFragment::isNonNull);
        feed.setItems(funnies);

        // For example, current position 7, scroll offset 2 and one ad from position 7 onward give
        // 7 - 2 + 1 = 6.
        int pagesAfterCount = galleryLayout.getCurrentPosition() - feedPagerListener.getOffset() + adsBeforeCount;

        // The saved position holds the viewed positions, the current pager position, the count
        // above and whether the current item is an ad.
        FeedPosition position = new FeedPosition(lastPosition, galleryLayout.getCurrentPosition(), pagesAfterCount, isAdType());
        storeFeedResult(new FeedResult("", oldItems, position, feed));
    }

    private void storeFeedResult(FeedResult snapshot) {
        feedResultCache.put(snapshot, contextProvider.getFeedKey());
    }

    /**
     * The position goes both to positionStore and to the menu controller.
     */
    private void setPosition(int position) {
        positionStore.setPosition(position);
        menuController.setGalleryPosition(position);
    }

    /**
     * The parameter is the new visibility. The callback fires only when the value actually changes
     * and a callback is set.
     */
    private void notifyVisibilityChanged(boolean bypassVisibility) {
        if (visible != bypassVisibility) {
            visible = bypassVisibility;

            if (navigationCallback != null) {
                navigationCallback.onChanged();
            }
        }
    }

    /**
     * Keeps the bottom panel 120 dp above the bottom edge; called both when the view is created
     * and when its state is restored.
     */
    private void updateBottomPanelMargin() {
        ViewUtils.setBottomMargin(bottomPanel, Dimensions.dpToPx(requireContext(), 120));
    }

    /**
     * Based on the adapter count, not the feed state, so any item the adapter holds counts.
     */
    private boolean hasItems() {
        return adapter.getCount() > 0;
    }

    /**
     * Only one callback is kept; a new one replaces the old, and null stops the notifications.
     */
    @Override
    public void setVisibilityCallback(VisibilityProvider.Callback callback) {
        this.navigationCallback = callback;
    }

    @Deprecated
    protected String getFromParam() {
        return "from_param_unknown";
    }

    /**
     * Both cases show the same text; only the last argument differs, 0 with gesture navigation and
     * 1 otherwise.
     */
    private void showBackWarning() {
        if (gestureHelper.isGestureNavigation()) {
            Toaster.get().show(requireContext(), R.string.gesture_back_warning, 0);
        } else {
            Toaster.get().show(requireContext(), R.string.gesture_back_warning, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory is set before super.onCreate because the child fragment manager recreates
        // saved child fragments during that call and must already use it.
        getChildFragmentManager().setFragmentFactory(fragmentFactory);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        analyticsSession.restoreState(savedInstanceState);

        Bundle args = getArguments();
        // Restores from cache whenever the fragment is recreated from saved state, or when the
        // caller asks for it through the argument.
        restoreFromCache = savedInstanceState != null || (Boolean) BundleExtensionsKt.getOrDefault(args, "ARG_RESTORE_FROM_CACHE", NewGalleryFragment::returnFalseFlag);

        if ((Boolean) BundleExtensionsKt.getOrDefault(args, "RESET_UNREAD_PROGRESS", NewGalleryFragment::returnFalseFlagUnread)) {
            unreadCounter.reset();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId;
        // The vertical feed wins over the horizontal design; otherwise the default layout is used.
        if (verticalFeedCriterion.isEnabled()) {
            layoutId = R.layout.gallery_root_vertical_nd;
        } else if (layoutType.isHorizontalEnabled()) {
            layoutId = R.layout.gallery_root_horizontal_nd;
        } else {
            layoutId = R.layout.gallery_root;
        }
        View root = inflater.inflate(layoutId, container, false);

        overlayAnimationSubtitle = root.findViewById(R.id.overlay_animation_subtitle);
        slidingPanel = root.findViewById(R.id.slidingLayoutUp);
        galleryLoader = root.findViewById(R.id.galleryLoader);
        bottomPanel = root.findViewById(R.id.bottomPanelLayout);
        repostHeader = root.findViewById(R.id.repostHeader);
        glider = root.findViewById(R.id.glider);

        // The sound icon and the time bar are looked up only when their flags are on, so
        // getSoundIcon and getTimeBar can return null.
        if (layoutType.isSoundButtonEnabled()) {
            soundIcon = root.findViewById(R.id.sound);
        }

        if (videoFeatureFlag.isTimeBarEnabled()) {
            videoTimeBar = root.findViewById(R.id.tbVideoPlayer);
        }

        elementTracker.bind(root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // status bar style of the gallery
        StatusBarController.get().apply(
                StatusBarStyle.of(
                        false, false, true, false, false, false, false, false
                ),
                false
        ).applyTo(verticalFeedCriterion.isEnabled() || layoutType.isHorizontalEnabled() ? toolbar : view);


        // In the horizontal layout the glider gets a top gradient background.
        if (layoutType.isHorizontalEnabled()) {
            glider.setBackgroundResource(R.drawable.gradient_gallery_top_nd);
        }

        bannerController.attach((ViewGroup) view);

        // The volume keys control the media stream while the gallery is shown; onDestroyView
        // resets this.
        requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

        updateBottomPanelMargin();

        contentObserver.register(contentRepository);
        watcherRegistry.register(contentListener);

        chatSharePresenter.attach(view, Bundle.EMPTY);
        feedAdsPresenter.attach(view, Bundle.EMPTY);

        if (repostHeader != null) {
            repostPresenter.attach(repostHeader, Bundle.EMPTY);
        }

        viewTracker.start();

        // Order matters here: initPagers creates galleryLayout and the adapter, which
        // attachListeners and refreshFeed then use, and feedPager is attached only after the feed
        // has been refreshed.
        initPagers(view);
        initToolbar(view);
        initBottomPanel(view);

        attachListeners();

        refreshFeed();

        feedPager.attach(this);

        playerPool.init();
        previewPlayerPool.init();
        sessionHelper.attach(view, playbackController);
        galleryPresenter.setListener(galleryListener);
        loadingNotifier.register(loadingListener);
        galleryPresenter.attach((ViewGroup) getView());
        contentBinder.attach(playbackController);
        playbackController.addListener(playbackCallback);

        // restoreFromCache was fixed in onCreate or by an earlier pause, so a restored gallery
        // skips the prefetch.
        prefetchFeed(restoreFromCache);

        scrollTracker.start();
        impressionTracker.start();
        slidingPanel.addPanelSlideListener(contentPanelListener);
        onboardingController.addVisibilityListener(visibilityListener);

        showOnboarding();

        // Removed, deleted and blocked-creator events drop items from the open gallery; the
        // subscriptions live in disposables until onDestroyView.
        Subscription removal = contentEvents.contentRemoved().forEach(this::removeFunny);
        Subscription update = contentEvents.contentDeleted().forEach(this::onFunnyUpdated);
        Subscription blocking = contentEvents.creatorBlocked().forEach(this::onCreatorBlocked);

        disposables.addAll(removal, update, blocking);


        // Paired with the unregister call at the start of onDestroyView.
        observerRegistry.register(stateObserver);

        subscribeEvents();
    }

    /**
     * The gallery onboarding and the menu onboarding dialog are checked separately, so both may
     * show.
     */
    private void showOnboarding() {
        if (onboardingState.shouldShowOnboarding()) {
            onboardingController.showOnboarding(requireContext());
        }

        if (onboardingState.shouldShowMenuOnboarding()) {
            MenuOnboardingDialogFragment.Companion.show(getChildFragmentManager());
        }
    }

    private void subscribeEvents() {
        // Kept in the subscription field so that onDestroyView can dispose it.
        subscription = appInfo.observeLoading().doOnNext(this::onLoadingChanged)
                .observeOn(MainThreadSchedulers.mainThread()).subscribe();
    }

    /**
     * Set true in onViewStateRestored; nothing in this class sets it back.
     */
    private boolean viewStateRestored;

    public boolean isViewStateRestored() {
        return viewStateRestored;
    }

    /**
     * Runs after onViewCreated, so refreshFeed has already filled the adapter when restoreState
     * decides between showing the items and loading the first page. Panel states, the overlay and
     * the current item's playback are then brought up to date.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        viewStateRestored = true;

        restoreState(savedInstanceState);

        updateBottomPanelMargin();

        bottomPanelController.restoreState();
        secondaryPanel.restoreState();

        updateFunnyState(currentPosition());

        updatePlaybackForItem();
    }

    /**
     * Missing items are skipped. The visibility worked out for the item is also sent to the
     * navigation callback.
     */
    private void updateItemAt(int position) {
        GalleryAdapterItem item = adapterItems.getItem(position);
        if (item == null) {
            return;
        }

        boolean show = canShowContent();

        itemSelector.setItemVisible(show, item);

        notifyVisibilityChanged(show);
    }

    /**
     * Accessors used by the inner listener classes.
     */
    static PageListener getReadyListener(NewGalleryFragment fragment) {
        return fragment.readyListener;
    }

    static BottomPanelStateListener getBottomPanelListener(NewGalleryFragment fragment) {
        return fragment.bottomPanelListener;
    }

    static PageListener getActiveListener(NewGalleryFragment fragment) {
        return fragment.activeListener;
    }

    /*
     * Registers the scroll and fling listeners of the pager
     */
    private void attachListeners() {
        feedPagerListener.attach(this);

        // galleryLayout must be set by initPagers first, and its view must be a RecyclerView.
        RecyclerView listView = (RecyclerView) galleryLayout.getView();
        listView.addOnScrollListener(scrollListener);

        adapter.addListener(feedPagerListener);

        // The RecyclerView's existing fling listener is wrapped, so both it and feedPagerListener
        // hear each fling.
        WrapOnFlingListener wrapper = new WrapOnFlingListener(listView.getOnFlingListener());
        wrapper.getListeners().add(feedPagerListener);

        listView.setOnFlingListener(wrapper);
    }

    /**
     * Equal positions are ignored, so repeated notifications for the same page do not refresh the
     * overlay again.
     */
    private void onPositionChanged(int oldPosition, int newPosition) {
        if (oldPosition != newPosition) {
            updateFunnyState(newPosition);
            updatePlaybackForItem();
        }
    }

    /**
     * Used for appended and prepended pages. It calls the onFeedItemsAdded hook, which the first
     * page (built with toAdapterItems) does not get.
     */
    protected List<GalleryAdapterItem> createAdapterItems(GarlaVelFeed feed) {
        List<GalleryAdapterItem> result = toAdapterItemsList(feed.getContent());
        onFeedItemsAdded(feed, result);
        return result;
    }

    /**
     * Hook for subclasses to adjust items of a later page before the adapter receives them; the
     * default does nothing.
     */
    protected void onFeedItemsAdded(GarlaVelFeed feed, List<GalleryAdapterItem> items) {
    }

    @Override
    public boolean onBackPressed() {
        // Open panels are closed first, and that press is used up.
        if (handleBackPress()) {
            return true;
        }

        // Only when a subclass allows back does a press outside the 5000 ms window show the
        // warning and stay inside. For example, a press at t=0 warns, a press at t=3000 leaves,
        // and a press at t=6000 warns again. When back confirmation is disabled the press always
        // leaves.
        if (allowsBack()) {
            if (System.currentTimeMillis() - lastBackPressTime >= 5000) {
                if (!gestureHelper.isBackConfirmDisabled()) {
                    lastBackPressTime = System.currentTimeMillis();
                    showBackWarning();
                    return true;
                }
            }
        }
        sessionHelper.onBackPressed();
        return super.onBackPressed();
    }

    /**
     * Closes only one panel per press; the bottom panel comes before the secondary panel.
     */
    protected boolean handleBackPress() {
        if (bottomPanelController.isOpened()) {
            bottomPanelController.close();
            return true;
        } else if (secondaryPanel.isOpened()) {
            secondaryPanel.close();
            return true;
        }
        return false;
    }

    /**
     * The default never asks for back confirmation.
     */
    protected boolean allowsBack() {
        return false;
    }

    public boolean allowsSwipe() {
        return false;
    }

    private void initBottomPanel(@NonNull View root) {
        bottomPanelController.attach(root, Bundle.EMPTY);

        panelDispatcher.init();
    }

    /**
     * At this point refreshFeed has not run yet, so the overlay first gets "TYPE_UNKNOWN";
     * updateFunnyState sets the real type later.
     */
    private void initToolbar(@NonNull View root) {
        secondaryPanel.attach(root, Bundle.EMPTY);

        overlayController.init();
        overlayController.setItemType(currentItemType());
    }


    @Override
    protected void handleActivityResult(int request, int result, Intent data) {
        switch (request) {
            // Restarts the last upload that lastActionRepo holds, gif or video, with the extras it
            // saved. A None action is reported through Assertions.fail; any other action type does
            // nothing.
            case 376:
                LastAction lastAction = lastActionRepo.getLastAction();

                if ((lastAction instanceof None)) {
                    Assertions.fail(new IllegalStateException("Must be last action for restoring action after captcha"));
                    return;
                }

                if (lastAction instanceof GifUploadingAction) {
                    GifUploadingAction lastUploadingGif = (GifUploadingAction) lastAction;
                    Intent uploadGif = new Intent(requireContext(), PublishGifService.class);
                    uploadGif.putExtras(lastUploadingGif.getExtras());
                    requireActivity().startService(uploadGif);
                } else if (lastAction instanceof VideoUploadingAction) {
                    VideoUploadingAction lastUploadingVideo = (VideoUploadingAction) lastAction;
                    Intent uploadVideo = new Intent(requireContext(), PublishVideoService.class);
                    uploadVideo.putExtras(lastUploadingVideo.getExtras());
                    requireActivity().startService(uploadVideo);
                }
                break;
            // A successful result closes the secondary panel if it is open.
            case 4144:
                if (result == Activity.RESULT_OK && secondaryPanel.isOpened()) {
                    secondaryPanel.close();
                }
                break;

            // Every other request code goes to the share handler; a share to chat is also reported
            // to the chat share presenter.
            default:
                ShareTarget action = shareManager.handleResult(request, result, data, getFromParam(), getFeedExtra());
                if (ShareTarget.CHAT.equals(action)) {
                    chatSharePresenter.onSharedToChat();
                }
                break;
        }
    }

    /**
     * Returns null for an empty feed state without a lookup; getContent does the lookup without
     * that check.
     */
    public GarlaVel findFunny(String id) {
        if (getFeedState().size() == 0) {
            return null;
        }
        return getFeedState().find(id);
    }

    @Override
    @Deprecated
    public GarlaVel getContent(String id) {
        return getFeedState().find(id);
    }

    @Override
    public GalleryViewModel getViewModel() {
        // A new provider is made on each call, but it is scoped to this fragment, so the same
        // GalleryViewModel instance comes back for the fragment's lifetime.
        return new ViewModelProvider(this, viewModelFactory).get(GalleryViewModel.class);
    }

    public GalleryAdapterItem getAdapterItem(int position) {
        return adapterItems.getItem(position);
    }

    /**
     * The tracker gets every state. Loading hides the pager (INVISIBLE keeps its layout) and
     * disables the buttons. Content shows the pager with the buttons on. Report also shows the
     * pager, because the report is an adapter item, but keeps the buttons off. Other states are
     * only tracked.
     */
    protected void setGalleryState(GalleryState state) {
        galleryStateTracker.setState(state);

        switch (state) {
            case LOADING_FEED:
                showLoader();

                galleryLayout.setVisibility(View.INVISIBLE);

                updateButtons(false);
                break;
            case CONTENT:
                hideLoader();

                galleryLayout.setVisibility(View.VISIBLE);

                updateButtons(true);
                break;
            case REPORT:
                hideLoader();

                galleryLayout.setVisibility(View.VISIBLE);

                updateButtons(false);
                break;
            default:
                break;
        }
    }

    /**
     * Content items also refresh the overlay's rate state; any non-null item is then announced to
     * the presenter with true.
     */
    protected void updatePlaybackForItem() {
        GalleryAdapterItem item = adapterItems.getCurrentItem();
        if (item == null) {
            return;
        }

        if ("TYPE_CONTENT".equals(item.type)) {
            GarlaVel funny = getCurrentFunny();
            if (funny != null) {
                overlayController.updateRateState(isNotRated(funny));
            }
        }

        galleryPresenter.onItemShown(item, true);
    }

    /**
     * Only the current position matters. When its content is a video, both panels are closed after
     * the buttons update.
     */
    public void onPageDataChanged(int position) {
        if (currentPosition() == position) {
            updateButtons(true);

            if (isCurrentFunnyVideo()) {
                bottomPanelController.close();
                secondaryPanel.close();
            }
        }
    }

    /**
     * Only content items map to content; ads, reports, extra elements and padding nulls give null,
     * and so can a missing repository entry.
     */
    protected GarlaVel getFunnyAt(int position) {
        GalleryAdapterItem item = getAdapterItem(position);
        if (item != null && TextUtils.equals(item.type, "TYPE_CONTENT")) {
            ContentGalleryItem contentGalleryItem = (ContentGalleryItem) item;
            return contentRepository.getContent(contentGalleryItem.contentId);
        }
        return null;
    }

    protected GarlaVel getCurrentFunny() {
        return getFunnyAt(currentPosition());
    }

    private boolean isCurrentRestricted() {
        return ContentRestrictions.isRestricted(getCurrentFunny());
    }

    private boolean isCurrentFunnyVideo() {
        GarlaVel funny = getCurrentFunny();
        return funny != null && ContentTypes.INSTANCE.isVideoContent(funny);
    }

    /**
     * scrollHandler uses this to avoid starting a second page load while one is running.
     */
    protected boolean isFeedRequestPending() {
        return isTaskRunning(getFeedTaskKey());
    }

    public String getFeedTaskKey() {
        return "TASK_REQUEST_FEED";
    }

    /**
     * Removes this feed key's snapshot so that later restores find nothing.
     */
    protected void resetFeed() {
        feedResultCache.remove(contextProvider.getFeedKey());
    }

    /**
     * Called from the constructor, before subclass fields are initialised.
     */
    protected abstract FeedLoader<?, NewGalleryFragment> createFeedPresenter();

    protected void onFeedResult(int page, GarlaVelFeed feed) {
        // The filtered list is computed before the feed's own list is cleared, because the filter
        // reads that list. An empty feed skips filtering.
        if (feed.size() > 0) {
            List<GarlaVel> filtered = filterFunnies(feed.getList());

            feed.getList().clear();
            feed.getList().addAll(filtered);
        }

        applyFeed(page, feed);
    }

    /**
     * Results that arrive after the view is destroyed are dropped, because the adapter and pager
     * no longer exist; null feeds are dropped too.
     */
    public final void onFeedLoaded(int page, GarlaVelFeed feed) {

        if (feed == null) {
            return;
        }

        if (isViewDestroyed()) {
            return;
        }

        onFeedResult(page, feed);
    }

    /**
     * Any API error shows the empty-feed report; it returns false, as does onNoInternet after
     * showing its no-internet report.
     */
    public boolean onFeedError(int page, int rawError, FunCorpRestError apiError) {
        showEmptyError();
        return false;
    }

    public boolean onNoInternet(int page, NetError error) {
        showReportError(R.string.feed_no_internet_error, ReportItemType.ERROR);
        return false;
    }

    public boolean supportsRepost() {
        return false;
    }

    protected void updateButtons(boolean state) {
        // A request to enable is ignored while loading; a request to disable is always applied.
        if (state && appInfo.isLoading()) {
            return;
        }

        // The bottom panel is enabled only for non-video, unrestricted content. The secondary
        // panel is enabled for non-video content or for ads. For example, a video turns both off,
        // and an ad turns only the secondary panel on.
        boolean bottomState = (state && isContentType() && !isCurrentFunnyVideo());
        boolean secondaryState = (state && isAdType());

        bottomPanelController.setEnabled(bottomState && !isCurrentRestricted());
        secondaryPanel.setEnabled(bottomState || secondaryState);
    }

    protected void onItemSelected(int oldPosition, int currentPosition) {
        chatSharePresenter.onContentChanged();

        // Pooled players are paused before the new holder becomes active, so only one item plays.
        playerPool.pauseAll();
        previewPlayerPool.pauseAll();

        PageHolder selfHolder = holderAt(currentPosition);
        // A missing holder is reported and ends the method, so the viewed position and the current
        // content are not updated for that change.
        if (selfHolder == null) {
            Assertions.failWithMessage("holder with position " + currentPosition + " is null, adapter count " + adapterItems.getCount());
            return;
        }

        if (oldPosition >= 0) {
            pauseHolder(holderAt(oldPosition));
        }

        releaseHolder(selfHolder);
        positionTracker.onPositionViewed(currentPosition);

        GarlaVel funny = getCurrentFunny();
        GalleryAdapterItem item = adapterItems.getItem(currentPosition);
        contentPanelListener.setContent(funny);
        contentRepository.setCurrent(funny, item);

        updateItemAt(currentPosition);
        elementTracker.onPositionChanged(currentPosition);

        // The first scroll of the session is reported once, then the flag is cleared.
        if (sessionHelper.isFirstScrollPending()) {
            sessionHelper.onFirstScroll();
            sessionHelper.setFirstScrollPending(false);
        }
    }

    public void onItemBound(int position) {
    }

    public PlayerPool getCarouselState() {
        return playerPool;
    }

    /**
     * The item type comes from the current position while the content comes from the given
     * position; callers in this class pass the current position.
     */
    protected void updateFunnyState(int position) {
        String type = currentItemType();

        overlayController.setItemType(type);

        GarlaVel funny = getFunnyAt(position);

        if (funny != null) {
            panelDispatcher.setContentId(funny.id);

            overlayController.setContent(funny);
            overlayController.setRateAvailable(isNotRated(funny));
        }
    }

    protected void initPagers(View view) {
        // The pager view is created from getView() and the adapter after the controller;
        // errorState becomes the adapter, so reports are adapter items.
        galleryLayout = viewFactory.createPagerView(getView());
        pagerController = viewFactory.createPagerController(galleryLayout);
        galleryLayout.setLoadInMemory(prefetchConfig.getLoadInMemory());

        listenerExecutor.addListener(pageListener);
        listenerExecutor.addListener(readyListener);
        touchListenerRegistry.addListener(slideListener);

        positionTracker.init();

        adapter = viewFactory.createAdapter(galleryLayout);
        errorState = adapter;
        galleryLayout.setAdapter(adapter);
        adapterItems.setAdapter(adapter);


        RecyclerView listView = (RecyclerView) galleryLayout.getView();
        pagerController.init();
        recyclerAttacher.attach(listView);
        viewportHelper.attach(listView, this);
        cellTracker.attach(listView, this);

        // scrollHandler gets the next and previous page loaders and the pending-request check used
        // to gate them.
        scrollHandler.init(
                view,
                this::loadMore,
                this::loadPrevious,
                this::isFeedRequestPending
        );
        recyclerDetacher.attach(listView);
    }

    /**
     * One-shot listener: on the first page change it wires the panel callbacks, removes itself and
     * runs the playback update. The bottom panel gets panelListener and the secondary panel gets
     * bottomPanelListener.
     */
    private class ReadyListener implements PageListener {
        @Override
        public void onPageChanged(int oldPosition, int currentPosition) {
            bottomPanelController.setStateCallback(getPanelListener(NewGalleryFragment.this));

            secondaryPanel.setStateCallback(getBottomPanelListener(NewGalleryFragment.this));

            listenerExecutor.removeListener(getReadyListener(NewGalleryFragment.this));
            getPlaybackCallback(NewGalleryFragment.this).onStateChanged();
        }
    }

    /**
     * Handles only the first page change, then swaps itself for activeListener, which handles all
     * later ones.
     */
    private class PageChangeListener implements PageListener {
        @Override
        public void onPageChanged(int oldPosition, int currentPosition) {
            onItemSelected(oldPosition, currentPosition);

            scrollTracker.onPositionChanged(adapter, oldPosition, currentPosition);

            dispatchScroll(NewGalleryFragment.this, oldPosition, currentPosition);

            NewGalleryFragment.this.listenerExecutor.addListener(getActiveListener(NewGalleryFragment.this));
            NewGalleryFragment.this.listenerExecutor.removeListener(this);
        }
    }

    /**
     * Page changes here also preload nearby items and recycle distant ones. The overlay refresh
     * (dispatchScroll) runs when touch becomes INACTIVE, not on the page change itself. Touch
     * ACTIVE disables the buttons and starts the slide, passing whether the direction is forward.
     */
    private class ActiveStateListener implements PageListener {
        @Override
        public void onPageChanged(int oldPosition, int currentPosition) {
            onItemSelected(oldPosition, currentPosition);

            preloadController.onPositionChanged(adapter, adapterItems, currentPosition, galleryLayout, holderController);
            contentRecycler.onPositionChanged(adapterItems, currentPosition);
            scrollTracker.onPositionChanged(adapter, oldPosition, currentPosition);

        }
        @Override
        public void onTouchStateChanged(TouchState touchState, int oldPosition, int currentPosition) {
            switch (touchState) {
                case ACTIVE:
                    galleryPresenter.updateItem(adapterItems.getCurrentItem(), false);
                    updateButtons(false);

                    slideHandler.onSlideStarted(listenerExecutor.getDirection() == Direction.FORWARD);
                    break;
                case INACTIVE:
                    galleryPresenter.updateItem(adapterItems.getCurrentItem(), false);
                    updateButtons(true);

                    dispatchScroll(NewGalleryFragment.this, oldPosition, currentPosition);
                    break;
                default:
                    break;
            }
        }

    }

    protected void applyFeed(int page, GarlaVelFeed feed) {
        // Measured before any change, so a first page and a later refresh of page 0 take different
        // branches below.
        boolean firstLoad = getFeedState().size() == 0;

        if (errorState.hasReport()) {
            errorState.removeReport();
        }

        boolean cacheEnabled = contentSourceResolver.isEnabledFor(getClass());

        // Page 0 replaces the items, 1 appends and -1 prepends; only pages 0 and 1 prefetch
        // content, and any other page value only updates paging flags and the position.
        if (page == 0) {
            getFeedState().setFeed(feed);
            adapter.setItems(toAdapterItems(feed, page));
            if (cacheEnabled) {
                contentPrefetcher.prefetch(feed.getContent());
            }
        } else if (page == 1) {
            getFeedState().append(feed);
            adapter.appendItems(createAdapterItems(feed));
            if (cacheEnabled) {
                contentPrefetcher.prefetch(feed.getContent());
            }
        } else if (page == -1) {
            getFeedState().prepend(feed);
            adapter.prependItems(createAdapterItems(feed));
        }

        scrollHandler.setHasNext(getFeedState().getPaging().hasNext());
        scrollHandler.setHasPrev(getFeedState().getPaging().hasPrev());

        int current = currentPosition();
        pagerController.setPosition(current);

        // Later loads go to pagingController. A first load shows the empty report when nothing
        // arrived, and otherwise jumps to position 0.
        if (!firstLoad) {
            pagingController.onPageLoaded(current);
        } else {
            if (adapter.getCount() == 0) {
                showEmptyError();
            } else {
                showFeedPosition(0);
            }
        }
    }

    protected void showEmptyError() {
        showReportError(R.string.feed_empty, ReportItemType.EMPTY);
    }

    /**
     * Switches to the report state, puts the report into the adapter and announces the current
     * item.
     */
    protected void showReportError(int errorText, ReportItemType type) {
        setGalleryState(GalleryState.REPORT);

        errorState.showReport(getString(errorText), type);
        updatePlaybackForItem();
    }


    // The gallery hears its own item views (NewGalleryModule binds it as their listener).

    @Override
    public void onGalleryItemCreated(@NonNull NewGalleryItemViewController item) {
        // The gallery keeps no state per item view.
    }

    @Override
    public void onGalleryItemAppearedChanged(@NonNull NewGalleryItemViewController item, boolean appeared) {
        // Shown items are followed through the pager listeners.
    }

    /**
     * An item's try-again: the item at this position is shown to the presenter again, so its
     * content loads anew.
     */
    @Override
    public void onGalleryItemRequestReload(int position) {
        GalleryAdapterItem item = adapterItems.getItem(position);
        if (item != null) {
            galleryPresenter.onItemShown(item, isResumed());
        }
    }

    /**
     * The report's try-again: loads the feed again from its first page.
     */
    @Override
    public void updateFeed() {
        feedLoadTrigger.load(0);
    }

    /**
     * Tutorial notifications are added to the gallery's root view.
     */
    @Override
    public ViewGroup getViewParentForNotification() {
        return (ViewGroup) getView();
    }

    public void refreshIfEmptyCheck() {
        // An empty adapter, or one holding only the report, reloads from page 0; otherwise
        // scrollHandler refreshes. For example, one report item after a network error triggers a
        // full load.
        if (adapter.getCount() == 0 || (adapter.getCount() == 1 && errorState.hasReport())) {
            feedLoadTrigger.load(0);
        } else {
            scrollHandler.refresh();
        }
    }


    public void hideLoader() {
        galleryLoader.setVisibility(View.GONE);
    }

    public void showLoader() {
        // The loader stays hidden while a report is shown; errorState is null before initPagers
        // and after onDestroyView.
        if (errorState != null && errorState.hasReport()) {
            return;
        }

        galleryLoader.setVisibility(View.VISIBLE);
    }

    public PanelHolderProvider getHolderProvider() {
        return this.holderProvider;
    }

    /**
     * Returns the view-holder provider, not a gesture object.
     */
    public ContentViewHolderProvider getGestureListener() {
        return this.viewHolderProvider;
    }

    public PagerView getPlayerLayout() {
        return this.galleryLayout;
    }

    public View getGliderView() {
        return this.glider;
    }

    public uxstate.GalleryUXStateController getPlaybackController() {
        return this.playbackController;
    }

    public ImageView getSoundIcon() {
        return this.soundIcon;
    }

    public DefaultTimeBar getTimeBar() {
        return this.videoTimeBar;
    }

    @Override
    public boolean isVisibleToUser() {
        return visible && canShowContent();
    }

    @NonNull
    public feedstate.FeedState getFeedState() {
        return feedState;
    }

    @Deprecated
    protected String getFeedSourceName() {
        return "feed_unknown";
    }

    @Deprecated
    protected String getFeedExtra() {
        return null;
    }

    @NonNull
    protected feedstate.FeedState createFeedState() {
        return new feedstate.FeedState();
    }

    @Override
    public void onDestroyView() {
        // Unregistering and disposing come first, and the pager listeners and playbackCallback are
        // removed before releaseResources nulls galleryLayout.
        observerRegistry.unregister(stateObserver);
        disposables.clear();
        contentPanelListener.setContent(null);
        slidingPanel.removePanelSlideListener(contentPanelListener);
        impressionTracker.stop();
        scrollTracker.stop();
        playbackController.removeListener(playbackCallback);
        contentBinder.detach(playbackController);
        // Integer.MIN_VALUE equals AudioManager.USE_DEFAULT_STREAM_TYPE, which hands the volume
        // keys back to the default stream.
        requireActivity().setVolumeControlStream(Integer.MIN_VALUE);
        holderController.release();
        positionStore.clear();
        listenerExecutor.removeListener(activeListener);
        listenerExecutor.removeListener(pageListener);
        listenerExecutor.release();
        touchListenerRegistry.removeListener(slideListener);
        touchListenerRegistry.release();
        bottomPanelController.detach();
        secondaryPanel.detach();
        galleryPresenter.setListener(null);
        galleryPresenter.release();
        chatSharePresenter.detach();
        feedSessionTracker.release();
        scrollController.release();
        playerPool.release();
        previewPlayerPool.release();
        sessionHelper.release();
        loadingNotifier.unregister(loadingListener);
        feedPagerListener.detach();
        Disposer.dispose(subscription);
        subscription = null;
        releaseResources();
        feedPager.detach();
        contentRepository.release();
        contentObserver.unregister(contentRepository);
        contentListener.release();
        watcherRegistry.unregister(contentListener);
        // The feed state is cleared along with the view, so a new view relies on the cache saved
        // in onPause.
        getFeedState().clear();
        bannerController.detach();
        viewTracker.stop();
        feedAdsPresenter.detach();
        repostPresenter.detach();
        panelDispatcher.release();
        overlayController.release();
        onboardingController.release();
        onboardingController.removeVisibilityListener(visibilityListener);
        // View references are nulled so that the fragment does not keep the old view tree after
        // its view is destroyed.
        pagerController = null;
        adapter = null;
        errorState = null;
        overlayAnimationSubtitle = null;
        slidingPanel = null;
        galleryLoader = null;
        bottomPanel = null;
        repostHeader = null;
        glider = null;
        soundIcon = null;
        videoTimeBar = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: the keyboard listener and adapter watcher are active only while
        // resumed. Every pause also saves a snapshot into feedResultCache.
        keyboardController.removeListener(keyboardListener);
        playerPool.pauseAll();
        previewPlayerPool.pauseAll();
        adapterWatcher.detach();
        saveFeedSnapshot();
        analyticsSession.pause();
    }

    @Override
    public void onResume() {
        // The recreate check runs before super.onResume. The presenter is told about the current
        // item with false, unlike updatePlaybackForItem, which passes true.
        if (recreationCriterion.isRecreateNeeded()) {
            requireActivity().recreate();
        }
        super.onResume();
        analyticsSession.resume();
        keyboardController.addListener(keyboardListener);
        if (hasItems()) {
            galleryPresenter.onItemShown(adapterItems.getCurrentItem(), false);
        }
        adapterWatcher.attach(adapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the adapter's state goes into the bundle; the feed itself is restored from
        // feedResultCache.
        saveAdapterState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleObserver.start();
        // The receiver listens for this local action only between onStart and onStop.
        IntentFilter filter = new IntentFilter("mobi.garlavel.gallery.broadcastreceiver.ACTION");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(galleryReceiver, filter);
    }

    @Override
    public void onStop() {
        lifecycleObserver.stop();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(galleryReceiver);
        super.onStop();
    }

    /**
     * Wired to bottomPanelController. The tracker is created on the first state change and sets
     * the bottom panel flag; CLOSED runs panelDispatcher.onClosed before marking it not opened.
     */
    private class PanelStateListener implements PanelStateCallback {

        private PanelStateTracker stateTracker;

        @Override
        public void onStateChanged(@NonNull PanelState oldState, @NonNull PanelState newState) {
            getStateTracker().onStateChanged(oldState, newState);
            switch (newState) {
                case OPEN:
                    panelDispatcher.setOpened(true);

                    break;
                case CLOSED:
                    panelDispatcher.onClosed();

                    panelDispatcher.setOpened(false);
                    break;
                default:
                    break;
            }
        }

        @NonNull
        private PanelStateTracker getStateTracker() {
            if (stateTracker == null) {
                stateTracker = stateTrackerProvider.get();
                stateTracker.doOnOpen(controller -> {
                    controller.setBottomPanelOpened(true);
                    return Unit.INSTANCE;
                });
                stateTracker.doOnClose(controller -> {
                    controller.setBottomPanelOpened(false);
                    return Unit.INSTANCE;
                });
            }
            return stateTracker;
        }
    }

    /**
     * Wired to secondaryPanel. IN_BETWEEN and OPEN expand the overlay, and OPEN turns playback off
     * in the vertical feed. CLOSED restores playback to what playbackController allows. The
     * tracker sets the secondary panel flag.
     */
    private class BottomPanelStateListener implements PanelStateCallback {

        private PanelStateTracker stateTracker;

        @Override
        public void onStateChanged(@NonNull PanelState oldState, @NonNull PanelState newState) {
            getStateTracker().onStateChanged(oldState, newState);
            switch (newState) {
                case IN_BETWEEN:
                    overlayController.setPanelExpanded(true);
                    break;
                case OPEN:
                    overlayController.setPanelExpanded(true);

                    galleryLayout.setPlaybackEnabled(playbackController.isPlaybackAllowed() && !verticalFeedCriterion.isEnabled());
                    break;
                case CLOSED:
                    overlayController.setPanelExpanded(false);

                    galleryLayout.setPlaybackEnabled(playbackController.isPlaybackAllowed());
                    break;
                default:
                    break;
            }
        }

        @NonNull
        private PanelStateTracker getStateTracker() {
            if (stateTracker == null) {
                stateTracker = stateTrackerProvider.get();
                stateTracker.doOnOpen(controller -> {
                    controller.setSecondaryPanelOpened(true);
                    return Unit.INSTANCE;
                });
                stateTracker.doOnClose(controller -> {
                    controller.setSecondaryPanelOpened(false);
                    return Unit.INSTANCE;
                });
            }
            return stateTracker;
        }
    }

    private class ViewHolderProvider implements ContentViewHolderProvider {

        @NonNull
        @Override
        public ContentViewHolder getViewHolder(@NonNull View view) {
            // The view must be a direct child of the pager's RecyclerView, otherwise
            // getChildViewHolder throws, and its holder must be a ContentViewHolder.
            return (ContentViewHolder) ((RecyclerView) galleryLayout.getView()).getChildViewHolder(view);
        }

    }

    private class HolderProvider implements PanelHolderProvider {

        @NonNull
        @Override
        public PanelHolder getHolder(@NonNull View view) {
            // Same rule as above, with the holder cast to PanelHolder.
            return (PanelHolder) ((RecyclerView) galleryLayout.getView()).getChildViewHolder(view);
        }
    }

    /**
     * Registered with loadingNotifier in onViewCreated and unregistered in onDestroyView.
     */
    private class ActionCallbacks implements LoadingListener {

        @Override
        public void onLoadingStarted() {
            if (bottomPanelController.isOpened()) {
                bottomPanelController.close();
            }
        }

        @Override
        public void onLoadingFinished() {
            playbackController.resume();

            bottomPanelController.setEnabled(true);
        }

        @Override
        public void onLoadingFailed() {
            if (playbackController.isPlaybackAllowed()) {
                playbackController.pause();
            }
            bottomPanelController.setEnabled(false);
        }
    }

    private class VisibilityListener implements PanelVisibilityListener {
        @Override
        public void onVisibilityChanged(boolean hidden) {
            // isVisibleToUser includes the current flag, so un-hiding keeps visibility true only
            // if it already was; updateItemAt is the path that can set it back to true. Covering
            // and uncovering are also passed to playbackController.
            dispatchVisibility(NewGalleryFragment.this, !hidden && isVisibleToUser());
            if (hidden) {
                playbackController.onCovered();
            } else {
                playbackController.onUncovered();
            }
        }
    }


    private class SlideListener implements PageSlideListener {
        @Override
        public void onSlide(View view, float offset, boolean state) {
            slideHandler.onSlide(view, offset, state);
        }
    }


    /**
     * Only position requests act; sticky and time-travel changes are ignored.
     */
    private class SelectionListener implements GalleryPresenter.Listener {
        @Override
        public void onPositionRequested(int position) {
            dispatchPosition(NewGalleryFragment.this, position);
        }

        @Override
        public void onStickyChanged(boolean sticky) {

        }

        @Override
        public void onTimeTravelChanged(boolean timeTravel) {

        }
    }
}
