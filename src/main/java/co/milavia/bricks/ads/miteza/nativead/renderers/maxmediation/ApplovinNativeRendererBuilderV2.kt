/*
 * Fills a native resources builder with a layout, a main view id and Applovin view-id extras
 * picked from the display flags, then returns one of two Applovin renderers. The layout and
 * root-view helpers test the flags in the same order, so both always come from the same case.
 * Unlike the comments and replies providers, it passes the builder itself rather than a built
 * result, and adds options, ad container and rating bar extras.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.maxmediation

import app.ads2.NativeResourcesBuilder
import co.`milavia`.bricks.ads.native_ad.NativeRendererBuilder
import content.kind.ContentKind
import render.AdRenderer
import res.LayoutIds
import res.ViewIds

class ApplovinNativeRendererBuilderV2 : NativeRendererBuilder() {
    override fun buildInternal(nativeResourceBuilder: NativeResourcesBuilder): AdRenderer<*> {
        nativeResourceBuilder.apply {
            setLayout(provideNativeAdLayout())
            setMainViewId(ViewIds.mainView)
            putExtra("EXTRA_APPLOVIN_ROOT_VIEW", provideRootLayout())
            putExtra("EXTRA_APPLOVIN_TITLE_VIEW", ViewIds.titleView)
            putExtra("EXTRA_APPLOVIN_BODY_VIEW", ViewIds.bodyView)
            putExtra("EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW", ViewIds.advertiserView)
            putExtra("EXTRA_APPLOVIN_ICON_IMAGE_VIEW", ViewIds.iconView)
            putExtra("EXTRA_MEDIA_CONTENT_VIEW", ViewIds.mediaView)
            putExtra("EXTRA_OPTIONS_VIEW", ViewIds.optionsView)
            putExtra("EXTRA_APPLOVIN_CTA_VIEW", ViewIds.ctaView)
            putExtra("EXTRA_APPLOVIN_AD_CONTAINER", ViewIds.adContainer)
            putExtra("EXTRA_APPLOVIN_RATING_BAR_VIEW", ViewIds.ratingBar)
        }

        // Any combination other than vertical scroll without double native goes to
        // ApplovinNativeRendererV2, whose fifth argument is true for every fullscreen layout type
        // except KIND_1 and whose last argument repeats isFullscreenEnabled.
        return if (isVerticalScrollEnabled && !isDoubleNativeEnabled) {
            ApplovinNativeRendererV2NewFeed(nativeResourceBuilder, isFullscreenEnabled)
        } else {
            ApplovinNativeRendererV2(
                nativeResourceBuilder,
                isDoubleNativeEnabled,
                isFullscreenEnabled,
                isBlurEnabled,
                fullscreenLayoutType != ContentKind.KIND_1,
                isFullscreenEnabled,
            )
        }
    }

    /**
     * KIND_1 maps to the primary fullscreen layout; any other type gets the default one.
     */
    private fun fullscreenLayout(): Int =
        when (fullscreenLayoutType) {
            ContentKind.KIND_1 -> LayoutIds.fullscreenLayoutPrimary
            else -> LayoutIds.fullscreenLayoutDefault
        }

    private fun provideNativeAdLayout(): Int =
        when {
            isVerticalScrollEnabled && isDoubleNativeEnabled -> LayoutIds.verticalDoubleLayout
            isVerticalScrollEnabled -> LayoutIds.verticalLayout
            isFullscreenEnabled -> LayoutIds.fullscreenNativeLayout
            isDoubleNativeEnabled -> LayoutIds.doubleLayout
            else -> LayoutIds.plainLayout
        }

    private fun provideRootLayout(): Int =
        when {
            isVerticalScrollEnabled && isDoubleNativeEnabled -> LayoutIds.verticalDoubleRootLayout
            isVerticalScrollEnabled -> LayoutIds.verticalRootLayout
            isFullscreenEnabled -> fullscreenLayout()
            isDoubleNativeEnabled -> LayoutIds.doubleRootLayout
            else -> LayoutIds.plainRootLayout
        }
}
