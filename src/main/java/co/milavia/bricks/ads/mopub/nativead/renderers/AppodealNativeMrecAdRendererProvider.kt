package co.`milavia`.bricks.ads.mopub.nativead.renderers

import co.`milavia`.bricks.ads.R
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import co.`milavia`.bricks.ads.renderers.RecyclerMRECRenderer
import com.mopub.nativeads.MoPubAdRenderer

/**
 * Appodeal MREC native ads in the feed: the network's ad view in the MREC container. Neither flag
 * changes an MREC: one layout serves them all.
 */
object AppodealNativeMrecAdRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> =
        RecyclerMRECRenderer.RecyclerMRECRendererBuilder(basis).apply {
            setNativeAdLayout(R.layout.native_ad_mrec)
            setContentViewId(R.id.admMrecAd)
        }.build()
}
