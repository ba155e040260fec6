/*
 * Builds the MoPub renderer for Google native ads by choosing one of three layouts from the two
 * flags. It then points the builder at the rating, rating description, root and media view ids.
 */
package co.`milavia`.bricks.ads.mopub.nativead

import co.`milavia`.bricks.ads.google.R
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builder.GoogleNativeAdRendererBuilder
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import com.mopub.nativeads.MoPubAdRenderer

object GoogleNativeAdRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean,
    ): MoPubAdRenderer<*> {
        return GoogleNativeAdRendererBuilder(basis).apply {
            setNativeAdLayout(
                when {
                    isVerticalScrollEnabled -> R.layout.free_scroll_native_ad_google
                    isNewDesignEnabled -> R.layout.new_native_ad_google
                    else -> R.layout.native_ad_google
                }
            )
            // The same flag that chose the free-scroll layout is passed on, so the feed mode
            // always matches the layout picked above.
            setVerticalFeed(isVerticalScrollEnabled)
            setRatingViewId(R.id.prbNativeAdRating)
            setRatingDescriptionViewId(R.id.tvNativeAdRatingInfo)
            setNativeAdViewId(R.id.unavGoogleAdRoot)
            setMediaViewId(R.id.mvGoogleAd)
        }.build()
    }
}
