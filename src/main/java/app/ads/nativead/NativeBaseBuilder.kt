/*
 * Fills a NativeResourcesBuilder with view ids, text styles, strings, colours and a corner radius
 * taken from the given NativeAdResources, turning resource ids into values through the Context. It
 * uses the layout given by the resources' inlineLayout. The title text is the feed ads label
 * string. Subclasses such as NativeTransparentVastPrebidBuilder call this build first and then
 * replace some styles.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Color
import app.ads2.NativeResourcesBuilder
import ads.config.NativeAdResources

open class NativeBaseBuilder : NativeAdBuilder<NativeResourcesBuilder>() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): NativeResourcesBuilder = with(NativeResourcesBuilder()) {
        setContentFrameId(resources.contentFrameId)
        setRootId(resources.rootId)
        setPrivacyIconId(resources.privacyIconId)
        setIconId(resources.iconId)
        // getDimension returns pixels as a float, scaled for screen density; for example, 8dp on a
        // density 2.0 screen gives 16f.
        setIconCornerRadius(context.resources.getDimension(resources.iconCornerRadius))
        setTitleId(resources.titleId)
        setSubtitleId(resources.subtitleId)
        setTinyTextStyle(resources.tinyTextStyle)
        setSubtitleText(context.getString(resources.subtitleText))
        setBodyTextId(resources.bodyTextId)
        setRatingInfoId(resources.ratingInfoId)
        setDarkGreyTextStyle(resources.darkGreyTextStyle)
        setCallToActionButtonId(resources.callToActionButtonId)
        setLayoutId(resources.inlineLayout)
        // This white background is set before the transparency check, so a transparent request is
        // the last background value set.
        setBackgroundColor(context.getColor(resources.whiteColor))
        setBrandLogo(resources.brandIconRes)
        setTitleStyle(resources.largeTitleStyle)
        setSubtitleStyle(resources.subtitleStyle)
        setTitleText(context.getString(resources.feedAdsLabel))
        setSecondaryTextStyle(resources.bodyStyle)
        // When transparency is requested, the background colour is made transparent and the alpha
        // is set to zero together.
        if (isNeedTransparentBackground) {
            setBackgroundColor(Color.TRANSPARENT)
            setAlpha(0)
        }
        this
    }
}
