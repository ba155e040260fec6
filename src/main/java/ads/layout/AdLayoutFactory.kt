/*
 * Builds the ordered list of native ad renderers for every supported ad format. It reads the
 * native ad resources and the renderer factory from the global config. It also reads three feature
 * flags. It then builds seven layout param objects, one per layout factory, all from the same
 * resources and the same two styling flags. Each renderer is paired with one of those param sets
 * and added in a fixed order. Finally the list is handed to the additional renderer configurator
 * before being returned.
 */
package ads.layout

import android.content.Context
import ads.config.FeatureRegistry
import render.AdRenderer
import app.lanmelia.LegacyAdsCriterion
import app.lanmelia.NativeRenderersConfigurator
import app.lanmelia.VerticalFeedBordersCriterion
import app.fullscreen.FullScreenNativeConfig

/**
 * Builds the list of native ad renderers, each one bound to the params of its layout.
 */
internal class AdLayoutFactory(
    private val context: Context,
    private val additionalNativeRendererRegister: NativeRenderersConfigurator,
    private val fullScreenNativeConfig: FullScreenNativeConfig,
    private val backgroundCriterion: VerticalFeedBordersCriterion,
    private val designBordersCriterion: LegacyAdsCriterion,
) {
    /**
     * Nothing is cached: each call rereads the config and flags and builds new factories, params
     * and renderers, so the result reflects the flag values at call time.
     */
    fun createItems(): List<AdRenderer<*>> {
        val resources = FeatureRegistry.getConfig().nativeAdResources()
        val nativeRendererFactory = FeatureRegistry.getConfig().adsProvider().nativeRendererFactory()

        // Each flag is read once here and the same value is passed to every factory below, so all
        // layouts in one list share one styling choice.
        val isFullScreenEnabled = fullScreenNativeConfig.isEnabled()
        val isBackgroundEnabled = backgroundCriterion.shouldShowBorders()
        val isBordersEnabled = designBordersCriterion.isBordersEnabled()

        // Background flag feeds isNeedHighlighAdContainer and design-borders flag feeds
        // isNeedTransparentBackground. isHintOverlayEnabled is not passed, so this call and the
        // six below take the default declared in RendererFactory. These params back most renderers
        // and are also the set given to the additional configurator.
        val nativeParamsA = NativeRendererFactoryA().create(
            context,
            resources,
            isNeedHighlighAdContainer = isBackgroundEnabled,
            isNeedTransparentBackground = isBordersEnabled,
        )

        val nativeParamsC = NativeRendererFactoryC().create(
            context,
            resources,
            isNeedHighlighAdContainer = isBackgroundEnabled,
            isNeedTransparentBackground = isBordersEnabled,
        )
        val nativeParamsB = NativeRendererFactoryB().create(
            context,
            resources,
            isNeedHighlighAdContainer = isBackgroundEnabled,
            isNeedTransparentBackground = isBordersEnabled,
        )
        // These full-screen params are used by just one renderer, bannerRenderer.
        val nativeParamsFullScreen = FullScreenRendererFactory().create(
            context,
            resources,
            isNeedHighlighAdContainer = isBackgroundEnabled,
            isNeedTransparentBackground = isBordersEnabled,
        )
        val nativeParamsE = NativeRendererFactoryE().create(
            context,
            resources,
            isNeedHighlighAdContainer = isBackgroundEnabled,
            isNeedTransparentBackground = isBordersEnabled,
        )

        val nativeParamsD = NativeRendererFactoryD().create(
            context,
            resources,
            isNeedHighlighAdContainer = isBackgroundEnabled,
            isNeedTransparentBackground = isBordersEnabled,
        )
        val nativeParamsF = NativeRendererFactoryF().create(
            context,
            resources,
            isNeedHighlighAdContainer = isBackgroundEnabled,
            isNeedTransparentBackground = isBordersEnabled,
        )

        // The order here is the order of the returned list. Only the four renderers given
        // isFullScreenEnabled receive the full-screen flag.
        val items = mutableListOf<AdRenderer<*>>(
            nativeRendererFactory.facebookVastRenderer(
                nativeParamsA,
                true,
            ),
            nativeRendererFactory.facebookMRECRenderer(
                nativeParamsA,
                true,
            ),
            nativeRendererFactory.amazonNativeRenderer(
                nativeParamsA,
                true,
            ),
            nativeRendererFactory.googleMRECRenderer(nativeParamsA, true),
            nativeRendererFactory.nimbusFullScreenRenderer(
                nativeParamsA,
                true,
                isFullScreenEnabled = isFullScreenEnabled,
            ),
            nativeRendererFactory.googleVastRenderer(
                nativeParamsA,
                true,
                isFullScreenEnabled = isFullScreenEnabled,
            ),
            nativeRendererFactory.vastMotionRenderer(
                nativeParamsA,
                true,
            ),
            nativeRendererFactory.applovinMRECRenderer(
                nativeParamsA,
                isExpanded = true,
            ),
            nativeRendererFactory.amazonVastRenderer(nativeParamsA, isExpanded = true),
            nativeRendererFactory.applovinVastRenderer(nativeParamsC, true),
            nativeRendererFactory.prebidNativeRenderer(nativeParamsA, true),
            nativeRendererFactory.prebidMotionRenderer(nativeParamsA, true),
            nativeRendererFactory.inHouseRenderer(nativeParamsA, true),
            nativeRendererFactory.inHouseMRECRenderer(nativeParamsD, true),
            nativeRendererFactory.fullscreenVastRenderer(
                nativeParamsC,
                true,
                isFullScreenEnabled = isFullScreenEnabled,
            ),
            nativeRendererFactory.feedVastRenderer(
                nativeParamsB,
                true,
                isFullScreenEnabled = isFullScreenEnabled,
            ),
            nativeRendererFactory.bannerRenderer(
                nativeParamsFullScreen,
            ),
            nativeRendererFactory.nativeAdRenderer2(nativeParamsE),
        )
        // This receives the same list instance that is returned, so any renderers it adds or
        // changes appear in the result, after the fixed entries, with params A as their layout.
        additionalNativeRendererRegister.configureRenderers(
            items,
            nativeParamsA,
        )
        return items
    }
}
