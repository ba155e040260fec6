/*
 * Fills the given native resources builder with the comments root layout and the view ids for
 * title, body, advertiser, icon, media and call-to-action, then returns one of two Applovin
 * renderers chosen from the display flags. The builder is changed in place through apply, so the
 * layout and extras stay on the caller's object after return.
 */
package co.`milavia`.bricks.ads.miteza.nativead.renderers.maxmediation

import app.ads2.NativeResourcesBuilder
import render.AdRenderer
import res.LayoutIds
import res.ViewIds

object ApplovinMediationCommentsRendererProvider {
    fun provideRenderer(
        nativeResourceBuilder: NativeResourcesBuilder,
        isVerticalScrollEnabled: Boolean,
        isDoubleNativeEnabled: Boolean,
        isFullscreenEnabled: Boolean,
        isBlurEnabled: Boolean,
    ): AdRenderer<*> {
        val rootLayout = LayoutIds.commentsRoot
        val titleId = ViewIds.titleView
        val bodyId = ViewIds.bodyView
        val advertiserId = ViewIds.advertiserView
        val iconId = ViewIds.iconView
        val mediaId = ViewIds.mediaView
        val ctaId = ViewIds.ctaView

        nativeResourceBuilder.apply {
            setLayout(LayoutIds.mainLayout)
            putExtra("EXTRA_APPLOVIN_ROOT_VIEW", rootLayout)
            putExtra("EXTRA_APPLOVIN_TITLE_VIEW", titleId)
            putExtra("EXTRA_APPLOVIN_BODY_VIEW", bodyId)
            putExtra("EXTRA_APPLOVIN_ADVERTISER_TEXT_VIEW", advertiserId)
            putExtra("EXTRA_APPLOVIN_ICON_IMAGE_VIEW", iconId)
            putExtra("EXTRA_MEDIA_CONTENT_VIEW", mediaId)
            putExtra("EXTRA_APPLOVIN_CTA_VIEW", ctaId)
        }

        // Only vertical scroll without double native gets the new-feed renderer; for example
        // vertical and double both on fall to ApplovinNativeRendererV2 with the double flag passed
        // as true.
        return if (isVerticalScrollEnabled && !isDoubleNativeEnabled) {
            ApplovinNativeRendererV2NewFeed(nativeResourceBuilder.build(), isFullscreenEnabled)
        } else {
            ApplovinNativeRendererV2(nativeResourceBuilder.build(), isDoubleNativeEnabled, isFullscreenEnabled, isBlurEnabled)
        }
    }
}
