/*
 * Chooses the layout and the root id from the scroll, double-native and fullscreen flags set on
 * NativeRendererBuilder. It registers them with the view ids, including the rating bar, in the
 * resource builder, then creates the matching renderer. provideNativeAdLayout and
 * provideRootLayout check the flags in the same order, so the root id always belongs to the chosen
 * layout. Unlike the fixed provider, the unbuilt resource builder is passed to the renderer.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.miteza

import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.native_ad.NativeRendererBuilder
import content.kind.ContentKind
import render.AdRenderer
import applovinres.LayoutIds
import applovinres.ViewIds

public class ApplovinNativeRendererBuilder: NativeRendererBuilder() {

    override fun buildInternal(nativeResourceBuilder: NativeResourcesBuilder): AdRenderer<*> {

        nativeResourceBuilder.setLayoutId(provideNativeAdLayout())
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_ROOT_VIEW", provideRootLayout())
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_TITLE_VIEW", ViewIds.TITLE_VIEW)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_BODY_VIEW", ViewIds.BODY_VIEW)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW", ViewIds.ADVERTISER_TEXT_VIEW)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_ICON_IMAGE_VIEW", ViewIds.ICON_IMAGE_VIEW)
        nativeResourceBuilder.putId("EXTRA_MEDIA_CONTENT_VIEW", ViewIds.MEDIA_CONTENT_VIEW)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_CTA_VIEW", ViewIds.CTA_VIEW)
        nativeResourceBuilder.putId("EXTRA_OPTIONS_VIEW", ViewIds.OPTIONS_VIEW)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_RATING_BAR_VIEW", ViewIds.RATING_BAR_VIEW)

        // Vertical scroll without double native gives the feed renderer. Every other case gives
        // ApplovinNativeRenderer with the flags passed through.
        return if (isVerticalScrollEnabled && !isDoubleNativeEnabled) {
            ApplovinNativeRendererNewFeed(nativeResourceBuilder, isFullscreenEnabled)
        } else {
            // needResizeCTA is false only for the ContentKind.N1 fullscreen type, whose root also
            // comes from fullscreenLayout.
            ApplovinNativeRenderer(
                nativeResourceBuilder,
                isDoubleNativeEnabled,
                isFullscreenEnabled,
                isBlurEnabled,
                needResizeCTA = fullscreenLayoutType != ContentKind.N1,
            )
        }
    }

    /**
     * ContentKind.N1 gets its own fullscreen root; every other fullscreen type shares
     * FULLSCREEN_ROOT.
     */
    private fun fullscreenLayout() = when(fullscreenLayoutType) {
        ContentKind.N1 -> LayoutIds.FULLSCREEN_ROOT_KIND_1
        else -> LayoutIds.FULLSCREEN_ROOT
    }

    /**
     * The first matching flag wins. Fullscreen is ignored while vertical scroll is on, and
     * fullscreen together with double native, without vertical scroll, gives the fullscreen
     * layout.
     */
    private fun provideNativeAdLayout(): Int =
        if (isVerticalScrollEnabled && isDoubleNativeEnabled) {
            LayoutIds.VERTICAL_DOUBLE_NATIVE_LAYOUT
        } else if (isVerticalScrollEnabled) {
            LayoutIds.VERTICAL_NATIVE_LAYOUT
        } else if (isFullscreenEnabled) {
            LayoutIds.FULLSCREEN_NATIVE_LAYOUT
        } else if (isDoubleNativeEnabled) {
            LayoutIds.DOUBLE_NATIVE_LAYOUT
        } else {
            LayoutIds.NATIVE_LAYOUT
        }

    /**
     * Checks the flags in the same order as provideNativeAdLayout, so each root id comes from the
     * layout chosen there.
     */
    private fun provideRootLayout(): Int {
        val root_layout_id = if (isVerticalScrollEnabled && isDoubleNativeEnabled) {
            LayoutIds.VERTICAL_DOUBLE_ROOT
        } else if (isVerticalScrollEnabled) {
            LayoutIds.VERTICAL_ROOT
        } else if (isFullscreenEnabled) {
            fullscreenLayout()
        } else if (isDoubleNativeEnabled) {
            LayoutIds.DOUBLE_ROOT
        } else {
            LayoutIds.ROOT
        }
        return root_layout_id
    }
}
