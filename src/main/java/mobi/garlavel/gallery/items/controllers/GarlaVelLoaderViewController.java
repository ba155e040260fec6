/*
 * Drives one content page of the older gallery from attach to detach. attach reads the content id
 * from the arguments, binds the header views, the author, the thumb's blur controller, the pager
 * scroll listener and the progress callback, sizes the container, and then observes the content's
 * download LiveData. DownloadResourceObserver turns each download status into a load hook, and
 * each hook becomes a ContentState through setState. The states merger applies that state together
 * with the thumb state by calling back setProgressVisibility, setContentVisibility and
 * setErrorVisibility. Those calls, and the pager coming to rest, send the viewed, progress and
 * error analytics events, deduplicated through trackedEvents, and post the trackback. detach
 * undoes each step and resets the state, with the base detach last.
 */
package mobi.garlavel.gallery.items.controllers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.extras.view.AugmentedGestureListener;
import co.milavia.bricks.nets.client.BricksHttpClient;
import co.milavia.bricks.nets.client.HttpCallOptions;
import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.utils.DisposeUtilKt;
import co.milavia.bricks.utils.Stub;

import com.bumptech.glide.Glide;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import mobi.garlavel.R;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.GalleryViewItemEventListener;
import mobi.garlavel.gallery.OverlayController;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.cache.DownloadResource;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.header.AuthorHeaderType;
import mobi.garlavel.gallery.header.AuthorHeaderTypeCriterion;
import mobi.garlavel.gallery.items.blur.BlurContentType;
import mobi.garlavel.gallery.items.blur.BlurItemController;
import mobi.garlavel.gallery.items.blur.BlurItemControllerFactory;
import mobi.garlavel.gallery.items.controllers.header.HeaderActionsPresenter;
import mobi.garlavel.gallery.items.controllers.thumb.ImmutableThumbState;
import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewController;
import mobi.garlavel.gallery.items.controllers.thumb.decorator.ThumbDecoratorFactory;
import mobi.garlavel.gallery.items.recycleview.GalleryContentController;
import mobi.garlavel.gallery.items.recycleview.factory.args.GarlaVelViewArgsFactory;
import mobi.garlavel.gallery.scroll.PagerScrollNotifier;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.gallery.subscriptions.SubscribeButtonViewController;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Size;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.ThumbHelper;
import mobi.garlavel.util.cache.CacheErrorsHelper;
import mobi.garlavel.util.glide.target.RoundedImageTarget;
import mobi.garlavel.view.content.ContentBehavior;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * Base of the content pages of the older gallery (GIF, poster, video, app). Binds the author
 * header, follows the download of the content through {@link GalleryContentController} and shows
 * progress, content or the try-again view through {@link GarlaVelLoaderViewControllerStatesMerger}.
 * A subclass gets the downloaded data in {@link #onLoadSuccess} and reports its own state through
 * {@link #setState}.
 *
 * @param <T> the type of the downloaded data (a file, a bitmap...)
 */
public abstract class GarlaVelLoaderViewController<T> extends GalleryItemViewController implements GarlaVelLoaderStateView {
    /**
     * Bundle key for errorType, written by saveState and read back by restoreState.
     */
    private static final String RETRY_TYPE_KEY = "retryType";
    /**
     * The next three keys only mark in trackedEvents which analytics events were sent. The
     * progress and error events remove each other's mark, viewing removes both, and only detach
     * removes the viewed mark.
     */
    private static final String CONTENT_VIEWED_KEY = "Content Viewed";
    private static final String CONTENT_PROGRESS_KEY = "content_progress_event_key";
    private static final String ERROR_VIEWED_KEY = "Error Viewed";

    /**
     * Both are read from resources on each attach in bindViews: the fade-in duration of the
     * content view, and the caption height given to the content behaviour.
     */
    protected int animationDuration;
    protected int headerHeight;
    /**
     * State and header views are found by id in bindViews. A layout may lack any of them, so each
     * use either checks for null or passes the view to a ViewUtils helper.
     */
    protected DelayedProgressBar progressView;
    @Nullable
    protected View tryAgainView;
    @Nullable
    protected ImageView creatorAvatar;
    @Nullable
    protected ViewGroup repostHeader;
    @Nullable
    protected TextView authorNick;
    @Nullable
    protected View badgeGroup;
    @Nullable
    protected TextView reposterNick;
    @Nullable
    protected View subscribeButton;
    @Nullable
    protected ViewGroup subscribeButtonTapZone;

    private final GalleryViewItemEventListener eventListener;
    private final AuthorHeaderTypeCriterion authorHeaderTypeCriterion;
    private final GalleryAnalyticsEventsManager analyticsEventsManager;
    protected final ThumbViewController thumbViewController;
    private final ContentDownloadConnectionObservable contentDownloadConnectionObservable;
    private final SubscribeButtonViewController subscribeButtonViewController;
    private final AugmentedGestureListener augmentedGestureListener;
    protected final OverlayController overlayController;
    private final AdapterItemDelegate adapterItemDelegate;
    protected final InnerAnalytic innerAnalytic;
    protected final TrackingValueProvider trackingValueProvider;
    protected final GalleryContentData galleryContentData;
    private final BlurItemControllerFactory blurItemControllerFactory;
    private final ThumbDecoratorFactory thumbDecoratorFactory;
    protected final AchievementsSystemCriterion achievementsSystemCriterion;
    protected final PagerScrollNotifier pagerScrollNotifier;
    private final HeaderActionsPresenter headerActionsPresenter;
    private final ForceUpdateCriterion forceUpdateCriterion;
    /**
     * Supplies both the content for an id (in getContent) and its download LiveData (in attach).
     */
    private final GalleryContentController galleryContentController;
    protected final VerticalFeedCriterion verticalFeedCriterion;
    private final WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion;

    /**
     * Built with this controller as the view it drives; setState is the only place in this class
     * that feeds it.
     */
    private final GarlaVelLoaderViewControllerStatesMerger statesMerger = new GarlaVelLoaderViewControllerStatesMerger(this, 1500L);
    /**
     * Both start undefined, and detach sets them back without applying them; the thumb state is
     * passed to the merger unchanged on every setState.
     */
    private ContentState contentState = UndefinedState.INSTANCE;
    private ImmutableThumbState thumbState = ImmutableThumbState.UNDEFINED;
    /**
     * Set by setupThumb only for content that needs a thumb; detach detaches it and drops it.
     */
    @Nullable
    private BlurItemController blurItemController;
    /**
     * Read from the arguments in attach and cleared as the very last step of detach. While it is
     * null, getContent asserts, and the download observer and onAppearedChanged do nothing.
     */
    @Nullable
    private String contentId;
    /**
     * Kept so that detach can remove the observer, which observeForever never removes by itself.
     */
    @Nullable
    private LiveData<DownloadResource<?>> resourceData;
    /**
     * The running fade-in of the content view, cancelled on every content visibility change and on
     * detach.
     */
    @Nullable
    private ViewPropertyAnimator contentAnimator;
    /**
     * The Glide target that loads the author avatar; detach clears it.
     */
    @Nullable
    private RoundedImageTarget avatarTarget;
    /**
     * The trackback post in flight. loadTrackback starts no second post while it runs, and detach
     * disposes it.
     */
    @Nullable
    private Disposable trackbackDisposable;
    /**
     * True between onPageSelected and onPageDeselected; the viewed event is sent only for the
     * selected page.
     */
    private boolean pageSelected;
    /**
     * The kind of error sent with the error event. It is restored from saved state, set to
     * "network" when none is known, and cleared when the try-again view hides and on detach.
     */
    protected String errorType;
    /**
     * Keys of the analytics events already sent for this binding; cleared on detach.
     */
    private final Set<String> trackedEvents = new ArraySet<>();
    /**
     * The observer, the scroll listener and the progress callback are held in single fields, so
     * detach removes the very instances that attach registered.
     */
    private final DownloadResourceObserver resourceObserver = new DownloadResourceObserver();
    private final ContentScrollListener pagerScrollListener = new ContentScrollListener();
    private final DelayedProgressBar.VisibilityCallback progressVisibilityCallback = this::onProgressBarVisibilityChanged;

    public GarlaVelLoaderViewController(GalleryViewItemEventListener eventListener,
                                        GalleryFragment fragment,
                                        FragmentActivity activity,
                                        AuthorHeaderTypeCriterion authorHeaderTypeCriterion,
                                        GalleryAnalyticsEventsManager analyticsEventsManager,
                                        ThumbViewController thumbViewController,
                                        ContentDownloadConnectionObservable contentDownloadConnectionObservable,
                                        SubscribeButtonViewController subscribeButtonViewController,
                                        AugmentedGestureListener augmentedGestureListener,
                                        OverlayController overlayController,
                                        AdapterItemDelegate adapterItemDelegate,
                                        InnerAnalytic innerAnalytic,
                                        TrackingValueProvider trackingValueProvider,
                                        GalleryContentData galleryContentData,
                                        BlurItemControllerFactory blurItemControllerFactory,
                                        ThumbDecoratorFactory thumbDecoratorFactory,
                                        AchievementsSystemCriterion achievementsSystemCriterion,
                                        PagerScrollNotifier pagerScrollNotifier,
                                        HeaderActionsPresenter headerActionsPresenter,
                                        ForceUpdateCriterion forceUpdateCriterion,
                                        GalleryContentController galleryContentController,
                                        VerticalFeedCriterion verticalFeedCriterion,
                                        WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
        super(eventListener, fragment, activity);
        this.eventListener = eventListener;
        this.authorHeaderTypeCriterion = authorHeaderTypeCriterion;
        this.analyticsEventsManager = analyticsEventsManager;
        this.thumbViewController = thumbViewController;
        this.contentDownloadConnectionObservable = contentDownloadConnectionObservable;
        this.subscribeButtonViewController = subscribeButtonViewController;
        this.augmentedGestureListener = augmentedGestureListener;
        this.overlayController = overlayController;
        this.adapterItemDelegate = adapterItemDelegate;
        this.innerAnalytic = innerAnalytic;
        this.trackingValueProvider = trackingValueProvider;
        this.galleryContentData = galleryContentData;
        this.blurItemControllerFactory = blurItemControllerFactory;
        this.thumbDecoratorFactory = thumbDecoratorFactory;
        this.achievementsSystemCriterion = achievementsSystemCriterion;
        this.pagerScrollNotifier = pagerScrollNotifier;
        this.headerActionsPresenter = headerActionsPresenter;
        this.forceUpdateCriterion = forceUpdateCriterion;
        this.galleryContentController = galleryContentController;
        this.verticalFeedCriterion = verticalFeedCriterion;
        this.withoutThumbnailsVideoCriterion = withoutThumbnailsVideoCriterion;
    }

    /**
     * The same, with the common services taken as one injected {@link GarlaVelLoaderDependencies}.
     */
    protected GarlaVelLoaderViewController(GarlaVelLoaderDependencies d) {
        this(d.getEventListener(), d.getFragment(), d.getActivity(), d.getAuthorHeaderTypeCriterion(),
                d.getAnalyticsEventsManager(), d.getThumbViewController(),
                d.getContentDownloadConnectionObservable(), d.getSubscribeButtonViewController(),
                d.getAugmentedGestureListener(), d.getOverlayController(), d.getAdapterItemDelegate(),
                d.getInnerAnalytic(), d.getTrackingValueProvider(), d.getGalleryContentData(),
                d.getBlurItemControllerFactory(), d.getThumbDecoratorFactory(), d.getAchievementsSystemCriterion(),
                d.getPagerScrollNotifier(), d.getHeaderActionsPresenter(), d.getForceUpdateCriterion(),
                d.getGalleryContentController(), d.getVerticalFeedCriterion(),
                d.getWithoutThumbnailsVideoCriterion());
    }

    /**
     * Whether the subclass has its content on screen.
     */
    protected abstract boolean isContentLoaded();

    /**
     * The view that shows the content; it is faded in and hidden with the content state.
     */
    @Nullable
    protected abstract View getContentView();

    /**
     * The view that holds the content; its layout params carry the content behaviour and ratio.
     */
    @Nullable
    protected abstract View getContainerView();

    /**
     * The content of this page; null (after an assert) while detached or without a content id.
     */
    @Nullable
    protected final GarlaVel getContent() {
        // Failing through Assert rather than throwing means every caller must handle null, as the
        // click handlers and tracking methods do.
        if (!isAttached()) {
            Assert.fail("holder is detached " + getClass().getCanonicalName());
            return null;
        }
        if (contentId == null) {
            Assert.fail("content id is null " + getGalleryItemId());
            return null;
        }
        // Looked up on each call, so the page reads what the content controller holds for the id
        // at that moment.
        return galleryContentController.getContent(contentId);
    }

    @Nullable
    protected final String getContentId() {
        return contentId;
    }

    protected boolean isPageSelected() {
        return pageSelected;
    }

    protected boolean isProgressVisible() {
        return ViewUtils.isViewVisible(progressView);
    }

    protected boolean isTryAgainVisible() {
        return ViewUtils.isViewVisible(tryAgainView);
    }

    /**
     * Only ShownState counts; undefined, loading and error states do not.
     */
    private boolean isContentShown() {
        return contentState instanceof ShownState;
    }

    protected Size getContentSize() {
        return ContentUtils.getContentSize(getContent());
    }

    /**
     * Runs for both SOURCE_KNOWN and LOADING. LoadingState is a single instance, so setState drops
     * the repeat.
     */
    protected void onLoadStarted() {
        setState(LoadingState.INSTANCE);
    }

    /**
     * Hook for subclasses, fed from the SIZE_KNOWN status; the base ignores it.
     */
    protected void onSizeKnown(long size) {
    }

    /**
     * Hook that receives the downloaded data, or null for stub data. Nothing in this class sets
     * ShownState, so the subclass must report it through setState once its content is on screen.
     */
    protected void onLoadSuccess(@Nullable T data) {
    }

    /**
     * A new ErrorState is made each time, so setState applies it even when the code and text match
     * the previous error.
     */
    protected void onLoadFailed(@Nullable String code, @Nullable String text) {
        setState(new ErrorState(code, text));
    }

    /**
     * A repeated singleton state changes nothing; each new error state goes through.
     */
    protected void setState(ContentState state) {
        if (this.contentState == state) {
            return;
        }
        this.contentState = state;
        // The merger gets the pair every time, so the views show both states combined rather than
        // the content state alone.
        statesMerger.applyStates(contentState, thumbState);
    }

    protected ContentState getState() {
        return contentState;
    }

    @CallSuper
    protected void requestReload() {
        // The position is found from the item id set at attach and handed to the listener's reload
        // request.
        int position = adapterItemDelegate.getPositionByItemId(getGalleryItemId());
        eventListener.onGalleryItemRequestReload(position);
    }

    protected void onProgressBarVisibilityChanged(int visibility) {
        // Progress is tracked only while the item is appeared and the pager is idle.
        if (isAppeared() && visibility == View.VISIBLE && !pagerScrollNotifier.isScrollActive()) {
            trackContentProgress();
        }
    }

    /**
     * With ConstraintLayout params the ratio is set (each side at least 1); other params get the
     * size on the container and on the content view.
     */
    protected void setContentRatio(int width, int height) {
        // Without a container there is nothing to size. For example, a 720x1280 item gives
        // ConstraintLayout params the ratio "720:1280", and a side passed as WRAP_CONTENT (-2) by
        // updateSize becomes 1 there, as in "720:1".
        View container = getContainerView();
        if (container == null) {
            return;
        }
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).dimensionRatio =
                    String.format("%s:%s", Math.max(1, width), Math.max(1, height));
        } else if (lp != null) {
            // Other params take the values as they come, pixels or WRAP_CONTENT, on the container
            // and also on the content view when it has params.
            lp.width = width;
            lp.height = height;
            View content = getContentView();
            if (content != null && content.getLayoutParams() != null) {
                content.getLayoutParams().width = width;
                content.getLayoutParams().height = height;
            }
        }
    }

    /**
     * attach calls this before it observes the download, so the container is sized before any
     * content shows; the refit that follows is not forced.
     */
    protected void updateSize() {
        Size contentSize = getContentSize();
        // A zero side is unknown, and the view wraps its content there.
        int contentW = contentSize.w == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : contentSize.w;
        int contentH = contentSize.h == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : contentSize.h;
        setContentRatio(contentW, contentH);
        requestFitUI(false);
    }

    /**
     * Runs on each attach against the new page view, so views, sizes and click listeners come from
     * the current page view. The avatar and nick open the original author's profile, and the
     * reposter nick opens the creator's.
     */
    private void bindViews(View view) {
        animationDuration = view.getResources().getInteger(R.integer.animation_duration_100);
        headerHeight = view.getResources().getDimensionPixelSize(R.dimen.gallery_header_height);
        progressView = view.findViewById(co.milavia.bricks.R.id.progressView);
        tryAgainView = view.findViewById(R.id.gallery_not_loaded_stub);
        creatorAvatar = view.findViewById(R.id.creatorAvatar);
        repostHeader = view.findViewById(R.id.repostHeader);
        authorNick = view.findViewById(R.id.authorNick);
        badgeGroup = view.findViewById(R.id.badgeGroup);
        reposterNick = view.findViewById(R.id.reposterNick);
        subscribeButton = view.findViewById(R.id.subscribeButton);
        subscribeButtonTapZone = view.findViewById(R.id.subscribeButtonTapZone);
        if (creatorAvatar != null) {
            creatorAvatar.setOnClickListener(v -> onHeaderCreatorClick());
        }
        if (authorNick != null) {
            authorNick.setOnClickListener(v -> onHeaderCreatorClick());
        }
        if (reposterNick != null) {
            reposterNick.setOnClickListener(v -> onReposterNickClick());
        }
    }

    /**
     * The content id is read before the base attach records the new state. A null content leaves
     * the page unbound; detach checks the same.
     */
    @Override
    public void attach(View item) {
        Bundle args = getArguments();
        contentId = args == null ? null : args.getString(GarlaVelViewArgsFactory.ARG_CONTENT_ID);
        super.attach(item);
        bindViews(item);
        // The behaviour is found through getContainerView, so a subclass must have its container
        // ready before it calls this attach.
        ContentBehavior behavior = getContentBehavior();
        if (behavior != null) {
            behavior.setAugmentedGestureListener(augmentedGestureListener);
            // With force update on, the content behaviour gets extra top padding from a dimension
            // resource.
            if (forceUpdateCriterion.isForceUpdateEnabled()) {
                behavior.setTopPadding(getContext().getResources().getDimensionPixelSize(R.dimen.content_behavior_force_update_top_padding));
            }
        }
        // For null content, attach stops here: no author, thumb, scroll listener, progress
        // callback, size or download observer is set up.
        GarlaVel content = getContent();
        if (content == null) {
            Assert.fail("some content in gallery is null, onAttach");
            return;
        }
        bindAuthor(item, content);
        setupThumb(content);
        // The same listener instance is unregistered in detach.
        pagerScrollNotifier.registerListener(pagerScrollListener);
        // With this callback, the progress bar becoming visible can send the progress event.
        if (progressView != null) {
            progressView.setVisibilityCallback(progressVisibilityCallback);
        }
        updateSize();
        // LiveData hands an existing value to a new observer at once, so everything the observer
        // uses is set up before.
        resourceData = galleryContentController.getContentData(content.id);
        resourceData.observeForever(resourceObserver);
    }

    /**
     * Teardown mirrors attach; super.detach runs last because the steps before still need the
     * content.
     */
    @Override
    public void detach() {
        if (progressView != null) {
            progressView.setVisibilityCallback(null);
        }
        // Present only when setupThumb made one.
        if (blurItemController != null) {
            blurItemController.detach();
            blurItemController = null;
        }
        // Both are detached unconditionally, even when bindAuthor did not attach them, as for
        // blocked-user content.
        subscribeButtonViewController.detach();
        headerActionsPresenter.detach();
        // The fade-in is cancelled while the content view can still be reached through the
        // subclass.
        AnimationUtils.cancel(contentAnimator);
        // Undoes the listener set in attach and tells the behaviour that the page is detached.
        ContentBehavior behavior = getContentBehavior();
        if (behavior != null) {
            behavior.setAugmentedGestureListener(null);
            behavior.onDetached();
        }
        if (avatarTarget != null) {
            // Detach also runs while the activity is destroyed, when Glide refuses it; any manager
            // clears a target that another one loads.
            Glide.with(getContext().getApplicationContext()).clear(avatarTarget);
            avatarTarget = null;
        }
        // The drawable is dropped so the old avatar is not left on the view.
        if (creatorAvatar != null) {
            creatorAvatar.setImageDrawable(null);
        }
        // Hides the repost header, which bindAuthor makes visible again for content that is not
        // blocked.
        ViewUtils.setViewVisibility(repostHeader, false);
        pagerScrollNotifier.unregisterListener(pagerScrollListener);
        // resourceData is null when attach stopped on null content, so there may be no observer to
        // remove.
        if (resourceData != null) {
            resourceData.removeObserver(resourceObserver);
        }
        resourceData = null;
        // The states are reset directly rather than through setState, so the merger does not run
        // and the views are left as they are.
        contentState = UndefinedState.INSTANCE;
        thumbState = ImmutableThumbState.UNDEFINED;
        contentAnimator = null;
        // These reset what one binding tracked: the error type, the sent-event marks, the
        // trackback post and the selection.
        errorType = null;
        trackedEvents.clear();
        DisposeUtilKt.safeDispose(trackbackDisposable);
        trackbackDisposable = null;
        pageSelected = false;
        super.detach();
        // From here on, the download observer and onAppearedChanged ignore any late call.
        contentId = null;
    }

    /**
     * Blocked-user content returns early, so neither the subscribe button nor the header actions
     * presenter is attached for it.
     */
    private void bindAuthor(View item, GarlaVel content) {
        if (ContentUtils.isFromBlockedUser(content)) {
            ViewUtils.setViewVisibility(repostHeader, false);
            setAuthorClickable(false);
            return;
        }
        setAuthorClickable(true);
        ViewUtils.setViewVisibility(repostHeader, true);
        AuthorHeaderType headerType = authorHeaderTypeCriterion.getAuthorHeaderType();
        // NONE, or a source-only type on content without a source, hides the author parts. The
        // repost header stays visible in that case, and the header actions presenter still
        // attaches.
        if (headerType == AuthorHeaderType.NONE || (headerType.isShowOnlyWithSource() && !content.hasSource())) {
            ViewUtils.setViewsVisibility(false, creatorAvatar, authorNick, reposterNick, badgeGroup, subscribeButtonTapZone);
        } else {
            User originalAuthor = content.getOriginalAuthor();
            // The creator counts as a reposter only when the content has a source.
            User creator = content.hasSource() ? content.creator : null;
            // For example, content with a source under a type that shows the reposter displays the
            // creator's nick in the republisher text; otherwise the reposter nick is hidden.
            if (creator != null && headerType.isShowReposter() && reposterNick != null) {
                reposterNick.setVisibility(View.VISIBLE);
                reposterNick.setText(getContext().getString(R.string.feed_republisher, creator.nick));
            } else {
                ViewUtils.setViewVisibility(reposterNick, false);
            }
            // An author without a nickname colour, or no author at all, gets white.
            Integer nickColor = UserDelegate.getNicknameColor(originalAuthor);
            if (nickColor == null) {
                nickColor = Color.WHITE;
            }
            String nick;
            String avatarUrl = null;
            // With no registered author, the nick is a placeholder, the author views become
            // unclickable and there is no avatar url.
            if (originalAuthor == null) {
                nick = getContext().getString(R.string.feed_user_unregistered);
                setAuthorClickable(false);
            } else {
                nick = originalAuthor.nick;
                avatarUrl = ThumbHelper.getInstance(getContext()).getSmallAvatarUrl(originalAuthor);
            }
            if (authorNick != null) {
                authorNick.setTextColor(ColorStateListCollection.tintedWhite60Selector(nickColor));
                authorNick.setVisibility(View.VISIBLE);
                authorNick.setText(nick);
            }
            ViewUtils.setViewVisibility(badgeGroup, false);
            if (creatorAvatar != null) {
                // A new target is made on each bind, and detach clears it. An empty url, as for an
                // unregistered author, shows the default profile drawable without a Glide load.
                avatarTarget = new RoundedImageTarget(creatorAvatar);
                if (TextUtils.isEmpty(avatarUrl)) {
                    avatarTarget.onResourceReady(getContext(), R.drawable.profile, null);
                } else {
                    Glide.with(getActivity()).asBitmap().load(avatarUrl).into(avatarTarget);
                }
            }
            // The caption height is set only when the author parts are shown.
            ContentBehavior behavior = getContentBehavior();
            if (behavior != null) {
                behavior.setCaptionHeight(headerHeight);
            }
            // The subscribe controller is attached to the page view stored by the base attach.
            subscribeButtonViewController.setUser(originalAuthor);
            subscribeButtonViewController.attach(getView());
            // Shown only for a registered author other than the signed-in user who is neither blocked nor subscribed to.
            ViewUtils.setViewVisibility(subscribeButton, originalAuthor != null && !originalAuthor.is_blocked
                    && !originalAuthor.is_in_subscriptions && !AuthSessionManager.getInstance().isCurrentUser(originalAuthor.id));
        }
        // The content goes to the header actions presenter as a Parcelable for all content that is
        // not blocked, whatever the header type.
        Bundle headerArgs = new Bundle();
        headerArgs.putParcelable(HeaderActionsPresenter.CONTENT_KEY, content);
        headerActionsPresenter.attach(item, headerArgs);
    }

    /**
     * Only the nick and the avatar change; the reposter nick keeps its listener and state.
     */
    private void setAuthorClickable(boolean clickable) {
        for (View v : new View[]{authorNick, creatorAvatar}) {
            if (v != null) {
                v.setEnabled(clickable);
                v.setClickable(clickable);
            }
        }
    }

    /**
     * Content that needs no thumb gets no blur controller.
     */
    private void setupThumb(GarlaVel content) {
        if (!ContentUtils.isNeedThumb(content, withoutThumbnailsVideoCriterion.isWithoutThumbnailsVideoEnabled())) {
            return;
        }
        // Blocked-user content gets the blocked blur controller; any other content gets the
        // factory's controller for NONE.
        BlurContentType blurContentType = ContentUtils.isFromBlockedUser(content)
                ? BlurContentType.FROM_BLOCKED_USER
                : BlurContentType.NONE;
        blurItemController = blurItemControllerFactory.createController(blurContentType);
        // getView returns the page view stored by the base attach, which has already run.
        blurItemController.attach(getView(), thumbViewController);
    }

    /**
     * Reached from the avatar and the nick, which bindAuthor makes unclickable for blocked content
     * and for an unregistered author.
     */
    void onHeaderCreatorClick() {
        GarlaVel content = getContent();
        if (content == null) {
            return;
        }
        Intent intent = Navigator.navigateToProfile(getContext(), content.getOriginalAuthor());
        getActivity().startActivity(intent);
    }

    /**
     * Reached from the reposter nick, which is visible only when the content has a source and a
     * creator.
     */
    void onReposterNickClick() {
        GarlaVel content = getContent();
        if (content == null) {
            return;
        }
        Intent intent = Navigator.navigateToProfile(getContext(), content.creator);
        getActivity().startActivity(intent);
    }

    /**
     * Read from the container's layout params on each call. It returns null when there is no
     * container, the params are not coordinator params, or the behaviour is of another type; each
     * caller then does nothing or falls back.
     */
    @Nullable
    private ContentBehavior getContentBehavior() {
        View container = getContainerView();
        if (container != null) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ContentBehavior) {
                return (ContentBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Rect getContentLayoutRect() {
        ContentBehavior b = getContentBehavior();
        return b != null ? b.getLayoutRect() : null;
    }

    /**
     * Zoom is read from the content behaviour; without one, it is the base value false.
     */
    @Override
    public boolean isZoomed() {
        ContentBehavior b = getContentBehavior();
        return b != null ? b.isZoomed() : super.isZoomed();
    }

    /**
     * This does not zoom the behaviour; only the header follows the zoom flag.
     */
    @Override
    public void setZoom(boolean zoomed) {
        super.setZoom(zoomed);
        // The header is hidden while zoomed.
        ViewUtils.setViewVisibility(repostHeader, !zoomed);
    }

    /**
     * Unlike the base no-ops, requestFitUI, setFitUI and setOverlayUI pass straight on to the
     * content behaviour, if there is one.
     */
    @Override
    public void requestFitUI(boolean force) {
        ContentBehavior b = getContentBehavior();
        if (b != null) {
            b.requestFit(force);
        }
    }

    @Override
    public void setFitUI(int paddingTop, int paddingBottom) {
        ContentBehavior b = getContentBehavior();
        if (b != null) {
            b.setFitUI(paddingTop, paddingBottom);
        }
    }

    @Override
    public void setOverlayUI(int overlayTopHeight, int overlayBottomHeight) {
        ContentBehavior b = getContentBehavior();
        if (b != null) {
            b.setOverlayUI(overlayTopHeight, overlayBottomHeight);
        }
    }

    @Override
    protected void onAppearedChanged(boolean appeared) {
        super.onAppearedChanged(appeared);
        // Nothing is done while detached or without a content id, and nothing is done when the
        // page disappears.
        if (!isAttached() || contentId == null) {
            return;
        }
        if (appeared) {
            // A show postponed while the page was hidden is applied now.
            if (progressView != null) {
                progressView.usePostponed();
            }
            // Content already loaded when the page appears gets its trackback here, because
            // setContentVisibility posts the trackback only while the page is appeared.
            if (!isTryAgainVisible() && isContentLoaded()) {
                loadTrackback();
            }
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        pageSelected = true;
    }

    @Override
    public void onPageDeselected() {
        super.onPageDeselected();
        pageSelected = false;
        // The subscribe controller is told of the deselection too.
        subscribeButtonViewController.onPageDeselected();
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        // Only a known error type is saved; when the key is absent, restoreState leaves errorType
        // unchanged.
        if (errorType != null) {
            bundle.putString(RETRY_TYPE_KEY, errorType);
        }
    }

    @Override
    public void restoreState(@Nullable Bundle bundle) {
        // The base call reports the item as created to the event listener.
        super.restoreState(bundle);
        if (bundle != null && bundle.containsKey(RETRY_TYPE_KEY)) {
            errorType = bundle.getString(RETRY_TYPE_KEY);
        }
    }

    @Override
    public void setContentVisibility(boolean visible) {
        View contentView = getContentView();
        // Any fade in progress is cancelled and cleared first, so a running fade-in cannot undo a
        // hide.
        AnimationUtils.cancel(contentAnimator);
        contentAnimator = null;
        AnimationUtils.clearViewAnimation(contentView);
        ViewUtils.setViewVisibility(contentView, visible);
        // A show fades the content in and, while the page is appeared, posts the trackback and
        // sends the viewed event.
        if (visible) {
            if (contentView != null) {
                contentAnimator = AnimationUtils.animateFadeIn(contentView, animationDuration);
            }
            if (isAppeared()) {
                loadTrackback();
                trackContentViewed();
            }
        }
    }

    @Override
    public void setErrorVisibility(boolean visible) {
        if (tryAgainView == null) {
            return;
        }
        if (visible) {
            // A tap on the try-again view goes through requestReload.
            tryAgainView.setOnClickListener(v -> requestReload());
            tryAgainView.setVisibility(View.VISIBLE);
            // The progress bar would overlap the retry view.
            ViewUtils.setViewVisibility(progressView, false);
            if (isAppeared()) {
                trackContentError();
            }
        } else {
            tryAgainView.setVisibility(View.GONE);
            tryAgainView.setOnClickListener(null);
            // Hiding the error also forgets the error type, so a later error is sent as "network"
            // unless something sets the type first.
            errorType = null;
        }
    }

    /**
     * A show while the page is not appeared is postponed until it appears; a hide is always
     * applied, after the delay if one is given.
     */
    @Override
    public void setProgressVisibility(boolean visible, long delay) {
        if (progressView == null) {
            return;
        }
        // onAppearedChanged applies the postponed show through usePostponed.
        if (visible && !isAppeared()) {
            progressView.postponeSetVisible();
        } else if (delay == 0) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            progressView.setVisibilityWithDelay(visible ? View.VISIBLE : View.GONE, delay);
        }
    }

    private void showCacheError(HttpCallResult<?> error) {
        @StringRes int errorMessageId = CacheErrorsHelper.cacheErrorToErrorMessage(error);
        // A message id of 0 means the helper has no message for this error.
        if (errorMessageId != 0 && isAppeared()) {
            NoteController.snacks().showNotification(getActivity(), errorMessageId);
        }
    }

    private void trackContentViewed() {
        // Viewing clears the progress and error marks so those events can be sent again later. The
        // viewed event is sent once per binding and is marked only when the manager reports it
        // tracked. For example, progress, then viewed, then progress again sends three events.
        trackedEvents.remove(CONTENT_PROGRESS_KEY);
        trackedEvents.remove(ERROR_VIEWED_KEY);
        if (!isPageSelected() || trackedEvents.contains(CONTENT_VIEWED_KEY)) {
            return;
        }
        GarlaVel content = getContent();
        if (content == null) {
            return;
        }
        // A missing position is soft-asserted, but the event is still attempted.
        int position = adapterItemDelegate.getPositionByContentId(content.id);
        SoftAssert.assertFalse("wrong adapter position", position == RecyclerView.NO_POSITION);
        if (analyticsEventsManager.trackInnerStatContentEvent(content, position)) {
            trackedEvents.add(CONTENT_VIEWED_KEY);
        }
    }

    private void trackContentProgress() {
        // Progress clears the error mark; the progress event is then sent again only after an
        // error or a view clears its mark.
        trackedEvents.remove(ERROR_VIEWED_KEY);
        if (trackedEvents.contains(CONTENT_PROGRESS_KEY)) {
            return;
        }
        GarlaVel content = getContent();
        if (content != null && analyticsEventsManager.trackInnerStatProgressEvent(content)) {
            trackedEvents.add(CONTENT_PROGRESS_KEY);
        }
    }

    /**
     * Sends the error event once per error period; without a restored type it is "network".
     */
    private void trackContentError() {
        // An error clears the progress mark; the viewed mark stays.
        trackedEvents.remove(CONTENT_PROGRESS_KEY);
        if (trackedEvents.contains(ERROR_VIEWED_KEY)) {
            return;
        }
        GarlaVel content = getContent();
        if (content == null) {
            return;
        }
        if (errorType == null) {
            errorType = "network";
        }
        String code = null;
        String text = null;
        // The code and text come from either error state, and other states send nulls. For
        // example, ErrorState("503", text) sends "503" with that text.
        if (contentState instanceof ErrorState) {
            code = ((ErrorState) contentState).getCode();
            text = ((ErrorState) contentState).getText();
        } else if (contentState instanceof ErrorWhileShowingState) {
            code = ((ErrorWhileShowingState) contentState).getCode();
            text = ((ErrorWhileShowingState) contentState).getText();
        }
        if (analyticsEventsManager.trackInnerStatErrorEvent(content, errorType, code, text)) {
            trackedEvents.add(ERROR_VIEWED_KEY);
        }
    }

    /**
     * Posts the trackback of the content once per show; failures are dropped.
     */
    private void loadTrackback() {
        GarlaVel content = getContent();
        final String trackbackUrl = content == null ? null : content.trackbackUrl;
        // Nothing is posted for an empty url or while a post is still running.
        if (TextUtils.isEmpty(trackbackUrl) || DisposeUtilKt.isRunning(trackbackDisposable)) {
            return;
        }
        // The post runs on the io scheduler, onErrorComplete swallows its errors, and doFinally
        // disposes the handle when it ends.
        trackbackDisposable = Completable.fromAction(() -> BricksHttpClient.post(trackbackUrl, HttpCallOptions.hollowOptions))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> DisposeUtilKt.safeDispose(trackbackDisposable))
                .subscribe();
    }

    /**
     * Maps the download status to the load hooks; updates while no content is bound are dropped.
     */
    private class DownloadResourceObserver implements Observer<DownloadResource<?>> {
        @Override
        @SuppressWarnings("unchecked")
        public void onChanged(@Nullable DownloadResource<?> resource) {
            if (resource == null || contentId == null) {
                return;
            }
            switch (resource.status) {
                // Both statuses mean the content is loading.
                case SOURCE_KNOWN:
                case LOADING:
                    onLoadStarted();
                    break;
                case SIZE_KNOWN:
                    // SIZE_KNOWN carries the size as a Long in data.
                    onSizeKnown((Long) resource.data);
                    break;
                case PROCESS_SUCCESS:
                    // Stub data reaches the subclass as null.
                    T data = !(resource.data instanceof Stub) ? (T) resource.data : null;
                    onLoadSuccess(data);
                    break;
                case CANCEL:
                    // A cancel becomes an error state with no code and the text "cancel".
                    onLoadFailed(null, "cancel");
                    break;
                case ERROR:
                    // When an error state is already set, a new ERROR re-applies its code and text
                    // as a new object, so the merger runs again; the new error itself is not read.
                    if (contentState instanceof ErrorState) {
                        onLoadFailed(((ErrorState) contentState).getCode(), ((ErrorState) contentState).getText());
                    } else {
                        // For an HTTP failure, a cache error snack is shown when one maps. The
                        // text is the response body, or else the network exception's message, and
                        // the code is kept only when positive: 503 gives "503", and 0 gives null.
                        HttpCallResult<?> error = DownloadResource.getHttpCallError(resource);
                        if (error != null) {
                            showCacheError(error);
                            String text = error.getErrorResponse();
                            if (text == null && error.getNetError() != null) {
                                text = error.getNetError().getLocalizedMessage();
                            }
                            String code = error.getCode() > 0 ? String.valueOf(error.getCode()) : null;
                            onLoadFailed(code, text);
                        } else {
                            // Any other failure reports the message of the resource's error, when
                            // there is one.
                            onLoadFailed(null, resource.error == null ? null : resource.error.getLocalizedMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Follows the pager for tracking only.
     */
    private class ContentScrollListener implements PagerScrollListener {
        @Override
        public void onScrolled(int dx, int dy, int position, int positionOffsetPixels) {
            // Scrolling a selected, shown page that is on screen sends the viewed event, at most
            // once per binding.
            if (isAppeared() && isContentShown() && isPageSelected()) {
                trackContentViewed();
            }
        }

        @Override
        public void onCentralPageChanged(int previous, int position) {
        }

        /**
         * When the pager stops, the download observable learns whether content is shown, and one
         * event is tracked: error, else viewed, else progress.
         */
        @Override
        public void onScrollStateChanged(@Nullable ScrollState scrollState, int startPosition, int position) {
            if (!isAppeared() || scrollState != ScrollState.INACTIVE) {
                return;
            }
            contentDownloadConnectionObservable.notifyLoaded(isContentShown());
            if (isTryAgainVisible()) {
                trackContentError();
            } else if (isContentShown()) {
                trackContentViewed();
            } else if (isProgressVisible()) {
                trackContentProgress();
            }
        }
    }
}
