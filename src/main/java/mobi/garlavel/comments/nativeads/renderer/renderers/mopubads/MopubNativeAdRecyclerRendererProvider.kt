package mobi.garlavel.comments.nativeads.renderer.renderers.mopubads

import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import com.mopub.nativeads.MoPubAdRenderer
import mobi.garlavel.R

/**
 * MoPub's own static native ads in recycler rows (comments): one layout whatever the flags are.
 */
object MopubNativeAdRecyclerRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> =
        MopubNativeAdRecyclerRenderer.Builder(basis).apply {
            setNativeAdLayout(R.layout.comments_native_ad_mopub)
        }.build()
}
