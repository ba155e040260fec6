/*
 * Drives playback for one video item in the gallery pager, leaving the player itself to subclasses
 * through abstract start, pause, stop, suspend, availability and busy hooks. tryPlayCachedVideo
 * finds the media cache entry for the content id and load URL and hands it to playCachedVideo once
 * its final size is non-zero. It is retried from size, bind, interactivity and load-success
 * callbacks until that happens. A loading-while-shown flag, an 8-second error timeout on a
 * main-looper handler and an Rx cache reset on reload share state across these callbacks.
 * Appearance, page selection and freezing decide when the player starts, suspends or stops; detach
 * clears it all.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindView;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.WeakHandler;
import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.utils.DisposeUtilKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.cache.MediaCacheEntry;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.LoadingWhileShownState;
import mobi.garlavel.gallery.items.controllers.ShownState;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.controllers.utils.VideoContentViewUtils;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.items.touch.VideoItemTouchListener;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.util.cache.MediaCacheUtilsKt;
import mobi.garlavel.util.rx.GarlaVelSchedulers;

/**
 * Loads into a File, which onLoadSuccess receives but does not read; playback instead goes through
 * the cache entry returned by getCacheEntry.
 */
public abstract class NewVideoContentViewController extends NewGarlaVelLoaderViewController<File> implements VideoItemTouchListener {
    /**
     * Eight seconds, 8000 ms: how long a streamable item may stay loading while shown and appeared
     * before the error view is turned on.
     */
    private static final long LOAD_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(8);

    @BindDimen(R.dimen.new_gallery_bottom_panel_height)
    protected int bottomHeight;
    @BindView(R.id.contentContainer)
    protected FrameLayout contentContainer;
    @BindView(R.id.ivVideoIcon)
    @Nullable
    protected ImageView mVideoIcon;
    @BindView(R.id.videoContainer)
    protected FrameLayout videoContainer;

    /**
     * A single instance is kept so that removeCallbacks in cancelErrorTimeout removes exactly the
     * post made by scheduleErrorTimeout.
     */
    private final Runnable errorTimeoutRunnable = () -> {
        // shows the error if we are still loading
        onErrorTimeout();
    };
    private final MediaCacheManager mediaCacheManager;

    /**
     * Bound to startPlaybackIfVisible so subclasses can post it to handler; detach drops it with
     * every other pending post.
     */
    protected final Runnable resumeRunnable = this::startPlaybackIfVisible;
    /**
     * Uses the main looper, so the error timeout and any posted resume run on the UI thread where
     * views are touched.
     */
    protected final Handler handler = new WeakHandler(Looper.getMainLooper());
    protected boolean loadingWhileShown; // true while content is shown but still loading
    /**
     * Refreshed by tryPlayCachedVideo from the content. Only streamable items get the error
     * timeout; a non-streamable one can only wait for the cache.
     */
    private boolean canBeStreamed;
    /**
     * Makes tryPlayCachedVideo hand the entry to playCachedVideo at most once until
     * resetPlaybackState or detach clears it.
     */
    private boolean isVideoPrepared;
    protected int playbackPosition = 0;
    /**
     * Pending cache reset started by requestReload. It is disposed before a new reset and on
     * detach, so a late completion cannot reload a stale or detached item.
     */
    private Disposable resetCacheDisposable;

    public NewVideoContentViewController(NewGalleryViewItemEventListener listener,
                                         NewGalleryFragment fragment,
                                         FragmentActivity activity,
                                         NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
                                         GalleryAnalyticsEventsManager analyticsEventsManager,
                                         NewThumbViewController thumbViewController,
                                         ContentDownloadConnectionObservable contentDownloadConnectionObservable,
                                         NewSubscribeButtonViewController subscribeButtonViewController,
                                         AdapterItemDelegate adapterItemDelegate,
                                         MediaCacheManager mediaCacheManager,
                                         NewPagerScrollNotifier pagerScrollNotifier,
                                         NewBlurItemControllerFactory blurItemControllerFactory,
                                         NewThumbDecoratorFactory thumbDecoratorFactory,
                                         NewHeaderActionsPresenter headerActionsPresenter,
                                         GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
                                         ItemTouchPresenter itemTouchPresenter,
                                         ContentViewedTimeManager contentViewedTimeManager,
                                         ForceUpdateCriterion forceUpdateCriterion,
                                         WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
        super(listener, fragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController,
                contentDownloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate,
                blurItemControllerFactory, thumbDecoratorFactory, pagerScrollNotifier, headerActionsPresenter,
                bottomPanelPresenter, itemTouchPresenter, contentViewedTimeManager, forceUpdateCriterion, withoutThumbnailsVideoCriterion);
        this.mediaCacheManager = mediaCacheManager;
    }

    @Override
    protected View getContentView() {
        return contentContainer;
    }

    @Override
    protected View getRootContentView() {
        return videoContainer;
    }

    /**
     * Receives only an entry whose final size is non-zero, and at most once until the prepared
     * flag is cleared.
     */
    protected abstract void playCachedVideo(MediaCacheEntry cacheEntry);

    /**
     * @return true if player is available
     */
    protected abstract boolean isPlayerAvailable();

    /**
     * Stop playback
     */
    protected abstract void stopPlayer();

    /**
     * Pause playback
     */
    protected abstract void pausePlayer();

    /**
     * Start playback
     */
    protected abstract void startPlayer();

    /**
     * Suspend playback
     */
    protected abstract void suspendPlayer();

    /**
     * @return true if player is busy
     */
    protected abstract boolean isPlayerBusy();

    /**
     * Knowing the size may make the cached entry playable, so playback is retried right after the
     * parent has handled it.
     */
    @Override
    protected void onSizeKnown(long contentBytesSize) {
        super.onSizeKnown(contentBytesSize);
        tryPlayCachedVideo();
    }

    protected void tryPlayCachedVideo() {
        // The checks run cheapest first; once prepared, repeated callbacks from bind, size,
        // interactivity and load success return here immediately.
        if (isVideoPrepared) {
            return;
        }

        // Skip playback of blurred content
        if (needsBlur()) {
            return;
        }

        final GarlaVel content = getContent();

        if (content == null) {
            return;
        }

        // Set before the cache lookup, so the streamable flag matches the current content even
        // when no entry exists yet and playback is deferred.
        canBeStreamed = ContentUtils.canBeStreamed(content);

        MediaCacheEntry cacheEntry = getCacheEntry();
        if (cacheEntry == null) {
            return;
        }

        // A final size of 0 leaves the video unprepared, and a later call retries, for example
        // from onSizeKnown or onLoadSuccess. The flag is set before playCachedVideo, so a nested
        // call during setup returns early.
        if (cacheEntry.getFinalSize() != 0) {
            isVideoPrepared = true;
            playCachedVideo(cacheEntry);
        }
    }

    private void cancelErrorTimeout() {
        handler.removeCallbacks(errorTimeoutRunnable);
    }

    /**
     * Cancelling first keeps at most one timeout pending; a second call restarts the 8-second
     * window instead of stacking two error callbacks.
     */
    private void scheduleErrorTimeout() {
        cancelErrorTimeout();
        handler.postDelayed(errorTimeoutRunnable, LOAD_TIMEOUT_MILLIS);
    }

    /**
     * Overrides must call super; without clearing the prepared flag, the next tryPlayCachedVideo
     * would never reach playCachedVideo.
     */
    @CallSuper
    protected void resetPlaybackState() {
        isVideoPrepared = false;
        loadingWhileShown = false;
    }

    @Nullable
    private MediaCacheEntry getCacheEntry() {
        final GarlaVel content = getContent();
        if (content == null) {
            return null;
        }
        String url = content.getLoadUrl();
        // The cache file name depends on both the content id and the load URL, so the same content
        // with a different URL maps to a different entry.
        String fileName = MediaCacheUtilsKt.getCacheFileName(getContentId(), url);
        return mediaCacheManager.getMediaCache(fileName);
    }

    @Override
    protected void onBeforeBind() {
        // Re-checks the cache before binding, so an already fully cached video starts preparing
        // without waiting for a download callback.
        super.onBeforeBind();
        tryPlayCachedVideo();
    }

    @Override
    protected void onProgressBarVisibilityChanged(int visibility) {
        updateVideoIconVisibility();
        super.onProgressBarVisibilityChanged(visibility);
    }

    private void updateVideoIconVisibility() {
        // The play icon shows only if the player is idle, neither progress nor try-again is
        // visible and the content is not blurred; any one of these hides it.
        boolean show = !isPlayerBusy() && !isProgressVisible() && !isTryAgainVisible() && !needsBlur();
        ViewUtils.setViewsVisibility(show, mVideoIcon);
    }

    private boolean needsBlur() {
        final GarlaVel content = getContent();
        return content != null && ContentUtils.isNeedToBlur(content);
    }

    @Override
    protected void setContentRatio(int width, int height) {
        // Both sides are limited to 2048: 1920x1080 passes, while 3840x2160 fails the assertion
        // before the ratio is applied.
        Assert.assertTrue("Incorrect size of video content", width <= 2048 && height <= 2048);
        super.setContentRatio(width, height);
        // After the ratio is set, the content's maximum height is constrained by the header and
        // bottom panel heights so the video fits between them.
        VideoContentViewUtils.setConstraintMaxHeight(getContentView(), getView(), headerHeight, bottomHeight);
    }

    @Override
    protected void requestReload() {
        // Both branches reset playback state first, so the next tryPlayCachedVideo after reload
        // can prepare the video again.
        if (loadingWhileShown) {
            // If we are loading while content is shown - try loading again
            resetPlaybackState();
            pausePlaybackIfAvailable();
            super.requestReload();
        } else {
            // If we are not loading - reset the cache before reloading
            resetPlaybackState();

            // With no cache entry, the parent reload runs at once and the player is not paused.
            MediaCacheEntry cacheEntry = getCacheEntry();
            if (cacheEntry != null) {
                DisposeUtilKt.safeDispose(resetCacheDisposable);
                // The reset runs on the content IO scheduler and reports on the main thread.
                // Success and error both lead to onCacheResetComplete, so even a failed reset
                // still reloads.
                resetCacheDisposable = cacheEntry
                        .resetCache()
                        .subscribeOn(GarlaVelSchedulers.getContentIO())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCacheResetComplete, error -> onCacheResetComplete());
            } else {
                super.requestReload();
            }
        }
    }

    /**
     * Declared to throw Exception because it serves as the Rx completion action. It calls the
     * parent's requestReload directly, skipping this class's branching override.
     */
    private void onCacheResetComplete() throws Exception {
        // pause playback before reloading
        pausePlaybackIfAvailable();
        super.requestReload();
    }

    @Override
    public void detach() {
        // A null token removes every pending post, including the error timeout and any posted
        // resumeRunnable.
        handler.removeCallbacksAndMessages(null);
        loadingWhileShown = false;
        canBeStreamed = false;
        isVideoPrepared = false;
        playbackPosition = 0;
        // The reset is disposed before the parent detaches, so a reset still in flight cannot call
        // requestReload afterwards.
        DisposeUtilKt.safeDispose(resetCacheDisposable);
        super.detach();
    }

    @Override
    protected void fadeInContent() {
        // no fade-in for video content
    }

    @Override
    public void onAppearedChanged(boolean appeared) {
        super.onAppearedChanged(appeared);
        // On appearing, the timeout is armed only while still loading and streamable. On
        // disappearing, the player is suspended and the timeout cancelled, so no error appears
        // off-screen.
        if (appeared) {
            startPlaybackIfVisible();
            if (loadingWhileShown && canBeStreamed) {
                scheduleErrorTimeout();
            }
        } else {
            suspendPlaybackIfAvailable();
            cancelErrorTimeout();
        }
    }

    @Override
    public void onPageDeselected() {
        super.onPageDeselected();
        // Leaving the page stops rather than suspends the player, hides progress and asks for the
        // thumbnail to be shown instead.
        stopPlayerIfAvailable();
        progressView.setVisibility(View.GONE);
        thumbViewController.needToShowThumb(true);
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // Selection alone does not start playback; the item must also have appeared.
        if (isAppeared()) {
            startPlaybackIfVisible();
        }
    }

    private void onErrorTimeout() {
        // Re-checked when the timeout fires, because cancelLoading may have cleared the flag
        // during the 8 seconds.
        if (loadingWhileShown) {
            setErrorVisibility(true);
        }
    }

    /**
     * Starts playback if not frozen, the player is available and the page is selected
     */
    protected final void startPlaybackIfVisible() {
        // A frozen item never starts, even when selected and the player is ready.
        if (isFrozen()) {
            return;
        }

        if (isPlayerAvailable() && isPageSelected()) {
            startPlayer();
        }
    }

    protected final void suspendPlaybackIfAvailable() {
        if (isPlayerAvailable()) {
            suspendPlayer();
        }
    }

    protected final void pausePlaybackIfAvailable() {
        if (isPlayerAvailable()) {
            pausePlayer();
        }
    }

    protected final void stopPlayerIfAvailable() {
        if (isPlayerAvailable()) {
            stopPlayer();
        }
    }

    protected void cancelLoading() {
        // A no-op unless loading while shown; otherwise it cancels the timeout, marks the content
        // shown and clears the flag.
        if (!loadingWhileShown) {
            return;
        }
        cancelErrorTimeout();
        setContentState(ShownState.INSTANCE);
        loadingWhileShown = false;
    }

    @Override
    public void setErrorVisibility(boolean isVisible) {
        updateVideoIconVisibility();
        super.setErrorVisibility(isVisible);
    }

    @Override
    public void setFrozen(boolean frozen) {
        super.setFrozen(frozen);

        // Freezing stops the player outright. Unfreezing restarts it only if the item has
        // appeared, and startPlaybackIfVisible then also checks the player and the page selection.
        if (frozen) {
            stopPlayerIfAvailable();
        } else {
            if (isAppeared()) {
                startPlaybackIfVisible();
            }
        }
    }

    /**
     * Playback may be started or toggled only while the item is not frozen.
     */
    protected boolean isPlaybackAllowed() {
        return !isFrozen();
    }

    /**
     * The player drew its first frame: the content is shown.
     */
    protected void onContentShown() {
        setContentState(ShownState.INSTANCE);
    }

    protected void startLoadingWhileShown() {
        // Returning early keeps repeated calls from re-arming the timeout or setting the state
        // again.
        if (loadingWhileShown) {
            return;
        }
        setContentState(LoadingWhileShownState.INSTANCE);
        // can't be streamed - wait for cache only
        if (isAppeared() && canBeStreamed) {
            scheduleErrorTimeout();
        }
        // The flag is set after scheduling, which works because the timeout runs later on the main
        // looper and reads the flag only then.
        loadingWhileShown = true;
    }

    @Override
    protected void setContentInteractive(boolean interactive) {
        super.setContentInteractive(interactive);
        // Losing interactivity triggers another attempt at cached playback.
        if (!interactive) {
            tryPlayCachedVideo();
        }
    }

    /**
     * Subclasses report playback changes here; an override that skips super leaves the play icon
     * out of date.
     */
    @CallSuper
    protected void onPlaybackChanged(long position, boolean isPlaying){
        updateVideoIconVisibility();
    }

    @Override
    public void onLoadSuccess(File result) {
        // Reaching load success on a selected, unblurred page without a prepared video is reported
        // as a soft failure, and execution continues.
        if (!isVideoPrepared && !needsBlur() && isPageSelected()) {
            SoftAssert.fail("video must be prepared before load is complete");
        }

        // An unselected page hides its progress view. Playback is then retried in case the
        // finished load made the cache entry playable.
        if (!isPageSelected()) {
            progressView.setVisibility(View.GONE);
        }
        tryPlayCachedVideo();
    }
}
