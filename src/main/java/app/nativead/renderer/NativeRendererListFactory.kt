/*
 * Assembles the list of ad renderers used for native ads. createRenderers reads the native
 * resources and the renderer factory from the global FeatureRegistry config. It builds one builder
 * per renderer class, all sharing one transparent-background flag. It then picks a full-screen or
 * a default base for each slot according to the full-screen config and hands each base to its
 * matching factory method. The finished list goes to the configurator before it is returned.
 */
package app.nativead.renderer

import android.content.Context
import ads.config.FeatureRegistry
import render.AdRenderer
import fullscreen.FullScreenNativeConfig
import app.lanmelia.LegacyAdsCriterion
import app.lanmelia.NativeRenderersConfigurator

/**
 * Both config objects are read inside createRenderers, so each call uses their flags as they stand
 * at that moment.
 */
class NativeRendererListFactory(
    private val context: Context,
    private val additionalNativeRendererRegister: NativeRenderersConfigurator,
    private val fullScreenNativeConfig: FullScreenNativeConfig,
    private val designBordersCriterion: LegacyAdsCriterion
) {
    /**
     * New builders and renderers are built on every call; nothing is kept between calls.
     */
    fun createRenderers(): List<AdRenderer<*>> {
        val nativeResources = FeatureRegistry.config.nativeAdResources
        val rendererFactory = FeatureRegistry.config.nativeAds.rendererFactory
        // The transparent background follows the borders criterion, not the full-screen config's
        // own isDesignBordersEnabled, which is passed separately to the full-screen renderers
        // below.
        val transparentBackground = designBordersCriterion.isBordersEnabled
        val isFullScreen = fullScreenNativeConfig.isFullScreenEnabled
        val isDesignBorders = fullScreenNativeConfig.isDesignBordersEnabled
        val imageParams = fullScreenNativeConfig.imageParams

        // Every builder keeps isHintOverlayEnabled at its default of true; only the
        // transparent-background flag varies between calls.
        val resourceBuilder = BaseNativeBuilder().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val bottomSecondaryBuilder = BottomSecondaryRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val bottomSecondaryTemplateParams = BottomSecondaryTemplateRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val bottomSingleButtonBuilder = BottomSingleButtonRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val bottomCardStyleBuilder = BottomCardStyleRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val bottomCardStyleTemplateParams = BottomCardStyleTemplateRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val fullScreenCardStyleBuilder = FullScreenCardStyleRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val videoRenderBuilder = VideoNativeRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val vastRenderBuilder = InHouseVastRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val fullScreenImageRenderBuilder = FullScreenImageRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)
        val fullScreenVideoBuilder = FullScreenVideoRenderer().create(context, nativeResources, isNeedTransparentBackground = transparentBackground)

        // When isFullScreen is false, each full-screen value below falls back to its default. For
        // example, the card renderer gets bottomSingleButtonBuilder when isFullScreen is false and
        // fullScreenCardStyleBuilder when it is true.
        val defaultRendererBase = resourceBuilder
        // The full-screen base and the full-screen secondary image base both resolve to
        // fullScreenImageRenderBuilder when isFullScreen is true. When it is false they take
        // different defaults: resourceBuilder and bottomSecondaryBuilder.
        val fullScreenRendererBase = if (isFullScreen) fullScreenImageRenderBuilder else defaultRendererBase
        val defaultVideoRendererBase = bottomSingleButtonBuilder
        val fullScreenVideoRendererBase = if (isFullScreen) fullScreenCardStyleBuilder else defaultVideoRendererBase
        val defaultImageRendererBase = bottomSecondaryBuilder
        val fullScreenImageRendererBase = if (isFullScreen) fullScreenImageRenderBuilder else defaultImageRendererBase
        val defaultImageTemplateParams = bottomSecondaryTemplateParams
        // The template renderer switches between the two template renderers' results:
        // bottomCardStyleTemplateParams in full screen and bottomSecondaryTemplateParams
        // otherwise.
        val fullScreenImageTemplateParams = if (isFullScreen) bottomCardStyleTemplateParams else defaultImageTemplateParams
        val defaultVideoRenderer = bottomCardStyleBuilder
        // The video renderer uses videoRenderBuilder only in full screen and
        // bottomCardStyleBuilder otherwise.
        val fullScreenVideoRenderer = if (isFullScreen) videoRenderBuilder else defaultVideoRenderer

        // The first eight entries share defaultRendererBase and get no full-screen flags. The
        // remaining ten also receive isFullScreen, isDesignBorders and imageParams, so the
        // full-screen choice reaches them twice: once through the chosen base and once through the
        // flags.
        val adRendererList = listOf(
            rendererFactory.createDefaultRenderer(defaultRendererBase),
            rendererFactory.createImageRenderer(defaultRendererBase),
            rendererFactory.createTextRenderer(defaultRendererBase),
            rendererFactory.createIconRenderer(defaultRendererBase),
            rendererFactory.createMediaRenderer(defaultRendererBase),
            rendererFactory.createCarouselRenderer(defaultRendererBase),
            rendererFactory.createCustomRenderer(defaultRendererBase),
            rendererFactory.createCompactRenderer(defaultRendererBase),
            rendererFactory.createFullScreenImageRenderer(fullScreenRendererBase, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createFullScreenMediaRenderer(fullScreenRendererBase, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createFullScreenIconRenderer(fullScreenRendererBase, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createFullScreenTextRenderer(fullScreenRendererBase, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createSecondaryImageRenderer(fullScreenImageRendererBase, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createSecondaryMediaRenderer(fullScreenImageRendererBase, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createSecondaryTextRenderer(fullScreenImageRendererBase, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createTemplateRenderer(fullScreenImageTemplateParams, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createCardRenderer(fullScreenVideoRendererBase, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams),
            rendererFactory.createVideoRenderer(fullScreenVideoRenderer, isFullScreen = isFullScreen, isDesignBorders = isDesignBorders, imageParams = imageParams)
        )

        // The configurator gets the finished list together with the default base, the same plain
        // builder the first eight entries use.
        additionalNativeRendererRegister.configureRenderers(adRendererList, defaultRendererBase)

        // The returned list is the same instance that was handed to the configurator.
        return adRendererList
    }
}
