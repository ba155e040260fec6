/*
 * Adds myTarget and Yandex native renderers, built from the current config's native renderer
 * settings. They go either straight onto a NativeAdManager or into a MoPub renderer list the
 * caller passes in. Both overloads read the config at call time and add the two renderers in the
 * same order.
 */
package mobi.garlavel.ads

import co.`milavia`.bricks.ads.NativeAdManager
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder

import com.mopub.nativeads.MoPubAdRenderer

import mobi.garlavel.config.ConfigProvider

class AdditionalNativeRendererRegisterIdp : IAdditionalNativeRendererRegister {

    override fun createAdditionalRenderers(
        adManager: NativeAdManager,
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ) {
        ConfigProvider.currentConfig.ads.nativeAdRenderers.run {
            adManager.registerAdRenderer(myTargetNativeAdRendererNativeRenderer(builderBasis, isNewDesignEnabled))
            adManager.registerAdRenderer(yandexNativeAdRenderer(builderBasis, isNewDesignEnabled))
        }
    }

    /**
     * MutableList.add appends, so each call adds two more renderers even if earlier ones are
     * already in the list.
     */
    override fun createAdditionalRenderers(
        renderers: MutableList<MoPubAdRenderer<*>>,
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ) {
        ConfigProvider.currentConfig.ads.nativeAdRenderers.run {
            renderers.add(myTargetNativeAdRendererNativeRenderer(builderBasis, isNewDesignEnabled))
            renderers.add(yandexNativeAdRenderer(builderBasis, isNewDesignEnabled))
        }
    }
}
