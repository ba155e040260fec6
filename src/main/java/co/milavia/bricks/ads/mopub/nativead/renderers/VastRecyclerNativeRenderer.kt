package co.`milavia`.bricks.ads.mopub.nativead.renderers

import com.mopub.nativeads.MediaViewBinder

/**
 * Renders VAST (video) native ads in recycler rows; a recycled row's previous player is replaced
 * by the new ad's.
 */
class VastRecyclerNativeRenderer(binder: VastMediaViewBinder) : BaseVastNativeRenderer(binder.mediaViewBinder) {

    /**
     * The recycler rows' video layout and view ids.
     */
    class VastMediaViewBinder(builder: MediaViewBinder.Builder) {
        val mediaViewBinder: MediaViewBinder = builder.build()
    }
}
