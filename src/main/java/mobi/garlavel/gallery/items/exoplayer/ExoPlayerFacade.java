/*
 * Wraps one SimpleExoPlayer so a gallery item can prepare, play, pause, seek and release it, and
 * turns the player's callbacks into ExoPlayerListener calls. The constructor registers two inner
 * listeners and attaches the analytics tracker. destroy removes the listeners, releases the player
 * and detaches the tracker. The inner listeners read the listener field when each callback
 * arrives, so setPlayerListener redirects later events. The facade's playing flag changes only
 * through pause, resume and stop, apart from what the player itself reports through
 * onPlayingChanged.
 */
package mobi.garlavel.gallery.items.exoplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;

import mobi.garlavel.perftest.metrics.api.RenderAnalyticsTracker;

public class ExoPlayerFacade {
    @NonNull
    private final SimpleExoPlayer player;
    @NonNull
    private final RenderAnalyticsTrackerImpl analyticsTracker;
    @NonNull
    private final ExoPlayerEventListener playerEventListener;
    @NonNull
    private final ExoPlayerVideoListener videoListener;
    private @Nullable
    ExoPlayerListener listener;
    /**
     * Kept so that setAudioEnabled(true) can restore it after muting. For example,
     * setVolume(0.5f), then mute, then unmute gives 0.5 again.
     */
    private float volume = 1f;
    // facade's own state: 0 while preparing, 2 when ready, 4 after release
    private int playbackState = 0;
    private boolean playing;
    /**
     * Last value passed on by onIsPlayingChanged, so repeated equal reports are dropped.
     */
    private boolean lastIsPlaying;

    public ExoPlayerFacade(@NonNull SimpleExoPlayer player,
                           @NonNull RenderAnalyticsTrackerImpl analyticsTracker) {
        this.player = player;
        this.analyticsTracker = analyticsTracker;
        this.playerEventListener = new ExoPlayerEventListener();
        this.player.addListener(playerEventListener);
        this.videoListener = new ExoPlayerVideoListener();
        this.player.addVideoListener(videoListener);
        this.analyticsTracker.attach(player);
    }

    /**
     * Resets readiness first, so isReady turns true only after STATE_READY arrives for this
     * source. A synchronous exception from setMediaSource or prepare goes to the listener as an
     * error instead of propagating, and stopPrepare still runs.
     */
    public void preparePlayer(MediaSource mediaSource) {
        analyticsTracker.startPrepare();
        setPlaybackState(0);
        try {
            player.setMediaSource(mediaSource);
            player.prepare();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(ExoPlaybackException.createForRenderer(e, "", 0, null, 4));
            }
        }
        analyticsTracker.stopPrepare();
    }

    public void attach(@NonNull PlayerView playerView) {
        playerView.setPlayer(player);
    }

    public void detach(@NonNull PlayerView playerView) {
        playerView.setPlayer(null);
    }

    /**
     * The first call sets state 4, so later calls return at once. Listeners are removed before
     * release, so nothing more is forwarded.
     */
    public void destroy() {
        if (isReleased()) return;
        stop();
        setPlaybackState(4);
        player.removeListener(playerEventListener);
        player.removeVideoListener(videoListener);
        player.release();
        analyticsTracker.detach(player);
    }

    private boolean isReleased() {
        return playbackState == 4;
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getPosition() {
        return player.getCurrentPosition();
    }

    public RenderAnalyticsTracker getRenderAnalyticsTracker() {
        return analyticsTracker;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReady() {
        return playbackState == 2;
    }

    public void pause() {
        if (!isPlaying()) {
            return;
        }
        setPlaying(false);
        player.pause();
    }

    public void resume() {
        if (isPlaying()) {
            return;
        }
        setPlaying(true);
        player.play();
    }

    public void setForegroundMode(boolean isForeground) {
        player.setForegroundMode(isForeground);
    }

    public void seekTo(long positionMs) {
        seekTo(positionMs, true);
    }

    /**
     * With autoSuspend true, a playing item is paused before the seek. With false, its playing
     * state is left alone.
     */
    public void seekTo(long positionMs, boolean autoSuspend) {
        if (isPlaying() && autoSuspend) {
            pause();
        }
        player.seekTo(positionMs);
    }

    public void retry() {
        player.prepare();
    }

    /**
     * The inner seekTo finds playing already false and does not pause again. The seek is skipped
     * when the content position is already 0.
     */
    public void rewind() {
        if (isPlaying()) {
            pause();
        }
        if (player.getContentPosition() != 0) {
            seekTo(0);
        }
    }

    /**
     * Passes true as ExoPlayer's reset argument to stop.
     */
    public void stop() {
        if (isPlaying()) {
            setPlaying(false);
        }
        player.stop(true);
    }

    public void setAudioEnabled(boolean audio) {
        final float volume = audio ? this.volume : 0f;
        player.setVolume(volume);
    }

    public void setPlayerListener(@Nullable ExoPlayerListener playerListener) {
        setPlayerListener(playerListener, false);
    }

    /**
     * With notifyCurrentState, the player's current state is replayed through the inner listener.
     * onReady fires only if the facade is not yet in state 2, and the replay also updates
     * lastPlaybackState.
     */
    public void setPlayerListener(@Nullable ExoPlayerListener playerListener, boolean notifyCurrentState) {
        this.listener = playerListener;
        if (notifyCurrentState) {
            playerEventListener.onPlayerStateChanged(player.getPlayWhenReady(), player.getPlaybackState());
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        player.setVolume(volume);
    }

    private void setPlaying(boolean playing) {
        if (this.playing != playing) {
            this.playing = playing;
        }
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
        }
    }

    private class ExoPlayerEventListener extends SimplePlayerEventListener {
        /**
         * -1 matches no player state, so the first STATE_READY always also triggers
         * onBufferingEnd.
         */
        private int lastPlaybackState = -1;

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying != lastIsPlaying) {
                lastIsPlaying = isPlaying;
                if (listener != null) {
                    listener.onPlayingChanged(isPlaying);
                }
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    if (listener != null) {
                        listener.onBufferingStart();
                    }
                    break;
                // onReady fires once per prepare, on the change into state 2. onBufferingEnd fires
                // on each entry into READY from another state, e.g. BUFFERING then READY, but not
                // when READY is reported twice in a row.
                case Player.STATE_READY:
                    if (ExoPlayerFacade.this.playbackState != 2) {
                        setPlaybackState(2);
                        if (listener != null) {
                            listener.onReady();
                        }
                    }
                    if (playbackState != lastPlaybackState && listener != null) {
                        listener.onBufferingEnd();
                    }
                    break;
                case Player.STATE_ENDED:
                    if (listener != null) {
                        listener.onVideoEnd();
                    }
                    break;
            }
            lastPlaybackState = playbackState;
        }
    }

    /**
     * Forwards width and height only; rotation and pixel ratio are dropped.
     */
    private class ExoPlayerVideoListener implements VideoListener {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (listener != null) {
                listener.onSizeChanged(width, height);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if (listener != null) {
                listener.onRenderFirstFrame();
            }
        }
    }
}
