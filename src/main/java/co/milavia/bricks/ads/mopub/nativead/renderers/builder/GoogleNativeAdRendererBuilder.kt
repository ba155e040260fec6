/*
 * Collects the Google-specific view ids and the vertical feed flag through setters, then build
 * hands them, with a binder of the shared basis ids, to GoogleNativeAdRenderer. build reads the
 * fields when it runs, so every setter call has to come before it.
 */
package co.`milavia`.bricks.ads.mopub.nativead.renderers.builder

import co.`milavia`.bricks.ads.mopub.nativead.renderers.GoogleNativeAdRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MoPubAdRenderer

/**
 * Builds the feed renderer of Google native ads with the ids of its Google-specific views.
 */
class GoogleNativeAdRendererBuilder(basis: BuilderBasis) : NativeRendererBuilder(basis) {

    /**
     * Each id and the flag keep their defaults (0, false) unless set before build; a 0 id is
     * passed on unchanged.
     */
    private var isVerticalFeed = false
    private var ratingViewId = 0
    private var ratingDescriptionViewId = 0
    private var nativeAdViewId = 0
    private var mediaViewId = 0

    fun setVerticalFeed(isVerticalFeed: Boolean) {
        this.isVerticalFeed = isVerticalFeed
    }

    fun setRatingViewId(id: Int) {
        ratingViewId = id
    }

    fun setRatingDescriptionViewId(id: Int) {
        ratingDescriptionViewId = id
    }

    fun setNativeAdViewId(id: Int) {
        nativeAdViewId = id
    }

    fun setMediaViewId(id: Int) {
        mediaViewId = id
    }

    override fun build(): MoPubAdRenderer<out BaseNativeAd> =
        GoogleNativeAdRenderer(
            prepareBinder().build(),
            GoogleNativeAdRenderer.GoogleViewIds(ratingViewId, ratingDescriptionViewId, nativeAdViewId, mediaViewId),
            isVerticalFeed
        )
}
