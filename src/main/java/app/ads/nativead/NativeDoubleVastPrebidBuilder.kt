/*
 * Builds the setup for the double VAST prebid native ad: a fixed layout from R, plus ids, styles
 * and resolved strings and colours from NativeAdResources. It also wires the overlay group,
 * background overlay, hint and yellow CTA parts. Hint icon, style and text are set only when the
 * hint overlay is enabled. The call-to-action, subtitle and body are always marked visible.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Color
import app.ads2.NativeResourcesBuilder
import ads.config.NativeAdResources
import com.gnext.x.R

class NativeDoubleVastPrebidBuilder : NativeAdBuilder<NativeResourcesBuilder>() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): NativeResourcesBuilder = with(NativeResourcesBuilder().setLayoutId(R.layout.native_ad_double_vast_prebid)) {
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
        setTitleStyle(resources.boldWhiteStyle)
        setTitleText(context.getString(resources.titleText))
        setSubtitleId(resources.subtitleId)
        setTinyTextStyle(resources.tinyTextStyle)
        setSubtitleText(context.getString(resources.subtitleText))
        setBodyTextId(resources.bodyTextId)
        setSmallStyle(resources.smallCaptionStyle)
        setOverlayGroupId(resources.overlayGroupId)
        setBackgroundOverlayId(resources.backgroundOverlayId)
        // getColor resolves the colour resource to an ARGB int using the Context's theme.
        setOverlayBackgroundColor(context.getColor(resources.overlayBackgroundColor))
        setYellowButtonBackground(resources.yellowButtonBackground)
        setAdCtaText(context.getString(resources.adCtaText))
        setOverlayHintId(resources.overlayHintId)
        // When the hint overlay is off, these three values are not set at all. Whatever the
        // builder holds by default is used instead.
        if (isHintOverlayEnabled) {
            setTapButtonIcon(resources.tapButtonIcon)
            setYellowTextStyle(resources.yellowTextStyle)
            setCommentsCallToActionText(context.getString(resources.commentsCallToActionText))
        }
        setRatingInfoId(resources.ratingInfoId)
        setDarkGreyTextStyle(resources.darkGreyTextStyle)
        setCallToActionButtonId(resources.callToActionButtonId)
        setSecondaryTextStyle(resources.secondaryTextStyle)
        setCallToActionText(context.getString(resources.callToActionText))
        // These three visibility flags are forced on, whatever the resources contain.
        setIsCtaVisible(true)
        setIsSubtitleVisible(true)
        setIsBodyVisible(true)
        // Placed last, so a transparent request replaces any background set earlier and sets the
        // alpha to zero.
        if (isNeedTransparentBackground) {
            setBackgroundColor(Color.TRANSPARENT)
            setAlpha(0)
        }
        this
    }
}
