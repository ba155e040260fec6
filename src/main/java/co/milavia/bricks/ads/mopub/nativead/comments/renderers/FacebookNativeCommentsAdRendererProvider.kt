/*
 * Supplies the renderer for Facebook native ads in comments. It always uses the single comments
 * layout, whatever the design and scroll flags are. It also tells the builder where the media, ad
 * options, icon and social text views sit in that layout.
 */
package co.`milavia`.bricks.ads.mopub.nativead.comments.renderers

import co.`milavia`.bricks.ads.facebook.R
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.native_ad.INativeAdRendererProvider
import com.mopub.nativeads.MoPubAdRenderer

object FacebookNativeCommentsAdRendererProvider : INativeAdRendererProvider {
    override fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*> {
        return FacebookNativeCommentsRenderer.Builder(basis).apply {
            this.setNativeAdLayout(R.layout.native_comments_ad_facebook)
            this.setMediaViewId(R.id.fmvwNativeAdContainer)
            this.setAdOptionsViewId(R.id.flAdOptionsContainer)
            this.setAdIconViewId(R.id.mvNativeAdIcon)
            this.setAdSocialId(R.id.tvNativeAdSocial)
        }.build()
    }
}
