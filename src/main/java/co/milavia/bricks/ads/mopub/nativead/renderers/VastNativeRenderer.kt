package co.`milavia`.bricks.ads.mopub.nativead.renderers

import com.mopub.nativeads.MediaViewBinder

/**
 * Renders VAST (video) native ads in the feed.
 */
class VastNativeRenderer(binder: VastMediaViewBinder) : BaseVastNativeRenderer(binder.mediaViewBinder) {

    /**
     * The feed's video layout and view ids.
     */
    class VastMediaViewBinder(builder: MediaViewBinder.Builder) {
        val mediaViewBinder: MediaViewBinder = builder.build()
    }
}
