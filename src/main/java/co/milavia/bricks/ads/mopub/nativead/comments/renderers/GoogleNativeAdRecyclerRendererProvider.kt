/*
 * Answers the native renderer lookup for Google ads in comment rows. Each call builds a new
 * GoogleNativeAdRecyclerRenderer from the given basis with the comments layout.
 */
package co.`milavia`.bricks.ads.mopub.nativead.comments.renderers

import co.`milavia`.bricks.ads.google.R
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import com.mopub.nativeads.MoPubAdRenderer

/**
 * Google native ads in recycler rows (comments): one layout whatever the flags are.
 */
object GoogleNativeAdRecyclerRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> =
        GoogleNativeAdRecyclerRenderer.Builder(basis).apply {
            // The layout comes from the Google module's resources. Only the layout is set here, so
            // any other ids come from the basis.
            setNativeAdLayout(R.layout.comments_native_ad_google)
        }.build()
}
