/*
 * Fills a NativeResourcesBuilder for the light native ad using the inline layout from the
 * resources. Ids, styles and strings are resolved through the Context. Compared with
 * NativeBaseBuilder, it also derives a style from the black colour, sets the top controls id and
 * turns the body on. The title text is the feed ads label string.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Color
import app.ads2.NativeResourcesBuilder
import ads.config.NativeAdResources

class NativeLightBuilder : NativeAdBuilder<NativeResourcesBuilder>() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): NativeResourcesBuilder = with(NativeResourcesBuilder()) {
        setContentFrameId(resources.contentFrameId)
        setRootId(resources.rootId)
        setIconId(resources.iconId)
        // getDimension gives pixels scaled by density; for example, 12dp at density 3.0 becomes
        // 36f.
        setIconCornerRadius(context.resources.getDimension(resources.iconCornerRadius))
        setTitleId(resources.titleId)
        setSubtitleId(resources.subtitleId)
        setTinyTextStyle(resources.tinyTextStyle)
        setSubtitleText(context.getString(resources.subtitleText))
        setRatingInfoId(resources.ratingInfoId)
        setDarkGreyTextStyle(resources.darkGreyTextStyle)
        setCallToActionButtonId(resources.callToActionButtonId)
        setLayoutId(resources.inlineLayout)
        // The resolved black colour int is passed here, separately from the white background set
        // later.
        setStyleFromBackground(context.getColor(resources.blackColor))
        setBrandLogo(resources.brandIconRes)
        setPrivacyIconId(resources.privacyIconId)
        setTopControlsId(resources.topControlsId)
        setBodyTextId(resources.bodyTextId)
        // White is set first; the transparency check below may replace it.
        setBackgroundColor(context.getColor(resources.whiteColor))
        setTitleStyle(resources.largeTitleStyle)
        setTitleText(context.getString(resources.feedAdsLabel))
        setSecondaryTextStyle(resources.bodyStyle)
        // The body is shown explicitly, unlike NativeInHouseVastBuilder, which hides it.
        setShowBody(true)
        if (isNeedTransparentBackground) {
            setBackgroundColor(Color.TRANSPARENT)
            setAlpha(0)
        }
        this
    }
}
