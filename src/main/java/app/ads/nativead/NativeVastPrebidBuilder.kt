/*
 * Fills a NativeResourcesBuilder for the VAST prebid native ad. It uses the fixed
 * native_ad_vast_prebid layout and ids, styles, strings and colours from NativeAdResources. The
 * overlay group, background overlay, overlay CTA and hint parts are wired here; the hint parts
 * only when the hint overlay is enabled. NativeFullscreenVastPrebidBuilder calls this build first.
 * It then replaces the layout, the title, tiny, subtitle and secondary text styles, and the stroke
 * button background.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Color
import app.ads2.NativeResourcesBuilder
import ads.config.NativeAdResources
import com.gnext.x.R

open class NativeVastPrebidBuilder : NativeAdBuilder<NativeResourcesBuilder>() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): NativeResourcesBuilder = with(NativeResourcesBuilder().setLayoutId(R.layout.native_ad_vast_prebid)) {
        setHeaderId(resources.headerId)
        setFeedAdsLabel(context.getString(resources.feedAdsLabel))
        setLogoId(resources.logoId)
        setBrandIconRes(resources.brandIconRes)
        setAvatarId(resources.avatarId)
        setRootId(resources.rootId)
        setPrivacyIconId(resources.privacyIconId)
        setIconId(resources.iconId)
        setBrandLogo(resources.brandLogo)
        setIconCornerRadius(context.resources.getDimension(resources.iconCornerRadius))
        setTitleId(resources.titleId)
        // The subtitle style receives the bold white style and, further down, the title style
        // receives the small caption style.
        setSubtitleStyle(resources.boldWhiteStyle)
        setTitleText(context.getString(resources.titleText))
        setSubtitleId(resources.subtitleId)
        setTinyTextStyle(resources.tinyTextStyle)
        setSubtitleText(context.getString(resources.subtitleText))
        setBodyTextId(resources.bodyTextId)
        setTitleStyle(resources.smallCaptionStyle)
        setOverlayGroupId(resources.overlayGroupId)
        setBackgroundOverlayId(resources.backgroundOverlayId)
        setOverlayBackgroundColor(context.getColor(resources.overlayBackgroundColor))
        setBrownTitleStyle(resources.brownTitleStyle)
        setOverlayCtaId(resources.overlayCtaId)
        setYellowButtonBackground(resources.yellowButtonBackground)
        setAdCtaText(context.getString(resources.adCtaText))
        setOverlayHintId(resources.overlayHintId)
        // When enabled, the swipe icon and hint text are passed to the tap button icon and
        // comments call-to-action setters. When disabled, none of the three are set.
        if (isHintOverlayEnabled) {
            setTapButtonIcon(resources.swipeIcon)
            setYellowTextStyle(resources.yellowTextStyle)
            setCommentsCallToActionText(context.getString(resources.hintText))
        }
        setRatingInfoId(resources.ratingInfoId)
        setDarkGreyTextStyle(resources.darkGreyTextStyle)
        setCallToActionButtonId(resources.callToActionButtonId)
        // The secondary text style is filled from the resources' iconStyle.
        setSecondaryTextStyle(resources.iconStyle)
        setStrokeButtonBackground(resources.strokeButtonBackground)
        setCallToActionText(context.getString(resources.callToActionText))
        // Last step, so a transparent request makes the transparent colour and zero alpha the
        // final values.
        if (isNeedTransparentBackground) {
            setBackgroundColor(Color.TRANSPARENT)
            setAlpha(0)
        }
        this
    }
}
