package mobi.garlavel.comments.nativeads.renderer.renderers.mopubads

import co.`milavia`.bricks.ads.mopub.nativead.renderers.StaticNativeRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import com.mopub.nativeads.MoPubAdRenderer
import mobi.garlavel.R

/**
 * The stub native ad (the placeholder shown where no network ad is) in recycler rows: one layout
 * whatever the flags are.
 */
object NativeAdStubRecyclerMoPubRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> =
        StaticNativeRenderer.Builder(basis).apply {
            setNativeAdLayout(R.layout.comments_native_ad_stub)
            setMainImageId(R.id.adMainImage)
        }.build()
}
