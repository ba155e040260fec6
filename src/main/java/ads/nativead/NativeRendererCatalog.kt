/*
 * Assembles the ordered list of native-ad renderers. Resource ids and a renderer factory come from
 * FeatureRegistry's config, and a borders criterion decides whether every element builder gets
 * transparent backgrounds. Each AdFactory subclass turns the same resources into a builder, and
 * the factory's numbered methods wrap those builders into renderers. The finished list goes to a
 * configurator before it is returned, and nothing is cached, so each call repeats the whole
 * process.
 */
package ads.nativead

import android.content.Context
import ads.config.FeatureRegistry
import ads.config.NativeAdRendererFactory
import ads.config.NativeAdResources
import app.ads2.ImageParams
import app.ads2.NativeResourcesBuilder
import app.lanmelia.LegacyAdsCriterion
import app.lanmelia.NativeRenderersConfigurator
import render.AdRenderer

/**
 * The Context lets the element renderers resolve dimensions and strings. The configurator and the
 * criterion are only consulted inside buildRenderers.
 */
class NativeRendererCatalog(
    private val context: Context,
    private val additionalNativeRendererRegister: NativeRenderersConfigurator,
    private val designBordersCriterion: LegacyAdsCriterion,
) {

    fun buildRenderers(): List<AdRenderer<*>> {
        // The config is fetched on each call rather than held in a field, once for resources and
        // once for rendering settings.
        val nativeAdResources: NativeAdResources = FeatureRegistry.getConfig().getNativeResources()
        val nativeAdRendererFactory: NativeAdRendererFactory = FeatureRegistry.getConfig().getRenderingSettings().getRendererFactory()
        // One flag drives all eleven builders below. With borders enabled,
        // isNeedTransparentBackground is true for every element renderer, which for
        // DefaultElementRenderer makes both the background and overlay colours transparent.
        val nativeBorders: Boolean = designBordersCriterion.isBordersEnabled()

        // The same params object is passed to 20 of the 38 list entries and to the configurator,
        // so it is built once and shared.
        val params: NativeResourcesBuilder = AdFactory.instance<DefaultElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        // scoreBarBuilder feeds 11 entries, reusing factory methods that params also feeds, with
        // different flags.
        val scoreBarBuilder: NativeResourcesBuilder = AdFactory.instance<ScoreBarElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        val adIconViewBuilder: NativeResourcesBuilder = AdFactory.instance<AdIconViewElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        // The frame and AdsInfoIco renderers yield ImageParams instead of a
        // NativeResourcesBuilder, and those two values only go to nativeRenderer1.
        val frameBuilder: ImageParams = AdFactory.instance<FrameElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        val inputBuilder: NativeResourcesBuilder = AdFactory.instance<InputElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        // innerBlockBuilder and buttonsAfterTextVerticalMaxOneLineBuilder each feed exactly one
        // nativeRenderer10 entry.
        val innerBlockBuilder: NativeResourcesBuilder = AdFactory.instance<InnerBlockElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        val adsInfoIcoBuilder: ImageParams = AdFactory.instance<AdsInfoIcoElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        // announcementLinkBuilder goes to nativeRenderer2, the same method that also wraps
        // inputBuilder. adIconViewBuilder goes to a single nativeRenderer4 entry.
        val announcementLinkBuilder: NativeResourcesBuilder = AdFactory.instance<AnnouncementLinkElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        val buttonsAfterTextVerticalMaxOneLineBuilder: NativeResourcesBuilder = AdFactory.instance<ButtonsAfterTextVerticalMaxOneLineElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        val doubleVastBuilder: NativeResourcesBuilder = AdFactory.instance<DoubleVastElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)
        val multiButtonMasterAdAdditionalParams: NativeResourcesBuilder = AdFactory.instance<MultiButtonMasterAdElementRenderer>().create(context, nativeAdResources, isNeedTransparentBackground = nativeBorders)

        // List order follows the order of the factory calls, and several factory methods appear
        // more than once with a different builder or different flags. For example, nativeRenderer7
        // is called with (params, true, true), then (scoreBarBuilder, true), then
        // (scoreBarBuilder), adding three entries. Some calls name useAlternativeLayout instead of
        // passing a positional flag. The list is mutable so the configurator can change it in
        // place.
        val adRenderers: MutableList<AdRenderer<*>> = mutableListOf(
            nativeAdRendererFactory.nativeRenderer1(
                frameBuilder
            ),
            nativeAdRendererFactory.nativeRenderer2(
                inputBuilder
            ),
            nativeAdRendererFactory.nativeRenderer3(
                params
            ),
            nativeAdRendererFactory.nativeRenderer4(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer5(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer6(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer7(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer8(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer9(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer10(
                innerBlockBuilder,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer11(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer12(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer13(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer12(
                params,
                useAlternativeLayout = true
            ),
            nativeAdRendererFactory.nativeRenderer14(
                params,
                true
            ),
            nativeAdRendererFactory.nativeRenderer5(
                params,
                useAlternativeLayout = true
            ),
            nativeAdRendererFactory.nativeRenderer15(
                params,
                true
            ),
            nativeAdRendererFactory.nativeRenderer16(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer17(
                params,
                true,
                true
            ),
            nativeAdRendererFactory.nativeRenderer18(
                params,
                true
            ),
            nativeAdRendererFactory.nativeRenderer13(
                scoreBarBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer12(
                scoreBarBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer11(
                scoreBarBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer8(
                params,
                true
            ),
            nativeAdRendererFactory.nativeRenderer3(
                params,
                true
            ),
            nativeAdRendererFactory.nativeRenderer9(
                params,
                true
            ),
            nativeAdRendererFactory.nativeRenderer10(
                buttonsAfterTextVerticalMaxOneLineBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer7(
                scoreBarBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer1(
                adsInfoIcoBuilder
            ),
            nativeAdRendererFactory.nativeRenderer2(
                announcementLinkBuilder
            ),
            nativeAdRendererFactory.nativeRenderer4(
                adIconViewBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer5(
                scoreBarBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer6(
                scoreBarBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer7(
                scoreBarBuilder
            ),
            nativeAdRendererFactory.nativeRenderer15(
                scoreBarBuilder,
                useAlternativeLayout = true
            ),
            nativeAdRendererFactory.nativeRenderer16(
                scoreBarBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer17(
                scoreBarBuilder,
                true
            ),
            nativeAdRendererFactory.nativeRenderer18(
                scoreBarBuilder
            )
        )
        // This runs only after all 38 built-in entries are in place. It receives the very list
        // that is returned, plus the shared params builder, so anything it adds, removes or
        // reorders is part of the result.
        additionalNativeRendererRegister.configureRenderers(adRenderers, params)
        return adRenderers
    }
}
