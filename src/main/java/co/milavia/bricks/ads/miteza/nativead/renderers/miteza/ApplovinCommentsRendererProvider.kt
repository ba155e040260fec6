/*
 * Fills a native resource builder with one fixed AppLovin layout and with view ids stored under
 * named keys, then picks a renderer from the flags. All ids are stored before build() is called,
 * because both renderer branches receive the built result. Blur has an effect only in the second
 * branch.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.miteza

import app.ads2.NativeResourcesBuilder
import render.AdRenderer
import applovinres.LayoutIds
import applovinres.ViewIds

object ApplovinCommentsRendererProvider {

    fun provideRenderer(
        nativeResourceBuilder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean,
        isFullscreenEnabled: Boolean,
        isBlurEnabled: Boolean,
    ): AdRenderer<*> {

        val root_layout_id = LayoutIds.ROOT_VIEW_ID
        val applovinTitleViewId = ViewIds.TITLE_VIEW
        val applovinBodyViewId = ViewIds.BODY_VIEW
        val applovinAdvertiserTextViewId = ViewIds.ADVERTISER_TEXT_VIEW
        val applovinIconImageViewId = ViewIds.ICON_IMAGE_VIEW
        val applovinMediaContentViewId = ViewIds.MEDIA_CONTENT_VIEW
        val applovinOptionsViewId = ViewIds.OPTIONS_VIEW
        val applovinCallToActionButtonViewId = ViewIds.CTA_VIEW

        nativeResourceBuilder.setLayoutId(LayoutIds.NATIVE_AD_LAYOUT)
        // These keys and ids match the ones ApplovinNativeRendererBuilder registers, except that
        // this list has no EXTRA_APPLOVIN_RATING_BAR_VIEW entry. This provider also always uses
        // the same layout, whatever the flags are.
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_ROOT_VIEW", root_layout_id)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_TITLE_VIEW", applovinTitleViewId)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_BODY_VIEW", applovinBodyViewId)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW", applovinAdvertiserTextViewId)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_ICON_IMAGE_VIEW", applovinIconImageViewId)
        nativeResourceBuilder.putId("EXTRA_MEDIA_CONTENT_VIEW", applovinMediaContentViewId)
        nativeResourceBuilder.putId("EXTRA_OPTIONS_VIEW", applovinOptionsViewId)
        nativeResourceBuilder.putId("EXTRA_APPLOVIN_CTA_VIEW", applovinCallToActionButtonViewId)

        // Vertical scroll without double native gives the feed renderer, which takes only the
        // fullscreen flag. Every other combination goes to ApplovinNativeRenderer. For example,
        // vertical scroll plus double native, or neither flag, gives ApplovinNativeRenderer with
        // the double-native, fullscreen and blur flags passed through.
        return if (isVerticalScrollEnabled && !isDoubleNativeEnabled) {
            ApplovinNativeRendererNewFeed(nativeResourceBuilder.build(), isFullscreenEnabled)
        } else {
            ApplovinNativeRenderer(
                nativeResourceBuilder.build(),
                isDoubleNativeEnabled,
                isFullscreenEnabled,
                isBlurEnabled,
            )
        }
    }
}
