/*
 * Assembles, on each call, the list of native ad renderers from a renderer factory and native ad
 * resources read from the global feature config. It builds sixteen parameter sets that all get the
 * same arguments and differ only in the builder class, then passes them to factory methods in a
 * fixed order. Two injected settings shape the result: the borders criterion sets the
 * transparent-background request on every parameter set, and the full-screen config picks the
 * parameter set each layout-aware renderer gets and is also forwarded to it as flags. An injected
 * configurator then receives the finished mutable list before it is returned.
 */
package app.ads.nativead

import android.content.Context
import app.lanmelia.LegacyAdsCriterion
import app.lanmelia.NativeRenderersConfigurator
import ads.config.FeatureRegistry
import fullscreen.FullScreenNativeConfig
import render.AdRenderer

/**
 * The four dependencies are read only inside createRenderers, so their current values are sampled
 * per call; a change to the full-screen config or the borders criterion shows up in the next list
 * built, not in lists already returned.
 */
class NativeRendererFactory(
    private val context: Context,
    private val additionalNativeRendererRegister: NativeRenderersConfigurator,
    private val fullScreenNativeConfig: FullScreenNativeConfig,
    private val designBordersCriterion: LegacyAdsCriterion
) {

    /**
     * Builds a new ArrayList of 34 renderers before the configurator runs: 17 whose parameter set
     * is fixed, 6 on the light or base sets, and 11 that react to full-screen mode. Nothing is
     * cached, so every call rebuilds every parameter set.
     */
    fun createRenderers(): List<AdRenderer<*>> {
        // The config is looked up when this method runs rather than in the constructor, so
        // whichever config the registry holds at call time is the one used.
        val featureRegistry = FeatureRegistry.getConfig()
        // These resources are shared by all sixteen builders below.
        val nativeAdResources = featureRegistry.getNativeAdResources()

        // Fetches the config a second time instead of reusing featureRegistry; the factory taken
        // from it creates every renderer in the list.
        val rendererFactory = FeatureRegistry.getConfig().getRendererSettings().getRendererFactory()

        // These three values are read once and forwarded unchanged to all 11 layout-aware
        // renderers, so within one list they all see the same mode.
        val isFullScreen = fullScreenNativeConfig.isFullScreen
        val isBanners = fullScreenNativeConfig.isCompact
        val contentType = fullScreenNativeConfig.contentKind

        // One flag for all builders: with borders enabled, every parameter set is built with
        // isNeedTransparentBackground = true, and none is exempted.
        val isBordersEnabled = designBordersCriterion.isBordersEnabled
        // The hint overlay is always on, and each builder is created fresh and used for a single
        // build call.
        val lightNativeParams = NativeLightBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Backs five renderers in the second group and is the non-full-screen choice for the
        // tapjoy, chartboost, smart, adx and banner layout-aware renderers.
        val baseNativeParams = NativeBaseBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )
        // Feeds the first 13 entries and the first-group banner entry, and is the parameter set
        // handed to the configurator at the end.
        val facebookNativeParams = NativeFacebookBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Used only when isFullScreen is false, by the layout-aware vastFullscreen renderer.
        val flexImageVastParams = NativeFlexBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Used only when isFullScreen is false, by the layout-aware inHouse renderer.
        val doubleVastPrebidParams = NativeVastPrebidBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Used only when isFullScreen is false, by the layout-aware flex renderer.
        val amazonVastParams = NativeAmazonBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Fixed parameter set of the first-group vastFullscreen renderer, whatever the full-screen
        // mode.
        val nimbusVastFullscreenParams = NativeNimbusBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Built by NativeDoubleVastPrebidBuilder and given to the first-group inHouse renderer in
        // every mode.
        val doubleVastParamsTransparent = NativeDoubleVastPrebidBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Fixed parameter set of the first-group flex renderer.
        val vastParams = NativeVastBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        val vastParamsTransparent = NativeInHouseVastBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        val googleParams = NativeGoogleBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Built by NativeTransparentVastPrebidBuilder; it is the full-screen choice for seven
        // layout-aware renderers and is given to the transparent renderer in both modes.
        val doubleVastParams = NativeTransparentVastPrebidBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Used only when isFullScreen is true, by the layout-aware vastFullscreen renderer.
        val flexVastVastFullscreenParams = NativeFlexVariantBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )
        // Used only when isFullScreen is true, by the layout-aware inHouse renderer.
        val vastFullscreenParams = NativeFullscreenVastPrebidBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )
        // Used only when isFullScreen is true, by the layout-aware flex renderer.
        val sampleVastParams = NativeMrecBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        val googleParamsTransparent = NativeInHouseVastVariantBuilder().build(
            context = context,
            resources = nativeAdResources,
            isHintOverlayEnabled = true,
            isNeedTransparentBackground = isBordersEnabled
        )

        // Entries keep this order, and one factory method can appear more than once with different
        // arguments, e.g. iab once with isFacebookAd = true and once layout-aware. Example: with
        // isFullScreen = true the layout-aware unity renderer gets doubleVastParams and
        // isFullScreen = true; with false it gets lightNativeParams and isFullScreen = false,
        // while isCompact and contentKind pass through unchanged in both cases.
        val renderers = arrayListOf<AdRenderer<*>>(
            rendererFactory.iabNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.smartNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.adxNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.ironSourceNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.appLovinNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.unityNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.mintegralNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.pangleNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.inMobiNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.tapjoyNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.chartboostNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.moPubNativeRenderer(facebookNativeParams, isFacebookAd = true),
            rendererFactory.vungleNativeRenderer(facebookNativeParams),
            rendererFactory.vastFullscreenNativeRenderer(nimbusVastFullscreenParams),
            rendererFactory.inHouseNativeRenderer(doubleVastParamsTransparent),
            rendererFactory.flexNativeRenderer(vastParams),
            rendererFactory.bannerNativeRenderer(facebookNativeParams),

            rendererFactory.moPubNativeRenderer(lightNativeParams),
            rendererFactory.ironSourceNativeRenderer(baseNativeParams),
            rendererFactory.appLovinNativeRenderer(baseNativeParams),
            rendererFactory.mintegralNativeRenderer(baseNativeParams),
            rendererFactory.pangleNativeRenderer(baseNativeParams),
            rendererFactory.inMobiNativeRenderer(baseNativeParams),

            rendererFactory.unityNativeRenderer(
                if (isFullScreen) doubleVastParams else lightNativeParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.iabNativeRenderer(
                if (isFullScreen) doubleVastParams else lightNativeParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),

            rendererFactory.tapjoyNativeRenderer(
                if (isFullScreen) doubleVastParams else baseNativeParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.chartboostNativeRenderer(
                if (isFullScreen) doubleVastParams else baseNativeParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.smartNativeRenderer(
                if (isFullScreen) doubleVastParams else baseNativeParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.adxNativeRenderer(
                if (isFullScreen) doubleVastParams else baseNativeParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.transparentNativeRenderer(
                doubleVastParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.bannerNativeRenderer(
                if (isFullScreen) doubleVastParams else baseNativeParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.vastFullscreenNativeRenderer(
                if (isFullScreen) flexVastVastFullscreenParams else flexImageVastParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.inHouseNativeRenderer(
                if (isFullScreen) vastFullscreenParams else doubleVastPrebidParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
            rendererFactory.flexNativeRenderer(
                if (isFullScreen) sampleVastParams else amazonVastParams,
                isFullScreen = isFullScreen,
                isCompact = isBanners,
                contentKind = contentType
            ),
        )

        // The configurator gets this same ArrayList, not a copy, after all 34 built-in entries are
        // in place, so entries it adds or removes in place are part of what the method returns.
        additionalNativeRendererRegister.configureRenderers(
            renderers = renderers,
            resources = facebookNativeParams
        )

        // Returns the very list object the configurator received.
        return renderers
    }

}
