/*
 * Drives one gallery item's video through a single shared ExoPlayer presenter. The constructor
 * registers PlayerInitCallback, which installs PlayerEventListener each time the presenter creates
 * a player and detaches it when the player is destroyed. The base video controller calls the
 * start, stop, suspend and cached-play hooks, and this class maps them onto the player facade.
 * Player callbacks then drive the loading, shown and error states and the thumbnail. Two flags are
 * shared across these paths: playerRecreated limits decoder recovery to one player rebuild, and
 * firstFrameRendered controls when the thumbnail may be hidden.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.cache.MediaCacheEntry;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.ErrorWhileShowingState;
import mobi.garlavel.gallery.items.controllers.LoadingState;
import mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenter;
import mobi.garlavel.gallery.items.controllers.exo.presenter.ExoPlayerPresenterCommons;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerListener;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.NewVideoContentViewController;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;
import mobi.garlavel.view.UnbinderUtils;

public class NewExoContentViewController extends NewVideoContentViewController {

	/**
	 * Field initializers run before the constructor body, so this listener already exists if init
	 * calls back into PlayerInitCallback at once.
	 */
	private final NewExoContentViewController.PlayerEventListener playerEventListener = new NewExoContentViewController.PlayerEventListener();
	private final NewSingleExoPlayerPresenter singlePlayerPresenter;
	protected final ItemsLayoutProvider itemsLayoutProvider;
	protected Unbinder unbinder;
	/**
	 * Cleared by onReady and by detach, so at most one rebuild happens until the new player
	 * reports ready or the view is detached.
	 */
	private boolean playerRecreated = false;
	/**
	 * Set only by onRenderFirstFrame and cleared in onPlayerDestroyed, so a new player shows the
	 * thumbnail until it draws a frame.
	 */
	private boolean firstFrameRendered = false;

	@Inject
	public NewExoContentViewController(NewGalleryViewItemEventListener itemsModel,
									   NewGalleryFragment galleryFragment,
									   FragmentActivity fragmentActivity,
									   NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
									   GalleryAnalyticsEventsManager contentActionLogger,
									   NewThumbViewController thumbViewController,
									   ContentDownloadConnectionObservable downloadConnectionProvider,
									   NewSubscribeButtonViewController subscribeButtonViewController,
									   AdapterItemDelegate adapterItemDelegate,
									   MediaCacheManager mediaCacheManager,
									   NewPagerScrollNotifier pagerScrollNotifier,
									   NewSingleExoPlayerPresenter singleExoPlayer,
									   NewBlurItemControllerFactory blurItemControllerFactory,
									   NewThumbDecoratorFactory factory,
									   NewHeaderActionsPresenter headerActionsPresenter,
									   GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
									   ItemsLayoutProvider itemsLayoutProvider,
									   ItemTouchPresenter itemTouchPresenter,
									   ContentViewedTimeManager contentViewedTimeManager,
									   ForceUpdateCriterion forceUpdateCriterion,
									   WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
		super(itemsModel, galleryFragment, fragmentActivity, authorHeaderTypeCriterion, contentActionLogger, thumbViewController, downloadConnectionProvider, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, pagerScrollNotifier, blurItemControllerFactory, factory, headerActionsPresenter, bottomPanelPresenter, itemTouchPresenter, contentViewedTimeManager, forceUpdateCriterion, withoutThumbnailsVideoCriterion);
		this.singlePlayerPresenter = singleExoPlayer;
		this.itemsLayoutProvider = itemsLayoutProvider;
		// The callback wires playerEventListener into every player the presenter creates,
		// including one rebuilt by recreatePlayer.
		singleExoPlayer.init(new PlayerInitCallback());
	}

	// Recreates the player once after a decoder failure and restarts playback if it was playing
	private boolean recoverFromDecoderError(@Nullable Throwable cause) {
		if (playerRecreated) {
			return false;
		}
		// Any other cause, including null, returns false, and onError then falls through to the
		// error state.
		if (!(cause instanceof MediaCodecRenderer.DecoderInitializationException) && !(cause instanceof IllegalArgumentException)) {
			return false;
		}

		playerRecreated = true;
		// Read before recreatePlayer, because the rebuilt player no longer holds the old playing
		// state.
		final boolean isPlaying = ExoPlayerPresenterCommons.isPlayerPlaying(singlePlayerPresenter);
		singlePlayerPresenter.recreatePlayer();
		tryPlayCachedVideo();

		if (isPlaying) {
			startPlaybackIfVisible();
		}
		return true;
	}

	@Override
	protected void resetPlaybackState() {
		// Loading is cancelled before the base reset, so no loading indicator outlives the reset.
		cancelLoading();
		super.resetPlaybackState();
	}

	@Override
	protected void playCachedVideo(MediaCacheEntry mediaCacheEntry) {
		GarlaVel content = getContent();
		// With no content the player is prepared with null subtitles.
		List subtitles = content != null ? content.subtitles : null;
		singlePlayerPresenter.prepare(mediaCacheEntry, subtitles);
	}

	@Override
	protected void tryPlayCachedVideo() {
		// Once the player reports ready the cached file is not prepared again; only a player that
		// is not ready falls through to the base logic.
		if (!this.isContentLoaded()) {
			super.tryPlayCachedVideo();
		}
	}

	@Override
	public void attach(View view) {
		// Binding comes before super.attach; detach reverses this by unbinding only after
		// super.detach.
		unbinder = ButterKnife.bind(this, view);
		super.attach(view);
		thumbViewController.needToShowThumb(true);
		// The presenter gets the container along with this item's id and subtitle availability.
		singlePlayerPresenter.attach(videoContainer, ExoPlayerPresenter.fillArgs(getGalleryItemId(), ContentUtils.isSubtitlesAvailable(getContent())));
	}

	@Override
	public void detach() {
		// A later attach may again try one decoder recovery.
		playerRecreated = false;
		singlePlayerPresenter.detach();
		thumbViewController.needToShowThumb(false);
		progressView.setVisibility(View.GONE);
		super.detach();

		// Views stay bound through super.detach and are released only afterwards.
		UnbinderUtils.unbind(unbinder);
		unbinder = null;
	}

	@Override
	public int getLayoutId() {
		return itemsLayoutProvider.getVideoLayout();
	}

	protected ExoPlayerFacade getPlayerFacade() {
		return singlePlayerPresenter.getPlayer();
	}

	@Override
	public boolean isContentLoaded() {
		return ExoPlayerPresenterCommons.isPlayerReady(singlePlayerPresenter);
	}

	@Override
	protected boolean isPlayerAvailable() {
		return ExoPlayerPresenterCommons.isPlayerInit(singlePlayerPresenter);
	}

	/**
	 * Called from onPlayerInit before the event listener is installed.
	 */
	protected void onPlayerAttached(ExoPlayerFacade playerFacade) {
		/* hook for subclasses */
	}

	protected void onPlayerReleased() { /* hook for subclasses */ }

	@Override
	protected void onLoadFailed(@Nullable String reason, @Nullable String details) {
		// Playback is suspended before the base handles the failure, so the player is not left
		// running behind the error.
		suspendPlaybackIfAvailable();
		super.onLoadFailed(reason, details);
	}

	@Override
	protected void pausePlayer() {
		// The item shows the loading state while the facade retries.
		setContentState(LoadingState.INSTANCE);
		getPlayerFacade().retry();
	}

	@Override
	public void onPageDeselected() {
		super.onPageDeselected();
		// Deselecting a page also cancels loading and resets playback, through this class's
		// override.
		resetPlaybackState();
	}

	@Override
	protected boolean isPlayerBusy() {
		return ExoPlayerPresenterCommons.isPlayerPlaying(singlePlayerPresenter);
	}

	@Override
	protected void stopPlayer() {
		getPlayerFacade().pause();
	}

	@Override
	protected void startPlayer() {
		getPlayerFacade().resume();
	}

	@Override
	protected void suspendPlayer() {
		getPlayerFacade().rewind();
	}

	@Override
	public void onVideoTapped() {
		if (!isPlaybackAllowed()) {
			return;
		}

		if (!isContentLoaded()) {
			return;
		}

		// Each tap toggles playback: a busy player is stopped, and an idle but ready one is
		// started if the item is visible.
		if (isPlayerBusy()) {
			stopPlayerIfAvailable();
		} else {
			startPlaybackIfVisible();
		}
	}

	private class PlayerInitCallback implements ExoPlayerPresenter.PlayerInitListener {

		@Override
		public void onPlayerInit() {
			onPlayerAttached(getPlayerFacade());
			getPlayerFacade().setPlayerListener(playerEventListener, true);
		}

		@Override
		public void onPlayerDestroyed() {
			onPlayerReleased();
			// The thumbnail covers the container until a new player draws its first frame.
			thumbViewController.needToShowThumb(true);
			getPlayerFacade().setPlayerListener(null);
			firstFrameRendered = false;
		}
	}

	private class PlayerEventListener implements ExoPlayerListener {

		@Override
		public void onReady() {
			// A ready player ends the recovery window, so a later decoder failure can rebuild the
			// player again.
			NewExoContentViewController.this.playerRecreated = false;
			startPlaybackIfVisible();
		}

		@Override
		public void onVideoEnd() {
			ExoPlayerListener.super.onVideoEnd();
		}

		@Override
		public void onRenderFirstFrame() {
			if (getContent() == null) {
				return;
			}
			// If buffering had started while the item was shown, the first frame ends it.
			if (NewExoContentViewController.this.loadingWhileShown) {
				onBufferingEnd();
			}
			NewExoContentViewController.this.onContentShown();
			NewExoContentViewController.this.thumbViewController.needToShowThumb(false);

			firstFrameRendered = true;
		}

		@Override
		public void onError(ExoPlaybackException exception) {
			// Assumes the host activity is a MenuActivity; any other host makes this cast throw.
			final MenuActivity activity = (MenuActivity) getActivity();
			final boolean resumedState = activity.isFragmentsResumed();
			// Timeouts only pause, and only when fragments are not resumed; the next branch
			// increments playbackPosition only when the item has not appeared, so starting from 0
			// it posts resumeRunnable for values 0 and 1, and the third error reaches the final
			// branch.
			if (exception.getCause() instanceof ExoTimeoutException) {
				if (!resumedState) {
					NewExoContentViewController.this.pausePlaybackIfAvailable();
				}
			} else if (!isAppeared() && NewExoContentViewController.this.playbackPosition++ < 2) {
				// retry a limited number of times while the item is not on screen
				NewExoContentViewController.this.handler.post(NewExoContentViewController.this.resumeRunnable);
			} else {
				// A successful rebuild replaces the error state.
				if (recoverFromDecoderError(exception.getCause())) {
					return;
				}

				// Error types other than renderer and source leave errorType at its previous
				// value.
				if (exception.type == ExoPlaybackException.TYPE_RENDERER) {
					NewExoContentViewController.this.errorType = "decoding";
				} else if (exception.type == ExoPlaybackException.TYPE_SOURCE) {
					NewExoContentViewController.this.errorType = "network";
				}
				NewExoContentViewController.this.cancelLoading();
				NewExoContentViewController.this.setContentState(new ErrorWhileShowingState(null, exception.getLocalizedMessage()));
			}
		}

		@Override
		public void onSizeChanged(int width, int height) {
			ExoPlayerListener.super.onSizeChanged(width, height);
		}

		@Override
		public void onBufferingStart() {
			NewExoContentViewController.this.startLoadingWhileShown();
		}

		@Override
		public void onBufferingEnd() {
			NewExoContentViewController.this.cancelLoading();
		}

		@Override
		public void onPlayingChanged(boolean isPlaying) {
			// Playing before any frame is drawn keeps the thumbnail visible.
			if (isPlaying && firstFrameRendered) {
				thumbViewController.needToShowThumb(false);
			}
			onPlaybackChanged(getPlayerFacade().getPosition(), isPlaying);
		}
	}
}
