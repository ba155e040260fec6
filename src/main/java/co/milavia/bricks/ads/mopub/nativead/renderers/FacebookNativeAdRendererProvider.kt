package co.`milavia`.bricks.ads.mopub.nativead.renderers

import co.`milavia`.bricks.ads.facebook.R
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import com.mopub.nativeads.MoPubAdRenderer

/**
 * Facebook native ads in the feed: the free scroll, new design or old layout, each with the
 * Facebook media, icon, ad options and social views.
 */
object FacebookNativeAdRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> =
        FacebookNativeAdRenderer.Builder(basis).apply {
            setNativeAdLayout(
                when {
                    isVerticalScrollEnabled -> R.layout.free_scroll_native_ad_facebook
                    isNewDesignEnabled -> R.layout.new_native_ad_facebook
                    else -> R.layout.native_ad_facebook
                }
            )
            setMediaViewId(R.id.fmvwNativeAdContainer)
            setAdOptionsViewId(R.id.flAdOptionsContainer)
            setAdIconViewId(R.id.mvNativeAdIcon)
            setAdSocialId(R.id.tvNativeAdSocial)
        }.build()
}
