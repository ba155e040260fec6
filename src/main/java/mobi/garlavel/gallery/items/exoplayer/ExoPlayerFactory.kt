/*
 * Builds SimpleExoPlayer instances and wraps each one, together with the shared analytics tracker,
 * in an ExoPlayerFacade. Renderers come from a DefaultRenderersFactory subclass with extension
 * renderers turned off. That subclass replaces the MediaCodec video renderer with one that forces
 * the output-surface workaround on listed product and SDK pairs. Each createPlayer call makes its
 * own track selector and renderers factory, so the players share only the context and the tracker.
 */
package mobi.garlavel.gallery.items.exoplayer

import android.content.Context
import android.os.Build
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExoPlayerFactory @Inject constructor(
    private val context: Context,
    private val analyticsTracker: RenderAnalyticsTrackerImpl
) {
    /**
     * Extension renderers are off, so only the built-in MediaCodec-based renderers are created.
     */
    private fun createRenderersFactory(): RenderersFactory =
        CustomRenderersFactory(context).apply {
            setExtensionRendererMode(
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
            )
        }

    @JvmOverloads
    fun createPlayer(repeat: Int = Player.REPEAT_MODE_ALL, detachSurfaceTimeout: Long = 2000): ExoPlayerFacade {
        val trackSelector = DefaultTrackSelector(context)
        val renderersFactory = createRenderersFactory()
        val simpleExoPlayer =
            SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setDetachSurfaceTimeoutMs(detachSurfaceTimeout)
                .build().apply {
                    repeatMode = repeat
                }
        return ExoPlayerFacade(simpleExoPlayer, analyticsTracker)
    }

    /**
     * Changes only the video renderer list; every other renderer type comes from
     * DefaultRenderersFactory unchanged.
     */
    private class CustomRenderersFactory(context: Context) : DefaultRenderersFactory(context) {

        override fun buildVideoRenderers(
            context: Context,
            extensionRendererMode: Int,
            mediaCodecSelector: MediaCodecSelector,
            enableDecoderFallback: Boolean,
            eventHandler: Handler,
            eventListener: VideoRendererEventListener,
            allowedVideoJoiningTimeMs: Long,
            out: ArrayList<Renderer>
        ) {
            // The superclass fills out first, so the default MediaCodecVideoRenderer is already in
            // the list to be found and replaced.
            super.buildVideoRenderers(
                context, extensionRendererMode, mediaCodecSelector,
                enableDecoderFallback, eventHandler, eventListener, allowedVideoJoiningTimeMs, out
            )
            // The replacement reuses the same index, so renderer order in out stays as the default
            // factory built it.
            val videoRendererIndex = out.indexOfFirst { it is MediaCodecVideoRenderer }
            // Replace the default video renderer with one that has device-specific overrides.
            out[videoRendererIndex] = CustomVideoRenderer(
                context, mediaCodecSelector, allowedVideoJoiningTimeMs,
                eventHandler, eventListener, MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
            )
        }
    }

    /**
     * All constructor arguments pass unchanged to MediaCodecVideoRenderer; only codecNeedsSetOutputSurfaceWorkaround differs.
     */
    private class CustomVideoRenderer constructor(
        context: Context,
        mediaCodecSelector: MediaCodecSelector,
        allowedJoiningTimeMs: Long,
        handler: Handler?,
        listener: VideoRendererEventListener?,
        maxDroppedFrames: Int
    ) :
        MediaCodecVideoRenderer(
            context, mediaCodecSelector, allowedJoiningTimeMs,
            handler, listener, maxDroppedFrames
        ) {
        /**
         * Returning true makes ExoPlayer release and re-create the codec on a surface change
         * instead of calling setOutputSurface. The && operator binds tighter than ||, so each SDK
         * and product pair is tested as a unit. For example, product "montana" on SDK 28 does not
         * match and falls through to the library's own check.
         */
        override fun codecNeedsSetOutputSurfaceWorkaround(name: String) =
            Build.VERSION.SDK_INT == 28 && Build.PRODUCT == "aljeter" || Build.VERSION.SDK_INT == 27 && Build.PRODUCT == "montana" ||
                    Build.VERSION.SDK_INT == 27 && Build.PRODUCT == "cv1s" || Build.VERSION.SDK_INT == 27 && Build.PRODUCT == "cedric" ||
                    Build.VERSION.SDK_INT == 26 && Build.PRODUCT == "nora_8917" ||
                    super.codecNeedsSetOutputSurfaceWorkaround(name)
    }
}
