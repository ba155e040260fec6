/*
 * Abstract base controller for one gallery page whose content has to be downloaded before it can
 * be shown. attach() binds the author header, sets up the optional thumbnail and blur, and
 * observes the view model's download LiveData for the bound content id. Download statuses become
 * ContentState changes through onLoadStarted, onSizeKnown, onLoadSuccess and onLoadFailed. Each
 * content or thumb state change goes to a states merger that was given this controller as its
 * loader state view. Visibility changes, scroll settling and page selection send "Content Viewed",
 * progress and "Error Viewed" analytics, and no event is sent twice for the same binding. detach()
 * undoes every registration made in attach() and resets the per-binding state so the controller
 * can be bound again.
 */
package mobi.garlavel.gallery_new.items.controllers;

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
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.nets.client.BricksHttpClient;
import co.milavia.bricks.nets.client.HttpCallOptions;
import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.utils.DisposeUtilKt;
import co.milavia.bricks.utils.Stub;
import co.milavia.bricks.utils.bundle.BundleBuilder;
import co.milavia.bricks.utils.bundle.BundleUtilsKt;

import com.bumptech.glide.Glide;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import kotlin.Unit;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.GalleryViewModel;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.cache.DownloadResource;
import mobi.garlavel.gallery.header.AuthorHeaderType;
import mobi.garlavel.gallery.items.blur.BlurContentType;
import mobi.garlavel.gallery.items.controllers.ContentState;
import mobi.garlavel.gallery.items.controllers.ErrorState;
import mobi.garlavel.gallery.items.controllers.ErrorWhileShowingState;
import mobi.garlavel.gallery.items.controllers.GarlaVelLoaderStateView;
import mobi.garlavel.gallery.items.controllers.LoadingState;
import mobi.garlavel.gallery.items.controllers.ShownState;
import mobi.garlavel.gallery.items.controllers.UndefinedState;
import mobi.garlavel.gallery.items.controllers.thumb.ImmutableThumbState;
import mobi.garlavel.gallery.scroll.ScrollState;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewFeaturedFragment;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.ban.NewBanMonoGalleryFragment;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemController;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.touch.ContentChangeListener;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Size;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.ThumbHelper;
import mobi.garlavel.util.cache.CacheErrorsHelper;
import mobi.garlavel.util.glide.target.RoundedImageTarget;
import mobi.garlavel.view.content.ContentBehavior;
import mobi.garlavel.view.content.ContentTryAgainBehavior;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * T is the type of the loaded data handed to onLoadSuccess; the observer casts PROCESS_SUCCESS
 * data to T unchecked, and passes null instead when the data is a Stub.
 */
public abstract class NewGarlaVelLoaderViewController<T> extends NewGarlaVelContentViewController implements GarlaVelLoaderStateView {
    /**
     * Length of the fade-in that fadeInContent runs on the root content view.
     */
    @BindInt(R.integer.animation_duration_100)
    protected int animationDuration;
    /**
     * Passed to the ContentBehavior as its caption height whenever the author header is actually
     * filled in by bindAuthor.
     */
    @BindDimen(R.dimen.gallery_header_height)
    protected int headerHeight;
    /**
     * Shown and hidden through setProgressVisibility; its visibility callback routes into
     * onProgressBarVisibilityChanged to send the progress analytics event.
     */
    @BindView(co.milavia.bricks.R.id.progressView)
    protected DelayedProgressBar progressView;
    /**
     * Its visibility is how isTryAgainVisible detects the error state; while visible, a click on
     * it asks the listener to reload this item.
     */
    @BindView(R.id.gallery_not_loaded_stub)
    protected View tryAgainView;
    @BindView(R.id.creatorAvatar)
    protected ImageView creatorAvatar;
    @BindView(R.id.repostHeader)
    protected ViewGroup repostHeader;
    @BindView(R.id.authorNick)
    protected TextView authorNick;
    @BindView(R.id.badgeGroup)
    protected View badgeGroup;
    @BindView(R.id.reposterNick)
    protected TextView reposterNick;
    @BindView(R.id.subscribeButton)
    protected View subscribeButton;
    @BindView(R.id.subscribeButtonTapZone)
    protected ViewGroup subscribeButtonTapZone;
    /**
     * Told after each scroll settles whether this page's content is shown.
     */
    private final ContentDownloadConnectionObservable contentDownloadConnectionObservable;
    private final NewSubscribeButtonViewController subscribeButtonViewController;
    private final NewHeaderActionsPresenter headerActionsPresenter;
    private final GarlaVelItemBottomPanelPresenter bottomPanelPresenter;
    private final ItemTouchPresenter touchPresenter;
    /**
     * Every content and thumb state change passes through this merger, which receives this
     * controller as its view together with the 1500L value.
     */
    private final NewGarlaVelLoaderViewControllerStatesMerger statesMerger = new NewGarlaVelLoaderViewControllerStatesMerger(this, 1500L);
    private final NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion;
    /**
     * Starts and is reset on detach to UndefinedState; setContentState compares by reference, so
     * reapplying the same singleton state does nothing.
     */
    private ContentState contentState = UndefinedState.INSTANCE;
    /**
     * Only created by setupThumb when the content needs a thumbnail, so it stays null otherwise;
     * detach clears it again.
     */
    private NewBlurItemController blurItemController;
    protected final NewThumbViewController thumbViewController;
    private final NewBlurItemControllerFactory blurItemControllerFactory;
    private final NewThumbDecoratorFactory thumbDecoratorFactory;
    @Nullable
    private LiveData<DownloadResource<?>> resourceData;
    /**
     * Running fade-in, kept so it can be cancelled by setContentVisibility or detach.
     */
    private ViewPropertyAnimator contentAnimator;
    private final DownloadResourceObserver resourceObserver = new DownloadResourceObserver();
    private final NewThumbViewController.ThumbEventListener thumbEventListener = new ThumbEventHandler();
    private final ContentScrollListener pagerScrollListener = new ContentScrollListener();
    private final ProgressVisibilityCallback progressVisibilityCallback = new ProgressVisibilityCallback();
    private final ContentViewedTimeManager contentViewedTimeManager;
    /**
     * Keys of analytics events already sent for the current binding ("Content Viewed",
     * "content_progress_event_key", "Error Viewed"); cleared on detach.
     */
    private final Set<String> trackedEvents = new ArraySet<>();
    /**
     * Error category for analytics; defaults to "network" when an error is first tracked, is saved
     * and restored under "retryType", and is cleared when the error view is hidden.
     */
    protected String errorType;
    private final GalleryAnalyticsEventsManager analyticsEventsManager;
    /**
     * Glide target for the author avatar, cleared through Glide on detach so a late load cannot
     * land on a recycled view.
     */
    @Nullable
    private RoundedImageTarget avatarTarget;
    /**
     * Set by onPageSelected and cleared by onPageDeselected; "Content Viewed" is sent only while
     * it is true.
     */
    private boolean pageSelected = false;
    private final AdapterItemDelegate adapterItemDelegate;
    protected final NewPagerScrollNotifier pagerScrollNotifier;
    /**
     * Starts from the thumb controller's state at construction and is then replaced by each thumb
     * state event.
     */
    private ImmutableThumbState thumbState;
    private final ForceUpdateCriterion forceUpdateCriterion;
    private final WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion;
    /**
     * Handle of the trackback POST in flight; loadTrackback skips starting another while it is
     * still running.
     */
    @Nullable
    private Disposable trackbackDisposable;

    /**
     * Only stores collaborators and reads the initial thumb state; views are bound later, so
     * nothing here touches the UI.
     */
    public NewGarlaVelLoaderViewController(NewGalleryViewItemEventListener eventListener,
                                         NewGalleryFragment fragment,
                                         FragmentActivity activity,
                                         NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
                                         GalleryAnalyticsEventsManager analyticsEventsManager,
                                         NewThumbViewController thumbViewController,
                                         ContentDownloadConnectionObservable contentDownloadConnectionObservable,
                                         NewSubscribeButtonViewController subscribeButtonViewController,
                                         AdapterItemDelegate adapterItemDelegate,
                                         final NewBlurItemControllerFactory blurItemControllerFactory,
                                         final NewThumbDecoratorFactory thumbDecoratorFactory,
                                         NewPagerScrollNotifier pagerScrollNotifier,
                                         NewHeaderActionsPresenter headerActionsPresenter,
                                         GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
                                         ItemTouchPresenter touchPresenter,
                                         ContentViewedTimeManager contentViewedTimeManager,
                                         ForceUpdateCriterion forceUpdateCriterion,
                                         WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
        super(eventListener, fragment, activity);
        this.authorHeaderTypeCriterion = authorHeaderTypeCriterion;
        this.analyticsEventsManager = analyticsEventsManager;
        this.thumbViewController = thumbViewController;
        this.contentDownloadConnectionObservable = contentDownloadConnectionObservable;
        this.subscribeButtonViewController = subscribeButtonViewController;
        this.adapterItemDelegate = adapterItemDelegate;
        this.pagerScrollNotifier = pagerScrollNotifier;
        this.blurItemControllerFactory = blurItemControllerFactory;
        this.thumbDecoratorFactory = thumbDecoratorFactory;
        this.thumbState = thumbViewController.getState();
        this.forceUpdateCriterion = forceUpdateCriterion;
        this.headerActionsPresenter = headerActionsPresenter;
        this.bottomPanelPresenter = bottomPanelPresenter;
        this.touchPresenter = touchPresenter;
        this.contentViewedTimeManager = contentViewedTimeManager;
        this.withoutThumbnailsVideoCriterion = withoutThumbnailsVideoCriterion;
    }

    /**
     * Returns <code>content.trackbackUrl</code>, or null if there is no content.
     */
    @Nullable
    private String getTrackbackUrl() {
        GarlaVel content = getContent();
        // Null content is reported here, and the null check below still makes the method return
        // null for it.
        Assert.assertNotNull("content null while getting trackback", content);
        return content == null ? null : content.trackbackUrl;
    }

    /**
     * The steps run in a set order: the subclass hook, then the thumbnail (which may create the
     * blur controller that attach uses), then the LiveData lookup; observing comes last because
     * observeForever delivers any existing value at once.
     */
    private void subscribeToContent(GarlaVel content) {
        onBeforeBind();
        setupThumb(content);
        GalleryViewModel viewModel = getFragment().getViewModel();
        resourceData = viewModel.getContentData(content.id);
        // If the view model has no data for this id, it is created and read again, so resourceData
        // is expected to be non-null when it is observed below.
        if (resourceData == null) {
            SoftAssert.fail("mResourceData is null");
            viewModel.createContentData(content.id);
            resourceData = viewModel.getContentData(content.id);
        }

        pagerScrollNotifier.registerListener(pagerScrollListener);
        resourceData.observeForever(resourceObserver);
    }

    /**
     * Hook for subclasses, run before the thumbnail is set up and before the download data is
     * observed.
     */
    protected void onBeforeBind() {

    }

    /**
     * Checked by onAppearedChanged, together with the try-again view being hidden, before the
     * trackback is posted.
     */
    protected abstract boolean isContentLoaded();

    private boolean isContentShown() {
        return this.contentState instanceof ShownState;
    }

    /**
     * The view whose CoordinatorLayout params carry the ContentBehavior; when it is null, ratio
     * sizing and every behavior-backed method do nothing.
     */
    @Nullable
    protected abstract View getContentView();

    /**
     * Target of setContentVisibility and of the fade-in; it also receives the raw size when the
     * content view is not in a ConstraintLayout.
     */
    @Nullable
    protected abstract View getRootContentView();

    private void onTryAgainClick(View view) {
        requestReload();
    }

    protected Size getContentSize() {
        return ContentUtils.getContentSize(getContent());
    }

    protected boolean isProgressVisible() {
        return ViewUtils.isViewVisible(progressView);
    }

    protected boolean isTryAgainVisible() {
        return ViewUtils.isViewVisible(tryAgainView);
    }

    protected boolean isPageSelected() {
        return pageSelected;
    }

    /**
     * Called for both SOURCE_KNOWN and LOADING; after the first call the singleton LoadingState
     * makes later calls no-ops.
     */
    protected void onLoadStarted() {
        setContentState(LoadingState.INSTANCE);
    }

    /**
     * Because the check is by reference, each new ErrorState is applied even when its code and
     * text match the current ones.
     */
    protected void setContentState(ContentState contentState) {
        if(this.contentState == contentState) {
            return;
        }
        this.contentState = contentState;
        applyStates(contentState, thumbState);
    }

    /**
     * Progress is counted only when the page is appeared and scrolling has stopped; while
     * scrolling, ContentScrollListener sends the event once the scroll settles.
     */
    protected void onProgressBarVisibilityChanged(int visibility) {
        boolean isScrolling = !pagerScrollNotifier.isScrollInactive();
        if (isAppeared() && visibility == View.VISIBLE && !isScrolling) {
            trackContentProgress();
        }
    }

    /**
     * Receives the data of a SIZE_KNOWN status, which the observer casts to Long.
     */
    protected void onSizeKnown(long size) {
    }

    /**
     * Puts the content into the header actions bundle under that presenter's content key; it
     * returns Unit so it fits the Kotlin bundle-builder lambda.
     */
    private static Unit putFunnyArg(GarlaVel content, BundleBuilder builder) {
        builder.set("mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter.CONTENT_KEY", content);
        return Unit.INSTANCE;
    }

    /**
     * Blocking POST with the hollow options; loadTrackback runs it on the io scheduler.
     */
    private static void postToUrl(String trackbackUrl) throws Exception {
        HttpCallOptions options = HttpCallOptions.hollowOptions;
        BricksHttpClient.post(trackbackUrl, options);
    }

    /**
     * In a ConstraintLayout only the aspect ratio is set, with each side clamped to at least 1:
     * 1080 by 720 gives "1080:720", and two WRAP_CONTENT values (-2) give "1:1". In any other
     * parent the values become the literal width and height of both the content view and the root
     * view.
     */
    protected void setContentRatio(int width, int height) {
        View contentLayout = getContentView();
        if (contentLayout == null) {
            return;
        }
        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).dimensionRatio =
                    String.format("%s:%s", Math.max(1, width), Math.max(1, height));
        } else {
            lp.width = width;
            lp.height = height;

            View rootItem = getRootContentView();
            if (rootItem != null) {
                lp = rootItem.getLayoutParams();
                lp.width = width;
                lp.height = height;
            }
        }
    }

    /**
     * Subclass hook for PROCESS_SUCCESS; data may be null when the resource carried a Stub.
     */
    protected void onLoadSuccess(T data) {
    }

    /**
     * Always creates a new ErrorState, so the states are reapplied even when the error repeats.
     */
    protected void onLoadFailed(@Nullable String code, @Nullable String text) {
        setContentState(new ErrorState(code, text));
    }

    /**
     * Called by the touch presenter's content change listener that attach installs.
     */
    protected void onContentLayoutChanged() {

    }

    protected void onContentZoomed() {

    }

    /**
     * Maps this item's gallery id to its adapter position and asks the listener to reload that
     * position; overrides must call through.
     */
    @CallSuper
    protected void requestReload() {
        int position = adapterItemDelegate.getPositionByItemId(getGalleryItemId());
        eventListener.onGalleryItemRequestReload(position);
    }

    /**
     * Runs from doFinally of the trackback Completable, releasing the handle after success or
     * error.
     */
    private void disposeTrackback() throws Exception {
        DisposeUtilKt.safeDispose(trackbackDisposable);
    }

    /**
     * Three outcomes: in the ban gallery, or for content from a blocked user, the whole header is
     * hidden and no header actions are attached. When the header type is NONE, or it needs a
     * source the content lacks, the header stays visible with every part hidden. Otherwise it is
     * filled in.
     */
    @VisibleForTesting
    void bindAuthor(View item, GarlaVel content) {
        if (getFragment() instanceof NewBanMonoGalleryFragment
                || ContentUtils.isFromBlockedUser(content)) {
            ViewUtils.setViewVisibility(repostHeader, false);
            setAuthorClickable(false);
        } else {
            setAuthorClickable(true);
            ViewUtils.setViewVisibility(repostHeader, true);

            AuthorHeaderType headerType = authorHeaderTypeCriterion.getAuthorHeaderType();
            // For example, a header type that only shows with a source, on content without one,
            // hides the avatar, nick, reposter, badge and subscribe tap zone.
            if (headerType == AuthorHeaderType.NONE || (headerType.isShowOnlyWithSource() && !content.hasSource())) {
                ViewUtils.setViewsVisibility(false, creatorAvatar, authorNick, reposterNick, badgeGroup, subscribeButtonTapZone);
            } else {
                User originalAuthor = content.getOriginalAuthor();
                // The reposter line needs a creator on sourced content and a header type that
                // shows reposters.
                User creator = content.hasSource() ? content.creator : null;
                if (creator != null && headerType.isShowReposter()) {
                    reposterNick.setVisibility(View.VISIBLE);
                    reposterNick.setText(getContext().getString(R.string.feed_republisher, content.creator.nick));
                } else {
                    ViewUtils.setViewVisibility(reposterNick, false);
                }
                // Uses the author's nickname color when one exists, otherwise white, as the base
                // of the tinted selector.
                Integer garviVo = UserDelegate.getNicknameColor(originalAuthor);
                if (garviVo == null) {
                    garviVo = Color.WHITE;
                }
                authorNick.setTextColor(ColorStateListCollection.tintedWhite60Selector(garviVo));
                String nick;
                String avatarUrl = null;
                // An unregistered author gets the placeholder nick and a non-clickable header;
                // avatarUrl stays null, so the default profile drawable is used.
                if (originalAuthor == null) {
                    nick = getContext().getString(R.string.feed_user_unregistered);
                    setAuthorClickable(false);
                } else {
                    nick = originalAuthor.nick;
                    avatarUrl = ThumbHelper.getInstance(getContext()).getSmallAvatarUrl(originalAuthor);
                }
                authorNick.setVisibility(View.VISIBLE);
                authorNick.setText(nick);
                badgeGroup.setVisibility(View.GONE);

                avatarTarget = new RoundedImageTarget(creatorAvatar);
                if (TextUtils.isEmpty(avatarUrl)) {
                    avatarTarget.onResourceReady(getContext(), R.drawable.profile);
                } else {
                    Glide.with(getFragment()).asBitmap().load(avatarUrl).into(avatarTarget);
                }

                ContentBehavior b = getContentBehavior();
                if (b != null) {
                    b.setCaptionHeight(headerHeight);
                }

                // The subscribe controller is attached for every filled-in header; the button
                // itself is made visible only for a registered author who is neither blocked nor
                // already subscribed to.
                subscribeButtonViewController.setUser(originalAuthor);
                subscribeButtonViewController.attach(getView());
                if (originalAuthor != null && !originalAuthor.is_blocked && !originalAuthor.is_in_subscriptions) {
                    ViewUtils.setViewVisibility(subscribeButton, true);
                }
            }

            // Header actions get a bundle holding the content through putFunnyArg.
            headerActionsPresenter.attach(item, BundleUtilsKt.createBundle(bundle -> putFunnyArg(content, bundle)));
        }
    }

    /**
     * Turning off both enabled and clickable keeps the OnClick handlers on the avatar and nick
     * from opening a profile.
     */
    private void setAuthorClickable(boolean clickable) {
        authorNick.setEnabled(clickable);
        creatorAvatar.setEnabled(clickable);
        authorNick.setClickable(clickable);
        creatorAvatar.setClickable(clickable);
    }

    private void setBehaviorScrollable(boolean canBeScrolled) {
        ContentBehavior behavior = getContentBehavior();
        if (behavior != null) {
            behavior.setCanBeScrolled(canBeScrolled);
        }
    }

    /**
     * Each thumb event is combined with the current content state and goes through the merger.
     */
    private void onThumbStateChanged(@NonNull ImmutableThumbState thumbState) {
        this.thumbState = thumbState;
        applyStates(contentState, thumbState);
    }

    private void setPresenterZoomEnabled(boolean interactive) {
        touchPresenter.setZoomEnabled(interactive);
    }

    /**
     * A message id of 0 means the error has no user message; the snackbar is shown only while the
     * page is appeared.
     */
    private void showCacheError(HttpCallResult<?> error) {
        @StringRes int errorMessageId = CacheErrorsHelper.cacheErrorToErrorMessage(error);
        if (errorMessageId != 0 && isAppeared()) {
            NoteController.snacks().showNotification(getActivity(), errorMessageId);
        }
    }

    /**
     * Removing the progress and error keys lets those events be sent again later. "Content Viewed"
     * is sent at most once per binding, only for a selected page with content, and the key is
     * added only when the manager reports the event as tracked, so a rejected event is tried again
     * on a later call.
     */
    private void trackContentViewed() {
        trackedEvents.remove("content_progress_event_key");
        trackedEvents.remove("Error Viewed");
        if (!isPageSelected()) {
            return;
        }
        GarlaVel content = getContent();
        if (content == null) {
            return;
        }
        if (trackedEvents.contains("Content Viewed")) {
            return;
        }
        int position = adapterItemDelegate.getPositionByContentId(content.id);
        // Only a soft assert; the position is passed on even when it is NO_POSITION.
        SoftAssert.assertFalse("wrong adapter position", position == RecyclerView.NO_POSITION);
        if (analyticsEventsManager.trackInnerStatContentEvent(content, position)) {
            trackedEvents.add("Content Viewed");
        }
    }

    /**
     * Clears the error key so an error after progress counts again; the progress event is sent
     * once until content or an error is tracked.
     */
    private void trackContentProgress() {
        trackedEvents.remove("Error Viewed");
        GarlaVel content = getContent();
        if (content == null) {
            return;
        }
        if (trackedEvents.contains("content_progress_event_key")) {
            return;
        }
        if (analyticsEventsManager.trackInnerStatProgressEvent(content)) {
            trackedEvents.add("content_progress_event_key");
        }
    }

    /**
     * The reverse of progress tracking: clears the progress key and sends the error once per
     * streak, with code and text taken from the current error state.
     */
    private void trackContentError() {
        trackedEvents.remove("content_progress_event_key");
        GarlaVel content = getContent();
        if (content == null) {
            return;
        }
        if (trackedEvents.contains("Error Viewed")) {
            return;
        }
        if (errorType == null) {
            errorType = "network";
        }
        String code = null;
        String text = null;
        // Code and text come only from the two error states; in any other state both stay null.
        if (contentState instanceof ErrorState) {
            code = ((ErrorState) contentState).getCode();
            text = ((ErrorState) contentState).getText();
        } else if (contentState instanceof ErrorWhileShowingState) {
            code = ((ErrorWhileShowingState) contentState).getCode();
            text = ((ErrorWhileShowingState) contentState).getText();
        }
        if (analyticsEventsManager.trackInnerStatErrorEvent(content, errorType, code, text)) {
            trackedEvents.add("Error Viewed");
        }

    }

    /**
     * Skipped for an empty URL and while an earlier POST is still running. Failures are swallowed
     * by onErrorComplete, and doFinally disposes the handle on the main thread once it ends.
     */
    private void loadTrackback() {
        final String trackbackUrl = getTrackbackUrl();
        if (TextUtils.isEmpty(trackbackUrl)) {
            return;
        }

        if (DisposeUtilKt.isRunning(trackbackDisposable)) {
            return;
        }
        trackbackDisposable = Completable.fromAction(() -> postToUrl(trackbackUrl))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::disposeTrackback)
                .subscribe();
    }

    /**
     * The flag is inverted: interactive content, such as a blocked-user blur, turns off zoom and
     * behavior scrolling, and making it non-interactive again reapplies the current states.
     */
    @CallSuper
    protected void setContentInteractive(boolean interactive) {
        setPresenterZoomEnabled(!interactive);
        setBehaviorScrollable(!interactive);

        if (!interactive) {
            applyStates(contentState, thumbState);
        }
    }

    private void applyStates(@NonNull ContentState contentState, @NonNull ImmutableThumbState thumbState) {
        statesMerger.applyStates(contentState, thumbState);
    }

    /**
     * Does nothing when the content needs no thumbnail. Otherwise the blur type (FROM_BLOCKED_USER
     * or NONE) chooses both the blur controller and the thumb decorator, and blocked-user content
     * starts out interactive.
     */
    private void setupThumb(GarlaVel content) {
        if (!ContentUtils.isNeedThumb(content, withoutThumbnailsVideoCriterion.isWithoutThumbnailsVideoEnabled())) {
            return;
        }
        final BlurContentType blurContentType;
        if (ContentUtils.isFromBlockedUser(content)) {
            blurContentType = BlurContentType.FROM_BLOCKED_USER;
        } else {
            blurContentType = BlurContentType.NONE;
        }

        blurItemController = blurItemControllerFactory.createController(blurContentType);
        thumbViewController.attach(getView(), content, thumbDecoratorFactory.createDecorator(blurContentType));
        thumbViewController.addThumbStateListener(thumbEventListener);
        if (blurContentType == BlurContentType.FROM_BLOCKED_USER) {
            setContentInteractive(true);
        }
    }

    /**
     * Returns the behavior of the content view's CoordinatorLayout params, cast to
     * ContentBehavior; any other parent gives null.
     */
    @Nullable
    private ContentBehavior getContentBehavior() {
        View contentView = getContentView();
        if (contentView != null) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
                return (ContentBehavior) lp.getBehavior();
            }
        }
        return null;
    }

    /**
     * The order matters: the author is bound and the content subscribed (creating the blur
     * controller) before the size, blur, progress callback and presenters are attached.
     */
    @Override
    public void attach(View item) {
        super.attach(item);
        final ContentBehavior b = getContentBehavior();
        // Extra top padding applies only in the featured gallery and only while force update is
        // enabled.
        if (b != null && getFragment() instanceof NewFeaturedFragment) {
            if (forceUpdateCriterion.isForceUpdateEnabled()) {
                b.setTopPadding(getContext().getResources().getDimensionPixelSize(R.dimen.content_behavior_force_update_top_padding));
            }
        }
        GarlaVel content = getContent();
        if (content == null) {
            Assert.fail(String.format("some content in gallery is null, view mContentState restored %s, onAttach", getFragment().isViewStateRestored()));
        } else {
            bindAuthor(item, content);
            subscribeToContent(content);

            updateSize();
            if (blurItemController != null) {
                blurItemController.attach(item);
            }
            progressView.setVisibilityCallback(progressVisibilityCallback);
            // Both presenters get the item args; the touch presenter works on the content view and
            // reports layout and zoom changes back to the hooks.
            bottomPanelPresenter.attach(item, getArgs());
            touchPresenter.attach(getContentView(), getArgs());
            touchPresenter.setContentChangeListener(new ContentChangeListener() {
                @Override
                public void onContentLayoutChanged() {
                    NewGarlaVelLoaderViewController.this.onContentLayoutChanged();
                }

                @Override
                public void onContentZoomed() {
                    NewGarlaVelLoaderViewController.this.onContentZoomed();
                }
            });

        }
    }

    /**
     * Undoes attach and resets the per-binding state (content state, LiveData, animator, error
     * type, tracked events, trackback); super.detach() runs last, after every use of getContent()
     * here.
     */
    @Override
    public void detach() {
        touchPresenter.setContentChangeListener(null);
        touchPresenter.detach();
        bottomPanelPresenter.detach();
        progressView.setVisibilityCallback(null);
        if (blurItemController != null) {
            blurItemController.detach();
            blurItemController = null;
        }
        thumbViewController.removeThumbStateListener(thumbEventListener);
        subscribeButtonViewController.detach();
        headerActionsPresenter.detach();

        AnimationUtils.cancel(contentAnimator);
        ContentBehavior behavior = getContentBehavior();
        if (behavior != null) {
            behavior.onDetached();
        }
        if (avatarTarget != null) {
            Glide.with(getFragment()).clear(avatarTarget);
        }
        resetAvatar();

        GarlaVel content = getContent();
        if (content == null) {
            Assert.fail("some content in gallery is null, onDetach");
        } else {
            // The thumb controller is detached under the same condition that made setupThumb
            // attach it.
            if (ContentUtils.isNeedThumb(content, withoutThumbnailsVideoCriterion.isWithoutThumbnailsVideoEnabled())) {
                thumbViewController.detach();
            }
        }
        pagerScrollNotifier.unregisterListener(pagerScrollListener);

        if (resourceData != null) {
            resourceData.removeObserver(resourceObserver);
        }
        contentState = UndefinedState.INSTANCE;
        resourceData = null;
        contentAnimator = null;
        errorType = null;
        trackedEvents.clear();
        DisposeUtilKt.safeDispose(trackbackDisposable);
        trackbackDisposable = null;
        // The viewed-time manager gets a deselection on detach as well, so time is not counted for
        // a page that is no longer bound.
        contentViewedTimeManager.onContentDeselected();
        super.detach();
    }

    /**
     * Clears the avatar image and hides the header so a reused view shows no stale author.
     */
    private void resetAvatar() {
        creatorAvatar.setImageDrawable(null);
        ViewUtils.setViewVisibility(repostHeader, false);
    }

    @Nullable
    @Override
    public Rect getContentLayoutRect() {
        ContentBehavior b = getContentBehavior();
        if (b != null) {
            return b.getLayoutRect();
        }
        return null;
    }

    /**
     * A zero dimension becomes WRAP_CONTENT, e.g. width 0 and height 720 become -2 and 720, which
     * setContentRatio clamps to "1:720" in a ConstraintLayout; a non-forced fit follows.
     */
    protected void updateSize() {
        Size contentSize = getContentSize();
        int contentW = contentSize.w == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : contentSize.w;
        int contentH = contentSize.h == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : contentSize.h;
        setContentRatio(contentW, contentH);
        requestFitUI(false);
    }

    /**
     * Uses the behavior's zoom state when the content has one, otherwise the parent's.
     */
    @Override
    public boolean isZoomed() {
        ContentBehavior b = getContentBehavior();
        if (b != null) {
            return b.isZoomed();
        }
        return super.isZoomed();
    }

    @Override
    public void onAppearedChanged(boolean appeared) {
        super.onAppearedChanged(appeared);
        // nothing to do while no content is bound
        if (getContent() == null) {
            return;
        }

        if (appeared) {
            // Pairs with postponeSetVisible in setProgressVisibility, which is used instead of
            // showing the bar while the page is not appeared.
            progressView.usePostponed();
            // post the trackback once loaded content appears
            if (!isTryAgainVisible() && isContentLoaded()) {
                loadTrackback();
            }
        }
    }

    /**
     * Opens the original author's profile; setAuthorClickable(false) keeps unregistered or blocked
     * authors from reaching this.
     */
    @OnClick({R.id.creatorAvatar, R.id.authorNick})
    void onHeaderCreatorClick() {
        GarlaVel content = getContent();
        Intent intent = Navigator.navigateToProfile(getContext(), content.getOriginalAuthor());
        getActivity().startActivity(intent);
    }

    /**
     * Ends the viewed-time measurement and clears selection, so "Content Viewed" is no longer sent
     * for this page.
     */
    @Override
    public void onPageDeselected() {
        super.onPageDeselected();
        contentViewedTimeManager.onContentDeselected();

        pageSelected = false;
        subscribeButtonViewController.onPageDeselected();
    }

    /**
     * Starts viewed-time measurement for the bound content.
     */
    @Override
    public void onPageSelected() {
        super.onPageSelected();
        pageSelected = true;
        contentViewedTimeManager.onContentSelected(getContent());
    }

    /**
     * Opens the reposter's profile; the reposter nick is shown only when content.creator exists.
     */
    @OnClick(R.id.reposterNick)
    void onReposterNickClick() {
        GarlaVel content = getContent();
        Intent intent = Navigator.navigateToProfile(getContext(), content.creator);
        getActivity().startActivity(intent);
    }

    @Override
    public void requestFitUI(boolean force) {
        ContentBehavior b = getContentBehavior();
        if (b != null) {
            b.requestFit(force);
        }
    }

    /**
     * Brings back the error category saved under "retryType" by saveState.
     */
    @Override
    public void restoreState(@Nullable Bundle bundle) {
        super.restoreState(bundle);
        if (bundle != null && bundle.containsKey("retryType")) {
            errorType = bundle.getString("retryType");
        }
    }

    /**
     * Only a non-null error type is written, so a restored bundle without the key leaves errorType
     * as it is.
     */
    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        if (errorType != null) {
            bundle.putString("retryType", errorType);
        }
    }

    /**
     * A running or leftover fade is cleared before the visibility changes. Showing starts a new
     * fade and, when appeared, posts the trackback and sends "Content Viewed".
     */
    @Override
    public void setContentVisibility(boolean visible) {
        AnimationUtils.cancel(contentAnimator);
        contentAnimator = null;
        AnimationUtils.clearViewAnimation(getRootContentView());
        ViewUtils.setViewVisibility(getRootContentView(), visible);
        if(visible) {
            fadeInContent();
            if (isAppeared()) {
                loadTrackback();
                trackContentViewed();
            }
        }
    }

    /**
     * ContentTryAgainBehavior is installed only while the error view is visible and removed when
     * it hides. Hiding also clears errorType, so the next error starts again from "network".
     */
    @Override
    public void setErrorVisibility(boolean visible) {
        if (tryAgainView == null) {
            return;
        }

        ViewGroup.LayoutParams lp = tryAgainView.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)lp;
            params.setBehavior(visible ? new ContentTryAgainBehavior() : null);
        }

        if (visible) {
            tryAgainView.setOnClickListener(this::onTryAgainClick);
            tryAgainView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            if (isAppeared()) {
                trackContentError();
            }
        } else {
            tryAgainView.setVisibility(View.GONE);
            tryAgainView.setOnClickListener(null);
            errorType = null;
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

    /**
     * With zero delay the change is immediate; otherwise it goes through the bar's delayed
     * visibility. In both cases showing is postponed while the page is not appeared, and hiding is
     * never postponed.
     */
    @Override
    public void setProgressVisibility(boolean visible, long delay) {
        if (delay == 0) {
            if (visible) {
                if (isAppeared()) {
                    progressView.setVisibility(View.VISIBLE);
                } else {
                    progressView.postponeSetVisible();
                }
            } else {
                progressView.setVisibility(View.GONE);
            }
        } else {
            if (visible) {
                if (isAppeared()) {
                    progressView.setVisibilityWithDelay(View.VISIBLE, delay);
                } else {
                    progressView.postponeSetVisible();
                }
            } else {
                progressView.setVisibilityWithDelay(View.GONE, delay);
            }
        }
    }

    /**
     * The author header is hidden while zoomed and shown again on zoom out.
     */
    @Override
    public void setZoom(boolean zoomed) {
        super.setZoom(zoomed);
        ViewUtils.setViewVisibility(repostHeader, !zoomed);
    }

    /**
     * The animator is kept so setContentVisibility and detach can cancel it.
     */
    protected void fadeInContent(){
        View contentView = getRootContentView();
        if(contentView != null) {
            contentAnimator = AnimationUtils.animateFadeIn(contentView, animationDuration);
        }
    }

    /**
     * Forwards thumb state changes into the state merge, and thumb download errors to the cache
     * error snackbar.
     */
    private class ThumbEventHandler implements NewThumbViewController.ThumbEventListener {
        @Override
        public void onThumbStateChanged(@NonNull ImmutableThumbState state) {
            NewGarlaVelLoaderViewController.this.onThumbStateChanged(state);
        }

        @Override
        public void showErrorMessage(@NonNull HttpCallResult<?> error) {
            NewGarlaVelLoaderViewController.this.showCacheError(error);
        }
    }

    /**
     * Maps each download status to a load callback; updates with no resource or no bound content
     * are ignored.
     */
    private class DownloadResourceObserver implements Observer<DownloadResource<?>> {
        @Override
        @SuppressWarnings("unchecked")
        public void onChanged(@Nullable DownloadResource<?> resource) {
            if (resource == null) {
                return;
            }
            GarlaVel content = getContent();
            if (content == null) {
                return;
            }
            switch (resource.status) {
                case SOURCE_KNOWN:
                case LOADING:
                    onLoadStarted();
                    break;
                case SIZE_KNOWN:
                    onSizeKnown((Long) resource.data);
                    break;
                case PROCESS_SUCCESS:
                    // A Stub payload means there is no typed data, so subclasses get null.
                    T data = !(resource.data instanceof Stub) ? (T) resource.data : null;
                    onLoadSuccess(data);
                    break;
                case CANCEL:
                    onLoadFailed(null, "cancel");
                    break;
                case ERROR:
                    // If an error state is already set, its code and text are re-sent, which
                    // creates a new ErrorState and reapplies the states.
                    if (contentState instanceof ErrorState) {
                        String code = ((ErrorState) contentState).getCode();
                        String text = ((ErrorState) contentState).getText();
                        onLoadFailed(code, text);
                    } else {
                        // The text prefers the HTTP error body and falls back to the network error
                        // message; the code is kept only when positive, e.g. 404 gives "404" and 0
                        // gives null.
                        HttpCallResult<?> error = DownloadResource.getHttpCallError(resource);
                        if (error != null) {
                            showCacheError(error);
                            String text = error.getErrorResponse();
                            if (text == null && error.getNetError() != null) {
                                text = error.getNetError().getLocalizedMessage();
                            }
                            String code = null;
                            if (error.getCode() > 0) {
                                code = String.valueOf(error.getCode());
                            }
                            onLoadFailed(code, text);
                        } else {
                            onLoadFailed(null, resource.error == null ? null : resource.error.getLocalizedMessage());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends analytics only after scrolling, so pages passed through mid-scroll are not counted.
     */
    private class ContentScrollListener implements PagerScrollListener {

        @Override
        public void onScrolled(int dx, int dy, int velocityX, int velocityY) {
            // While the scroll moves, "Content Viewed" can still be sent for the selected, shown
            // page.
            if (isAppeared() && isContentShown() && isPageSelected()) {
                trackContentViewed();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull ScrollState state, int newPosition, int oldPosition) {
            if (!isAppeared()) {
                return;
            }
            // When the scroll settles, the download observable is told whether the content is
            // shown, then at most one event is sent, in the order error, viewed, progress.
            if (state == ScrollState.INACTIVE) {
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

    /**
     * Bridges the progress bar's visibility callback to onProgressBarVisibilityChanged; attach
     * installs it and detach removes it.
     */
    private class ProgressVisibilityCallback implements DelayedProgressBar.VisibilityCallback {
        @Override
        public void progressBarVisibilityChanged(int visibility) {
            onProgressBarVisibilityChanged(visibility);
        }
    }
}
