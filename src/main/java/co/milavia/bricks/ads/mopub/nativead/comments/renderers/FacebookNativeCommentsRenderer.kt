/*
 * Gives the comments list its own Facebook renderer type. It keeps the feed renderer's binding
 * unchanged and is built from the same binder and Facebook view ids that the feed builder
 * collects.
 */
package co.`milavia`.bricks.ads.mopub.nativead.comments.renderers

import co.`milavia`.bricks.ads.mopub.nativead.renderers.FacebookNativeAdRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.ViewBinder

/**
 * Facebook native ads among the comments: the feed binding in the comments layout.
 */
class FacebookNativeCommentsRenderer(viewBinder: ViewBinder, ids: FacebookNativeAdRenderer.FacebookViewIds) :
    FacebookNativeAdRenderer(viewBinder, ids) {

    class Builder(basis: NativeRendererBuilder.BuilderBasis) : FacebookNativeAdRenderer.Builder(basis) {
        /**
         * Builds from the binder the base builder prepares and from the ids set through the
         * inherited setters, so callers set the layout and ids before calling build.
         */
        override fun build(): MoPubAdRenderer<out BaseNativeAd> =
            FacebookNativeCommentsRenderer(prepareBinder().build(), viewIds())
    }
}
