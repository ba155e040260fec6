package mobi.garlavel.gallery.items.exoplayer;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Every callback defaults to a no-op, so implementers override only the events they need.
 */
public interface ExoPlayerListener {
    default void onVideoEnd() {
    }

    default void onReady() {
    }

    default void onError(ExoPlaybackException error) {
    }

    default void onBufferingStart() {
    }

    default void onBufferingEnd() {
    }

    default void onPlayingChanged(boolean isPlaying) {
    }

    /**
     * Called when video size will be known
     *
     * @param width               width of video
     * @param height              height of video
     */
    default void onSizeChanged(int width, int height) {
    }

    default void onRenderFirstFrame() {
    }
}
