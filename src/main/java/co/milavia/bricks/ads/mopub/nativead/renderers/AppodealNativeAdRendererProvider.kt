package co.`milavia`.bricks.ads.mopub.nativead.renderers

import co.`milavia`.bricks.ads.R
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import com.mopub.nativeads.MoPubAdRenderer

/**
 * Appodeal static native ads in the feed; one layout serves both designs and the free scroll feed.
 */
object AppodealNativeAdRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> =
        StaticNativeRenderer.Builder(basis).apply {
            setNativeAdLayout(R.layout.native_ad_static)
            setMainImageId(R.id.adMainImage)
        }.build()
}
