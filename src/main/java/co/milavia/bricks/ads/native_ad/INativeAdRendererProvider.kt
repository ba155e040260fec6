/*
 * Declares a single hook that turns a renderer builder basis plus two display flags into a MoPub
 * ad renderer, so callers can swap renderer implementations.
 */
package co.`milavia`.bricks.ads.native_ad

import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder

import com.mopub.nativeads.MoPubAdRenderer

interface INativeAdRendererProvider {
    fun provideRenderer(
        basis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isVerticalScrollEnabled: Boolean
    ): MoPubAdRenderer<*>
}
