/*
 * Lets a build add extra native ad renderers, either by registering them on a NativeAdManager or
 * by appending them to a renderer list.
 */
package mobi.garlavel.ads

import co.`milavia`.bricks.ads.NativeAdManager
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder

import com.mopub.nativeads.MoPubAdRenderer

interface IAdditionalNativeRendererRegister {
    fun createAdditionalRenderers(
        adManager: NativeAdManager,
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    )

    /**
     * Defaults to doing nothing, so implementations need to override only the manager overload.
     */
    fun createAdditionalRenderers(
        renderers: MutableList<MoPubAdRenderer<*>>,
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ) = Unit
}
