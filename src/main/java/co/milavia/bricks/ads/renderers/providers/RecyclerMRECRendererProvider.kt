/*
 * Supplies the renderer for medium-rectangle native ads in a recycler list, always using the
 * comments MREC layout and its content view.
 */
package co.`milavia`.bricks.ads.renderers.providers

import co.`milavia`.bricks.ads.R
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import co.`milavia`.bricks.ads.renderers.RecyclerMRECRenderer

import com.mopub.nativeads.MoPubAdRenderer

object RecyclerMRECRendererProvider : INativeAdRendererProvider {
    /**
     * Both flags are ignored, so every call yields the same layout and view id whatever design or
     * scroll mode is active.
     */
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> {
        // A fresh builder on each call keeps one renderer's settings from leaking into the next.
        val builder = RecyclerMRECRenderer.RecyclerMRECRendererBuilder(basis)
        builder.setNativeAdLayout(R.layout.comments_native_ad_mrec)
        builder.setContentViewId(R.id.admMrecAd)
        return builder.build()
    }
}
