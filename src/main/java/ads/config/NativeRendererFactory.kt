/*
 * Builds native ad renderers for each ad source. All of the construction logic sits in default
 * methods on one interface, so an implementing class needs no code of its own. Most methods create
 * a fresh builder, pass the layout flags through a fluent chain and hand the resources object to
 * build. The MREC and stub methods instead forward the same flags by name to a provider object's
 * provideRenderer. Every Boolean flag defaults to false, and the builder-style methods default the
 * fullscreen layout to ContentKind.KIND_4, so callers pass only what differs. The interface holds
 * no state between calls, and its two fallbacks log the current flavor and return an
 * EmptyNativeRenderer.
 */
package ads.config

import co.`milavia`.bricks.ads.miteza.nativead.renderers.AmazonNativeMRECRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.AmazonNativeMRECSdkRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.FacebookNativeAdRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.PrebidNativeMRECRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.PrebidNativeMRECSdkRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.PrebidNativeRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.PrebidVastSdkRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.SmaatoMRECNativeAdRendererProvider
import co.`milavia`.bricks.ads.miteza.nativead.renderers.miteza.ApplovinNativeRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.maxmediation.ApplovinNativeRendererBuilderV2
import co.`milavia`.bricks.ads.miteza.nativeads.GoogleNativeAdRendererBuilder
import co.`milavia`.bricks.ads.miteza.nativeads.renderers.InneractiveMRECNativeAdRendererProvider
import ads.interstitial.InterstitialNativeAd
import app.ads2.ImageParams
import app.ads2.NativeResourcesBuilder
import content.kind.ContentKind
import db.NimbusNativeRendererBuilder
import cb.NimbusMRECRendererBuilder
import vast.VastNativeAdBuilder
import j50.PrebidVastNativeRendererBuilder
import ki0.StubNativeFeedRendererProvider
import gb0.EmptyNativeRenderer
import logging.AppLogger
import render.AdRenderer

/**
 * Every member has a body, so an implementation can override a single source's factory and still
 * inherit the rest unchanged.
 */
interface NativeRendererFactory {

    /**
     * A new NimbusNativeRendererBuilder is created on every call, so no settings carry over from
     * an earlier call. Each flag is copied into the builder, and build(builder) then produces the
     * renderer. For example, nimbusNativeRendererMiteZa(res) yields a renderer with vertical
     * scroll, double native, fullscreen and blur all off and a KIND_4 fullscreen layout.
     */
    fun nimbusNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = NimbusNativeRendererBuilder()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    /**
     * This uses the same chain and defaults as nimbusNativeRendererMiteZa, but with
     * NimbusMRECRendererBuilder. Unlike the provider-based MREC methods further down, it still
     * accepts a fullscreenLayoutType.
     */
    fun nimbusMRECNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = NimbusMRECRendererBuilder()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    /**
     * A fresh PrebidNativeRendererBuilder gets all five settings in the same order as the Nimbus
     * methods, then builds with the given resources builder.
     */
    fun prebidNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = PrebidNativeRendererBuilder()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    /**
     * The chain sets double native, fullscreen, blur and the layout type on a new
     * PrebidVastSdkRendererBuilder before building from the resources builder.
     */
    fun prebidVastSdkRenderer(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = PrebidVastSdkRendererBuilder()
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    /**
     * This is the only factory that takes an ImageParams rather than a NativeResourcesBuilder.
     * That value is passed unchanged to PrebidVastNativeRendererBuilder.build, so a caller holding
     * only a NativeResourcesBuilder has to use nimbusVastRenderer or prebidVastSdkRenderer
     * instead.
     */
    fun vastNativeRendererMiteZa(
        vastBuilder: ImageParams,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = PrebidVastNativeRendererBuilder()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(vastBuilder)

    /**
     * This VAST variant accepts a NativeResourcesBuilder and builds through VastNativeAdBuilder
     * with the full five-setting chain. It is not interchangeable with vastNativeRendererMiteZa,
     * which takes an ImageParams and uses a different builder.
     */
    fun nimbusVastRenderer(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = VastNativeAdBuilder()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    /**
     * A new FacebookNativeAdRendererBuilder is configured with the same five settings and defaults
     * as the other builder-style factories and built from the resources builder.
     */
    fun facebookNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = FacebookNativeAdRendererBuilder()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    /**
     * A new GoogleNativeAdRendererBuilder is configured with the same five settings and defaults
     * as the other builder-style factories and built from the resources builder.
     */
    fun googleNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = GoogleNativeAdRendererBuilder()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    /**
     * This is the provider style. The four flags are passed to
     * PrebidNativeMRECRendererProvider.provideRenderer as named arguments, so their order there
     * cannot swap them. There is no fullscreenLayoutType parameter, so any layout choice is left
     * to the provider.
     */
    fun prebidMRECNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
    ): AdRenderer<*> = PrebidNativeMRECRendererProvider.provideRenderer(
        builder = builder,
        isVerticalScrollEnabled = isVerticalScrollEnabled,
        isDoubleNativeEnabled = isDoubleNativeEnabled,
        isFullscreenNativeEnabled = isFullscreenNativeEnabled,
        isBlurEnabled = isBlurEnabled,
    )

    /**
     * The resources parameter is named builderBasis here, not builder, so named-argument callers
     * must write builderBasis =. It is forwarded to PrebidNativeMRECSdkRendererProvider as its
     * builder argument.
     */
    fun prebidMRECNativeSdkRendererMiteZa(
        builderBasis: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
    ): AdRenderer<*> = PrebidNativeMRECSdkRendererProvider.provideRenderer(
        builder = builderBasis,
        isVerticalScrollEnabled = isVerticalScrollEnabled,
        isDoubleNativeEnabled = isDoubleNativeEnabled,
        isFullscreenNativeEnabled = isFullscreenNativeEnabled,
        isBlurEnabled = isBlurEnabled,
    )

    /**
     * isDoubleNativeEnabled comes before isVerticalScrollEnabled in this signature, the reverse of
     * most other factories. A positional call such as inneractiveMRECNativeRendererMiteZa(res,
     * true) therefore turns on double native, not vertical scroll. Inside, named arguments map
     * each flag to the matching provider parameter.
     */
    fun inneractiveMRECNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isDoubleNativeEnabled: Boolean = false,
        isVerticalScrollEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
    ): AdRenderer<*> = InneractiveMRECNativeAdRendererProvider.provideRenderer(
        builder = builder,
        isVerticalScrollEnabled = isVerticalScrollEnabled,
        isDoubleNativeEnabled = isDoubleNativeEnabled,
        isFullscreenNativeEnabled = isFullscreenNativeEnabled,
        isBlurEnabled = isBlurEnabled,
    )

    /**
     * This has the same swapped parameter order as the Inneractive method: the second positional
     * argument is isDoubleNativeEnabled. Callers migrating between factories should pass the flags
     * by name.
     */
    fun smaatoMRECNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isDoubleNativeEnabled: Boolean = false,
        isVerticalScrollEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
    ): AdRenderer<*> = SmaatoMRECNativeAdRendererProvider.provideRenderer(
        builder = builder,
        isVerticalScrollEnabled = isVerticalScrollEnabled,
        isDoubleNativeEnabled = isDoubleNativeEnabled,
        isFullscreenNativeEnabled = isFullscreenNativeEnabled,
        isBlurEnabled = isBlurEnabled,
    )

    /**
     * This forwards all four flags by name to AmazonNativeMRECRendererProvider.provideRenderer,
     * with the same false defaults and no layout type.
     */
    fun amazonMRECNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
    ): AdRenderer<*> = AmazonNativeMRECRendererProvider.provideRenderer(
        builder = builder,
        isVerticalScrollEnabled = isVerticalScrollEnabled,
        isDoubleNativeEnabled = isDoubleNativeEnabled,
        isFullscreenNativeEnabled = isFullscreenNativeEnabled,
        isBlurEnabled = isBlurEnabled,
    )

    /**
     * This mirrors amazonMRECNativeRendererMiteZa but goes through the SDK provider. Both accept
     * the same flags.
     */
    fun amazonMRECSdkNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
    ): AdRenderer<*> = AmazonNativeMRECSdkRendererProvider.provideRenderer(
        builder = builder,
        isVerticalScrollEnabled = isVerticalScrollEnabled,
        isDoubleNativeEnabled = isDoubleNativeEnabled,
        isFullscreenNativeEnabled = isFullscreenNativeEnabled,
        isBlurEnabled = isBlurEnabled,
    )

    /**
     * There is no double-native parameter. isDoubleNativeEnabled is always passed to
     * StubNativeFeedRendererProvider as false, so a caller cannot enable it through this method.
     * The remaining three flags pass straight through.
     */
    fun stubNativeFeedRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
    ): AdRenderer<*> = StubNativeFeedRendererProvider.provideRenderer(
        builder = builder,
        isVerticalScrollEnabled = isVerticalScrollEnabled,
        isDoubleNativeEnabled = false,
        isFullscreenNativeEnabled = isFullscreenNativeEnabled,
        isBlurEnabled = isBlurEnabled,
    )

    /**
     * This builder comes from the maxmediation package. The miteza-package builder used by
     * applovinNativeRendererMiteZa is separate, and the two are not interchangeable.
     */
    fun applovinNativeMediationRenderer(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = ApplovinNativeRendererBuilderV2()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    /**
     * This is the miteza-package AppLovin builder, configured with the same settings as the
     * mediation variant above.
     */
    fun applovinNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = ApplovinNativeRendererBuilder()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(isFullscreenNativeEnabled)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)

    // Interstitial natives are always built with fullscreen enabled.
    fun nimbusInterstitialNativeRendererMiteZa(
        builder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean = false,
        isDoubleNativeEnabled: Boolean = false,
        isFullscreenNativeEnabled: Boolean = false,
        isBlurEnabled: Boolean = false,
        fullscreenLayoutType: ContentKind = ContentKind.KIND_4,
    ): AdRenderer<*> = InterstitialNativeAd()
        .verticalScrollEnabled(isVerticalScrollEnabled)
        .doubleNativeEnabled(isDoubleNativeEnabled)
        .fullscreenEnabled(true)
        .blurEnabled(isBlurEnabled)
        .fullscreenLayoutType(fullscreenLayoutType)
        .build(builder)


    // Used where the project has no native ad renderer of its own.
    fun unsupportedRendererFallback(builder: NativeResourcesBuilder): AdRenderer<*> {
        // The message includes AppFlavor.currentFlavor, so the log shows which build flavor
        // reached this fallback.
        AppLogger.logError("There is no native ad renderer for the project: ${AppFlavor.currentFlavor}")
        // A new EmptyNativeRenderer is returned rather than throwing, so callers always receive a
        // non-null AdRenderer even when no renderer exists for the flavor.
        return EmptyNativeRenderer()
    }

    /**
     * The body matches unsupportedRendererFallback: it logs the same flavor message and returns a
     * fresh EmptyNativeRenderer.
     */
    fun noNativeRendererFallback(builder: NativeResourcesBuilder): AdRenderer<*> {
        AppLogger.logError("There is no native ad renderer for the project: ${AppFlavor.currentFlavor}")
        // Each call returns its own EmptyNativeRenderer instance, so callers never share one
        // renderer object between them.
        return EmptyNativeRenderer()
    }
}
