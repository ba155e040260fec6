/*
 * Builds ImageParams for the flex native ad format. The layout comes from the resources'
 * inHouseVastLayout and is passed to the constructor. Each other value is either a raw id or style
 * from NativeAdResources, or a string, colour or dimension that the Context resolves. The motion
 * layout, overlay, CTA, hint and video-icon parts are wired here. NativeFlexVariantBuilder calls
 * this build first and then replaces the fullscreen layout, some text styles, the icon style and
 * the stroke button background.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Color
import app.ads2.ImageParams
import ads.config.NativeAdResources

open class NativeFlexBuilder : NativeAdBuilder<ImageParams>() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): ImageParams {
        // The layout id is a constructor argument, unlike the NativeResourcesBuilder builders,
        // which use setLayoutId.
        return with(ImageParams(layoutId = resources.inHouseVastLayout)) {
            setHeaderId(resources.headerId)
            setFeedAdsLabel(context.getString(resources.feedAdsLabel))
            setLogoId(resources.logoId)
            setBrandIconRes(resources.brandIconRes)
            setAvatarId(resources.avatarId)
            setRootId(resources.rootId)
            setPrivacyIconId(resources.privacyIconId)
            setIconId(resources.iconId)
            setBrandLogo(resources.brandLogo)
            // The corner radius is a density-scaled pixel float from getDimension, not the raw
            // resource id.
            setIconCornerRadius(context.resources.getDimension(resources.iconCornerRadius))
            setTitleId(resources.titleId)
            // The general text style is set to the bold white style; the variant builder replaces
            // it later.
            setTextStyle(resources.boldWhiteStyle)
            setTitleText(context.getString(resources.titleText))
            setSubtitleId(resources.subtitleId)
            setTinyTextStyle(resources.tinyTextStyle)
            setSubtitleText(context.getString(resources.subtitleText))
            setBodyTextId(resources.bodyTextId)
            setSmallStyle(resources.smallCaptionStyle)
            setVastMotionLayoutId(resources.vastMotionLayoutId)
            setOverlayGroupId(resources.overlayGroupId)
            setBackgroundOverlayId(resources.backgroundOverlayId)
            setOverlayBackgroundColor(context.getColor(resources.overlayBackgroundColor))
            setBrownTitleStyle(resources.brownTitleStyle)
            setOverlayCtaId(resources.overlayCtaId)
            setYellowButtonBackground(resources.yellowButtonBackground)
            setAdCtaText(context.getString(resources.adCtaText))
            setOverlayHintId(resources.overlayHintId)
            // The swipe icon, yellow text style and hint text are set only when the hint overlay
            // is enabled. When it is off, they keep the ImageParams defaults.
            if (isHintOverlayEnabled) {
                setSwipeIcon(resources.swipeIcon)
                setYellowTextStyle(resources.yellowTextStyle)
                setHintText(context.getString(resources.hintText))
            }
            setVideoIcon(resources.videoIcon)
            setRatingInfoId(resources.ratingInfoId)
            setDarkGreyTextStyle(resources.darkGreyTextStyle)
            setCallToActionButtonId(resources.callToActionButtonId)
            setIconStyle(resources.iconStyle)
            setStrokeButtonBackground(resources.strokeButtonBackground)
            setCallToActionText(context.getString(resources.callToActionText))
            // This comes last so the transparent colour and zero alpha are the final values for a
            // transparent request.
            if (isNeedTransparentBackground) {
                setBackgroundColor(Color.TRANSPARENT)
                setAlpha(0)
            }
            this
        }
    }
}
