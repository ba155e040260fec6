/*
 * Leaves native ads with no extra renderers. The manager overload is empty, and the list overload
 * keeps the interface default, which also does nothing.
 */
package mobi.garlavel.ads

import co.`milavia`.bricks.ads.NativeAdManager
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder

class AdditionalNativeRendererRegisterIfn : IAdditionalNativeRendererRegister {

    override fun createAdditionalRenderers(
        adManager: NativeAdManager,
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ) {
        // no-op
    }
}
