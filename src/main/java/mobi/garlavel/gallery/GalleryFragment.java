package mobi.garlavel.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.milavia.bricks.nets.NetError;

import co.milavia.bricks.extras.view.AugmentedGestureListener;

import com.airbnb.lottie.LottieAnimationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.placeholder.ActivityInjector;
import mobi.garlavel.R;
import mobi.garlavel.comments.CommentsFragment;
import mobi.garlavel.comments.NewCommentsFragment;
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface;
import mobi.garlavel.gallery.slidingpanels.TopSlidingPanelFragmentsController;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.gallery.ab.AnonSmilesCriterion;
import mobi.garlavel.gallery.adapter.GalleryAdapterItemsDelegate;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryItemsData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.intro.LongIntroCriterion;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.gallery.items.base.GalleryPagerController;
import mobi.garlavel.gallery.items.recycleview.BlockScrollRecycleViewController;
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider;
import mobi.garlavel.gallery.items.recycleview.GalleryRecyclerViewPoolProvider;
import mobi.garlavel.gallery.items.recycleview.RecycleViewGalleryAdapter;
import mobi.garlavel.gallery.items.recycleview.TransformPageManager;
import mobi.garlavel.gallery.items.recycleview.base.ViewHolderEventManager;
import mobi.garlavel.gallery.lottie.GalleryLottieAnimatorHolder;
import mobi.garlavel.gallery.presentation.model.FeedCache;
import mobi.garlavel.gallery.scroll.PagerScrollNotifier;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;
import mobi.garlavel.gallery.unreadprogress.UnreadPageHandler;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery.unreadprogress.backend.IContentIdsSendingManager;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery_new.NewGallerySnackViewer;
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel;
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion;
import mobi.garlavel.gallery_new.error.GalleryErrorController;
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryViewHolderStore;
import mobi.garlavel.gallery_new.items.recycleview.NewRecycleViewGalleryScrollController;
import mobi.garlavel.gallery_new.items.recycleview.NewRecyclerViewPagerController;
import mobi.garlavel.gallery_new.items.recycleview.base.NewRecycleViewItemsVisibilityController;
import mobi.garlavel.gallery_new.items.recycleview.snap.SnapDelegate;
import mobi.garlavel.gallery_new.items.touch.ItemTouchManager;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.slidingpanels.TopFragmentsController;
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.NewToolbarFragment;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.util.GarlaVelUtils;
import targets.RestTarget;

/**
 * Base of the older gallery screens: a pager over the items of a feed. The gallery controllers
 * reach the screen through it: the page shown, paging to the next or previous item, whether the
 * user may delete own content shown here, and the screen's UX state.
 *
 * The feed is asked for page by page through loadFeed: the first page when the view is created,
 * the next one when the central page comes near the end of what is loaded. Each answer is merged
 * into the feed (handleFilteredFeedUpdated) and then reported to handleFeedUpdated. An empty
 * answer or a failed request shows the report stub instead of the pages.
 */
public abstract class GalleryFragment extends NewToolbarFragment implements RestTarget, GalleryViewItemEventListener,
        AugmentedGestureListener {

    /**
     * How many items a gallery asks for with one feed request when the caller sets no limit.
     */
    public static final int GALLERY_FEED_LIMIT = 10;

    /**
     * Directions of a feed update, as handleFilteredFeedUpdated gets them: the first page, a page
     * after the last one, a page before the first one.
     */
    /**
     * The argument (Navigator.navigateToGallery) with the position of the item to open at.
     */
    public static final String ARGS_INITIAL_POSITION = "ARGS_INITIAL_POSITION";

    public static final int DIRECTION_FIRST = 0;
    public static final int DIRECTION_NEXT = 1;
    public static final int DIRECTION_PREV = -1;

    /**
     * The next page is asked for when the central page is this close to the last loaded one.
     */
    private static final int PREFETCH_DISTANCE = 3;

    private static final String COMMENTS_FRAGMENT_TAG = "GalleryFragment.COMMENTS_FRAGMENT_TAG";
    private static final String STATE_CENTRAL_POSITION = "GalleryFragment.STATE_CENTRAL_POSITION";

    @Inject
    public GalleryUXStateController galleryUXStateController;

    @Inject
    protected AnonSmilesCriterion mAnonSmilesCriterion;

    @Inject
    protected ShowSmilesByDefaultCriterion showSmilesByDefaultCriterion;

    @Inject
    protected LongIntroCriterion longIntroCriterion;

    @Inject
    protected PagerScrollNotifier pagerScrollNotifier;

    @Inject
    protected IContentIdsSendingManager swipeAnalytics;

    @Inject
    protected UnreadPageHandler unreadPageHandler;

    @Inject
    protected GalleryContentData centralPositionHolder;

    @Inject
    protected GalleryLottieAnimatorHolder animationController;

    @Inject
    protected ContentSharePopupViewController actionSheetController;

    @Inject
    protected ShareController shareController;

    @Inject
    protected SmileResourcesProvider smileAnimationPoint;

    @Inject
    protected GarlaVelContentFilter garlaVelContentFilter;

    /** Taps on the sides of the pager page back and forth (the tap-instead-swipe experiment; a fake one without it). */
    @Inject
    protected SideTapController sideTapController;

    // The pager's pieces: the recycler pager over the view's recycler_view and a new adapter for
    // each view, fed from the gallery's items data.

    @Inject
    protected Provider<RecycleViewGalleryAdapter> galleryAdapterProvider;

    @Inject
    protected GalleryRecyclerViewPoolProvider recyclerViewPoolProvider;

    @Inject
    protected CurrentPositionPagerProvider currentPositionPagerProvider;

    @Inject
    protected GalleryItemsProvider galleryItemsProvider;

    @Inject
    protected GalleryItemsData galleryItemsData;

    @Inject
    protected NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer;

    @Inject
    protected VerticalFeedCriterion verticalFeedCriterion;

    @Inject
    protected ItemTouchManager itemTouchManager;

    @Inject
    protected AdapterItemDelegate adapterItemDelegate;

    @Inject
    protected TopSlidingPanelFragmentsController topPanelController;

    /** Puts the feed elements (invite friends...) among the posts as the central page moves: a menu feed's; none elsewhere. */
    @Inject
    protected ExtraElementItemsManagerInterface extraElementItemsManager;

    // The pager's scroll controller, as the new gallery's: its snap (one page a swipe) and scroll listener tell
    // the central page to NewPagerScrollNotifier, and the holders near it are attached.

    @Inject
    protected NewPagerScrollNotifier newPagerScrollNotifier;

    @Inject
    protected ViewHolderEventManager viewHolderEventManager;

    @Inject
    protected NewGalleryViewHolderStore viewHolderStore;

    @Inject
    protected SnapDelegate snapDelegate;

    @Inject
    protected TransformPageManager transformPageManager;

    // The share sheet's actions on the item shown (SharingActionsController): the Summary action's top panel, the
    // answers of the smiles, reports and their errors, joined as the new gallery joins them.

    @Inject
    protected TopFragmentsController topFragmentsController;

    @Inject
    protected TopSlidePanelPresenter topSlidePanelPresenter;

    @Inject
    protected BottomPanelViewModel bottomPanelViewModel;

    @Inject
    protected SharingActionsViewModel sharingActionsViewModel;

    @Inject
    protected GalleryErrorController galleryErrorController;

    @Inject
    protected NewGallerySnackViewer snackViewer;

    @Nullable
    private NewRecycleViewGalleryScrollController scrollController;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The page the pager's scroll brings to the centre becomes the central page. */
    private final PagerScrollListener centralPageListener = new PagerScrollListener() {
        @Override
        public void onCentralPageChanged(int oldPosition, int newPosition) {
            if (newPosition >= 0) {
                setCentralPage(newPosition);
            }
        }
    };

    /**
     * The adapter of the pager; null while the screen has no pager view.
     */
    @Nullable
    protected RecycleViewGalleryAdapter galleryAdapter;

    /**
     * The contents shown, by id, as the adapter's holders look them up (GalleryContentData).
     */
    private final FeedCache contentCache = new FeedCache();

    /**
     * The pager of the screen; null while the screen has no pager view.
     */
    @Nullable
    protected GalleryPagerController galleryPagerController;

    /**
     * Limits how far back the pager may scroll; null while the screen has no pager view.
     */
    @Nullable
    protected BlockScrollRecycleViewController pagerScrollController;

    @Nullable
    protected CommentsFragment commentsHost;

    protected SlidingUpPanelLayout mBottomSlidingLayout;

    protected LottieAnimationView mOverlayAnimationView;

    protected TextView mOverlayAnimationSubtitleText;

    /**
     * Told by the intro, the ban popup and the dialogs whether an overlay covers the gallery; the
     * pager takes no touches while one does.
     */
    protected final OverlayVisibilityCallback overlayCallback = new GalleryOverlayCallback();

    @Nullable
    private GarlaVelFeed feed;

    private int centralPosition = -1;

    /** The central page saved before the screen was made anew (a recreate); the first feed shown opens at it, once. */
    private int restoredPosition = -1;

    private KeptFeed kept;

    private boolean loading;

    private View loadingView;

    private TextView reportView;

    private String requestTag;

    @Nullable
    private MenuController menuController;

    /**
     * The holder of the page shown now; null while no page is shown. The pager's adapter reports
     * the holder it binds to the central page through setCurrentGalleryItem.
     */
    @Nullable
    private GalleryItemHolder currentGalleryItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTag = getClass().getName() + "." + getPersistentId();
        if (savedInstanceState != null) {
            restoredPosition = savedInstanceState.getInt(STATE_CENTRAL_POSITION, -1);
        }
        kept = new ViewModelProvider(this).get(KeptFeed.class);
        feed = kept.feed;
        swipeAnalytics.create(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof MenuActivity) {
            menuController = ActivityInjector.getMenuActivityComponent(activity).getMenuController();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_old_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBottomSlidingLayout = view.findViewById(R.id.gallery_sliding_layout);
        mOverlayAnimationView = view.findViewById(R.id.gallery_overlay_animation);
        mOverlayAnimationSubtitleText = view.findViewById(R.id.gallery_overlay_animation_subtitle);
        loadingView = view.findViewById(R.id.gallery_loading);
        reportView = view.findViewById(R.id.gallery_report);
        reportView.setOnClickListener(v -> updateFeed());
        animationController.attach(mOverlayAnimationView);
        sideTapController.attach(this);
        swipeAnalytics.attach();

        centralPositionHolder.attach(contentCache);
        galleryItemsProvider.attach(galleryItemsData);
        actionSheetController.attach();
        galleryPagerController = new NewRecyclerViewPagerController(view, recyclerViewPoolProvider.getPool(), currentPositionPagerProvider,
                verticalFeedCriterion.isVerticalFeedEnabled());
        scrollController = new NewRecycleViewGalleryScrollController(newPagerScrollNotifier, currentPositionPagerProvider,
                galleryPagerController, viewHolderEventManager, new NewRecycleViewItemsVisibilityController(galleryPagerController::getView,
                viewHolderStore::getItemByPosition, getViewLifecycleOwner().getLifecycle()), viewHolderStore, snapDelegate, transformPageManager);
        scrollController.attach();
        newPagerScrollNotifier.registerListener(centralPageListener);
        galleryAdapter = galleryAdapterProvider.get();
        ((GalleryAdapterItemsDelegate) adapterItemDelegate).attachAdapter(galleryAdapter);
        galleryAdapter.attachNativeAdPlacer(nativeAdsPlacer);
        nativeAdsPlacer.attachToFragment(this);
        galleryPagerController.setAdapter(galleryAdapter);
        extraElementItemsManager.attach();

        Fragment comments = getChildFragmentManager().findFragmentByTag(COMMENTS_FRAGMENT_TAG);
        if (comments == null) {
            comments = new NewCommentsFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.gallery_comments_container, comments, COMMENTS_FRAGMENT_TAG)
                    .commitNow();
        }
        commentsHost = (CommentsFragment) comments;

        topPanelController.attach();
        topFragmentsController.attach();
        topSlidePanelPresenter.attach(view, new Bundle());
        galleryErrorController.attach();
        disposables.add(bottomPanelViewModel.getContentObservable().subscribe(this::onSmilesAnswered));
        disposables.add(sharingActionsViewModel.getAbuseContentObservable().subscribe(this::onContentReported));
        disposables.add(sharingActionsViewModel.getDeleteContentObservable().subscribe(this::onContentDeleted));

        if (feed == null || feed.isEmpty()) {
            requestFeed(DIRECTION_FIRST);
        } else {
            handleFeedUpdated(centralPosition, feed);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CENTRAL_POSITION, centralPosition >= 0 ? centralPosition : restoredPosition);
    }

    /**
     * A share that the share sheet started (ShareUtils' request code) and that finished is counted
     * on the server, as the new gallery hands its results to its share handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareController.onActivityResult(requestCode, resultCode, data, getFromParam(), getTrackingValue());
    }

    @Override
    public void onDestroyView() {
        extraElementItemsManager.detach();
        disposables.clear();
        galleryErrorController.detach();
        topSlidePanelPresenter.detach();
        topFragmentsController.detach();
        nativeAdsPlacer.detach();
        newPagerScrollNotifier.unregisterListener(centralPageListener);
        if (scrollController != null) {
            scrollController.destroy();
            scrollController = null;
        }
        if (galleryPagerController != null) {
            galleryPagerController.destroy();
            galleryPagerController = null;
        }
        kept.feed = feed;
        if (galleryAdapter != null) {
            kept.items = new ArrayList<>(galleryAdapter.getTargetItems());
            galleryAdapter.destroy();
            galleryAdapter = null;
        }
        actionSheetController.detach();
        sideTapController.detach();
        swipeAnalytics.detach();
        galleryItemsProvider.detach();
        centralPositionHolder.detach();
        pagerScrollController = null;
        if (animationController.hasAnimator()) {
            animationController.detach();
        }
        commentsHost = null;
        currentGalleryItem = null;
        mBottomSlidingLayout = null;
        mOverlayAnimationView = null;
        mOverlayAnimationSubtitleText = null;
        loadingView = null;
        reportView = null;
        super.onDestroyView();
    }

    /**
     * The tag the feed requests of this screen carry.
     */
    public String getRequestTag() {
        return requestTag;
    }

    /**
     * The "from" value the screen's content requests and analytics carry.
     */
    public abstract String getFromParam();

    /**
     * The category the screen's tracking events carry.
     */
    public abstract String getTrackingCategory();

    /**
     * The value tracked with the category; none by default.
     */
    @Nullable
    public String getTrackingValue() {
        return null;
    }

    /**
     * Asks for one page of the feed: before prev, after next, or the first page when both are
     * null. The answer goes to the callback. A screen that shows one content overrides loadContent
     * instead.
     */
    protected void loadFeed(String prev, String next, int limit, GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> callback) {
        loadContent(getCurrentContent() != null ? getContentCid(getCurrentContent()) : null, getFromParam(), limit, callback);
    }

    /**
     * Asks for the content of a single-content screen; feed screens override loadFeed and leave
     * this empty.
     */
    protected void loadContent(String cid, String from, int token, GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> callback) {
    }

    /**
     * The content id tracked for a shown content.
     */
    protected String getContentCid(GarlaVel garlaVel) {
        return garlaVel.id;
    }

    /**
     * Loads the feed again from its first page.
     */
    public void updateFeed() {
        requestFeed(DIRECTION_FIRST);
    }

    private void requestFeed(int direction) {
        if (loading) {
            return;
        }
        String prev = null;
        String next = null;
        if (direction == DIRECTION_NEXT && feed != null) {
            next = feed.getPaging().getNext();
        } else if (direction == DIRECTION_PREV && feed != null) {
            prev = feed.getPaging().getPrev();
        }
        loadFeed(prev, next, GALLERY_FEED_LIMIT, new FeedCallback(direction));
    }

    /**
     * Merges one answer of the feed into the feed shown, then reports the whole feed to
     * handleFeedUpdated.
     */
    protected void handleFilteredFeedUpdated(int direction, GarlaVelFeed update) {
        if (direction == DIRECTION_FIRST || feed == null) {
            feed = update;
            centralPosition = -1;
        } else if (direction == DIRECTION_NEXT) {
            feed.updateNext(update);
        } else {
            int added = update.size();
            feed.updatePrev(update);
            if (centralPosition >= 0) {
                centralPosition += added;
            }
        }
        handleFeedUpdated(centralPosition, feed);
    }

    /**
     * The feed changed; currentPosition is the central page (-1 when none is shown yet). An empty
     * feed shows the empty report; otherwise the first page becomes central when none is.
     */
    protected void handleFeedUpdated(int currentPosition, @Nullable GarlaVelFeed feed) {
        if (feed == null || feed.isEmpty()) {
            showReportError(R.string.feed_empty, ReportItemType.EMPTY);
            return;
        }
        hideReport();
        contentCache.update(feed);
        if (galleryAdapter != null) {
            List<GalleryAdapterItem> items = new ArrayList<>();
            for (GarlaVel content : feed.getList()) {
                if (content != null) {
                    items.add(new GalleryAdapterContentItem(content.id, content.feedSource));
                }
            }
            // the feed elements placed among the posts keep their places, in a view made anew too
            List<GalleryAdapterItem> shown = galleryAdapter.getTargetItems().isEmpty() ? kept.items : galleryAdapter.getTargetItems();
            for (int i = 0; i < shown.size() && i <= items.size(); i++) {
                if (shown.get(i) instanceof GalleryAdapterExtraElementItem) {
                    items.add(i, shown.get(i));
                }
            }
            galleryAdapter.update(items);
        }
        if (galleryPagerController != null) {
            galleryPagerController.invalidate();
        }
        if (currentPosition == -1) {
            // the first page opens at the item the screen was opened for (a grid's tap: ARGS_INITIAL_POSITION), once
            Bundle args = getArguments();
            int initial = args != null ? Math.min(args.getInt(ARGS_INITIAL_POSITION, 0), feed.size() - 1) : 0;
            if (restoredPosition >= 0 && galleryAdapter != null) {
                // a screen made anew (recreated) opens at the page it showed
                initial = Math.min(restoredPosition, galleryAdapter.getTargetItems().size() - 1);
            }
            if (args != null) {
                args.remove(ARGS_INITIAL_POSITION);
            }
            if (initial >= 0 && galleryPagerController != null) {
                galleryPagerController.setCurrentItem(initial, false);
            }
            setCentralPage(initial);
            restoredPosition = -1;
        } else if (galleryPagerController != null && galleryPagerController.getCurrentItem() == -1) {
            // a view made anew over the feed kept (back from another screen) opens its pager at the central page
            galleryPagerController.setCurrentItem(currentPosition, false);
            currentPositionPagerProvider.setCentralPosition(currentPosition);
        }
    }

    /**
     * Shows the report stub with the given text in place of the pages.
     */
    protected void showReportError(@StringRes int errorText, ReportItemType type) {
        if (reportView == null) {
            return;
        }
        reportView.setText(errorText);
        reportView.setTag(type);
        reportView.setVisibility(View.VISIBLE);
    }

    private void hideReport() {
        if (reportView != null) {
            reportView.setVisibility(View.GONE);
        }
    }

    protected void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the page at position the central one and tells the listeners.
     */
    protected void setCentralPage(int position) {
        int oldPosition = centralPosition;
        if (oldPosition == position) {
            return;
        }
        centralPosition = position;
        currentPositionPagerProvider.setCentralPosition(position);
        centralPositionHolder.setGalleryCentralPosition(position);
        GarlaVel content = getCurrentContent();
        if (content != null) {
            topPanelController.updateTopPanelFragment("TYPE_CONTENT");
            topPanelController.getContentSummaryFragment().setContent(content);
            // the comments panel (dragged up by its header) shows the comments of the page shown
            if (commentsHost != null) {
                commentsHost.setContent(content.id);
            }
        }
        pagerScrollNotifier.onCentralPageChanged(oldPosition, position);
        if (galleryAdapter != null && restoredPosition < 0) {
            // (a screen made anew shows the feed elements it showed: none is placed again as it opens at its page)
            extraElementItemsManager.onCentralPageChanged(galleryAdapter, oldPosition, position);
        }
        onPageSwiped(oldPosition, position);
        onPageSettled(position);
    }

    /**
     * The central page moved from oldPosition (-1 when there was none) to newPosition. Near the end
     * of the loaded feed the next page is asked for.
     */
    protected void onPageSwiped(int oldPosition, int newPosition) {
        if (feed != null && feed.hasNext() && newPosition >= feed.size() - PREFETCH_DISTANCE) {
            requestFeed(DIRECTION_NEXT);
        }
    }

    /**
     * The pager came to rest on position.
     */
    protected void onPageSettled(int position) {
    }

    @Nullable
    public GalleryPagerController getPagerController() {
        return galleryPagerController;
    }

    @Nullable
    public BlockScrollRecycleViewController getPagerScrollController() {
        return pagerScrollController;
    }

    public PagerScrollNotifier getPagerScrollListeners() {
        return pagerScrollNotifier;
    }

    @Nullable
    public CommentsFragment getCommentsFragment() {
        return commentsHost;
    }

    @Nullable
    protected MenuController getMenuController() {
        return menuController;
    }

    @Nullable
    public GarlaVelFeed getFeed() {
        return feed;
    }

    /**
     * The content of the central page; null while no page is shown.
     */
    @Nullable
    public GarlaVel getCurrentContent() {
        if (feed == null || centralPosition < 0) {
            return null;
        }
        if (galleryAdapter != null) {
            // a page may hold a feed element, not a post
            String id = adapterItemDelegate.getContentIdByPosition(centralPosition);
            return id != null ? contentCache.getContent(id) : null;
        }
        List<GarlaVel> items = feed.getList();
        return centralPosition < items.size() ? items.get(centralPosition) : null;
    }

    /**
     * The holder of the page shown now; null while no page is shown.
     */
    @Nullable
    public GalleryItemHolder getCurrentGalleryItem() {
        return currentGalleryItem;
    }

    public void setCurrentGalleryItem(@Nullable GalleryItemHolder holder) {
        currentGalleryItem = holder;
    }

    // The item views' gestures (AugmentedGestureListener) on the page shown go to ItemTouchManager, as the new gallery's
    // item touch presenter sends them: a tap and a long tap by the adapter item, a double tap (smile) and a triple tap
    // (unsmile) by the content.

    @Override
    public void onTap() {
        GalleryAdapterItem item = adapterItemDelegate.getCurrentAdapterItem();
        if (item != null) {
            itemTouchManager.onTap(item.id);
        }
    }

    @Override
    public void onLongPressTap() {
        GalleryAdapterItem item = adapterItemDelegate.getCurrentAdapterItem();
        if (item != null) {
            itemTouchManager.onLongPress(item.id);
        }
    }

    @Override
    public void onDoubleTap() {
        GarlaVel content = getCurrentContent();
        if (content != null) {
            itemTouchManager.onDoubleTap(content.id);
        }
    }

    @Override
    public void onTripleTap() {
        GarlaVel content = getCurrentContent();
        if (content != null) {
            itemTouchManager.onTripleTap(content.id);
        }
    }

    /**
     * The server's answer to a smile or unsmile of an item (ItemTouchManager's, through BottomPanelViewModel): the summary
     * of the post shown takes its counters.
     */
    private void onSmilesAnswered(GarlaVel content) {
        GarlaVel current = getCurrentContent();
        if (current != null && current.id.equals(content.id)) {
            topPanelController.getContentSummaryFragment().refreshSmiles(!showSmilesByDefault() && !content.isRated());
        }
    }

    /**
     * The server took the report of an item (the share sheet's Report): it is marked abused, so its gestures and
     * actions leave it alone, and the user is told.
     */
    private void onContentReported(GarlaVel content) {
        content.is_abused = true;
        snackViewer.showNotification(R.string.feed_action_abuse_done);
    }

    /**
     * The server deleted the user's own post (the share sheet's Delete): it leaves the feed, and the page now at its place
     * (or the last) becomes the central one; when it was the last post, its page leaves too and the empty report shows alone.
     */
    private void onContentDeleted(GarlaVel content) {
        feed.getList().removeIf(shown -> shown != null && shown.id.equals(content.id));
        int at = centralPosition;
        handleFeedUpdated(at, feed);
        if (galleryAdapter != null && feed.isEmpty()) {
            galleryAdapter.removeAll();
        }
        if (galleryAdapter != null && !feed.isEmpty()) {
            centralPosition = -1;
            setCentralPage(Math.min(at, galleryAdapter.getTargetItems().size() - 1));
        }
    }

    public boolean canDeleteOwnContent() {
        return true;
    }

    public void scrollToNextItem() {
        if (galleryAdapter == null || centralPosition + 1 >= galleryAdapter.getTargetItems().size()) {
            return;
        }
        scrollTo(centralPosition + 1);
    }

    public void scrollToPreviousItem() {
        if (centralPosition <= 0) {
            return;
        }
        scrollTo(centralPosition - 1);
    }

    /**
     * Scrolls the pager to position; the page becomes the central one as the pager's scroll brings it to the centre.
     */
    private void scrollTo(int position) {
        if (galleryPagerController != null) {
            galleryPagerController.setCurrentItem(position, true);
        }
    }

    /**
     * Whether the unsmile button is offered on this screen.
     */
    public boolean unsmileAvailable() {
        return false;
    }

    /**
     * Whether the smile counter is shown before the user smiles.
     */
    public boolean showSmilesByDefault() {
        return showSmilesByDefaultCriterion.getShowSmilesByDefault();
    }

    /**
     * The smile counter of a content as the screen shows it.
     */
    public String getSmilesCountText(GarlaVel content) {
        int smiles = GarlaVelUtils.calculateContentSmiles(content, unsmileAvailable(), mAnonSmilesCriterion.isAnonSmilesEnabled());
        return GarlaVelUtils.numberShortyConvert(smiles);
    }

    /**
     * Opens the report sheet of the central content.
     */
    protected void openReport() {
        GarlaVel content = getCurrentContent();
        if (content != null) {
            actionSheetController.showAppDataSheet(content);
        }
    }

    /**
     * Opens the comments of the central content in the bottom panel, the reply field focused when
     * startReplying is set.
     */
    protected void openComments(boolean startReplying) {
        GarlaVel content = getCurrentContent();
        if (content == null || commentsHost == null || mBottomSlidingLayout == null) {
            return;
        }
        commentsHost.setContent(content.id, null, false, startReplying);
        mBottomSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public boolean onBackPressed() {
        if (mBottomSlidingLayout != null && mBottomSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mBottomSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * The feed and the pages shown (with the feed elements among the posts), kept for the screen made anew on a
     * configuration change.
     */
    public static class KeptFeed extends ViewModel {
        @Nullable
        GarlaVelFeed feed;
        List<GalleryAdapterItem> items = new ArrayList<>();
    }

    private class GalleryOverlayCallback implements OverlayVisibilityCallback {
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (galleryPagerController != null) {
                galleryPagerController.setEnableTouches(!visible);
            }
        }
    }

    /**
     * Takes one answer of the feed: merges it, or shows the report when it failed.
     */
    private static class FeedCallback extends GarlaVelRestCallback<GarlaVelFeed, GalleryFragment> {

        private final int direction;

        FeedCallback(int direction) {
            this.direction = direction;
        }

        @Override
        public void onStart(GalleryFragment target) {
            super.onStart(target);
            target.loading = true;
            if (target.feed == null || target.feed.isEmpty()) {
                target.showLoading();
            }
        }

        @Override
        public void onSuccessResponse(GalleryFragment target, int code, RestResponse<GarlaVelFeed> response) {
            super.onSuccessResponse(target, code, response);
            GarlaVelFeed update = response.data;
            if (update == null) {
                update = new GarlaVelFeed();
            }
            List<GarlaVel> present = target.feed != null && direction != DIRECTION_FIRST ? target.feed.getList() : null;
            update.setItems(target.garlaVelContentFilter.filter(update.getList(), present));
            target.handleFilteredFeedUpdated(direction, update);
        }

        @Override
        public void onErrorResponse(GalleryFragment target, int code, @Nullable FunCorpRestError error) {
            super.onErrorResponse(target, code, error);
            if (target.feed == null || target.feed.isEmpty()) {
                target.showReportError(R.string.feed_empty, ReportItemType.ERROR);
            }
        }

        @Override
        public void onNetError(GalleryFragment target, NetError netError) {
            super.onNetError(target, netError);
            if (target.feed == null || target.feed.isEmpty()) {
                target.showReportError(R.string.feed_no_internet_error, ReportItemType.ERROR);
            }
        }

        @Override
        public void onFinish(GalleryFragment target) {
            super.onFinish(target);
            target.loading = false;
            target.hideLoading();
        }
    }
}
