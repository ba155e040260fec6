package mobi.garlavel.gallery.items.controllers.nativead

import co.`milavia`.bricks.ads.mopub.nativead.renderers.StaticNativeRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import com.mopub.nativeads.MoPubAdRenderer
import mobi.garlavel.R

/**
 * The stub native ad (the placeholder shown where no network ad is) in the gallery feed: the free
 * scroll layout in the vertical feed, the feed layout otherwise.
 */
object NativeAdStubFeedMoPubRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> =
        StaticNativeRenderer.Builder(basis).apply {
            setNativeAdLayout(
                if (isVerticalScrollEnabled) R.layout.free_scroll_native_ad_stub else R.layout.native_ad_stub
            )
            setMainImageId(R.id.adMainImage)
        }.build()
}
