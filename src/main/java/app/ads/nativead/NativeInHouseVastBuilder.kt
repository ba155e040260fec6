/*
 * Fills a NativeResourcesBuilder for the in-house VAST native ad. It uses a fixed layout from R
 * together with ids, styles and resolved strings from NativeAdResources. The feed ads label string
 * is used both as the title text and as the feed label. The brand icon resource is used as both
 * the brand logo and the brand icon. The body is always hidden.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Color
import app.ads2.NativeResourcesBuilder
import ads.config.NativeAdResources
import com.gnext.x.R

open class NativeInHouseVastBuilder : NativeAdBuilder<NativeResourcesBuilder>() {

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
        // The corner radius is converted from a dimension resource into pixels for the current
        // screen density.
        setIconCornerRadius(context.resources.getDimension(resources.iconCornerRadius))
        setTitleId(resources.titleId)
        setSubtitleId(resources.subtitleId)
        setTinyTextStyle(resources.tinyTextStyle)
        setSubtitleText(context.getString(resources.subtitleText))
        setBodyTextId(resources.bodyTextId)
        setRatingInfoId(resources.ratingInfoId)
        setDarkGreyTextStyle(resources.darkGreyTextStyle)
        setCallToActionButtonId(resources.callToActionButtonId)
        // The layout is fixed to native_ad_in_house_vast, not taken from the resources.
        setLayoutId(R.layout.native_ad_in_house_vast)
        setBrandLogo(resources.brandIconRes)
        setTitleText(context.getString(resources.feedAdsLabel))
        setHeaderId(resources.headerId)
        setFeedAdsLabel(context.getString(resources.feedAdsLabel))
        setLogoId(resources.logoId)
        setBrandIconRes(resources.brandIconRes)
        setAvatarId(resources.avatarId)
        // The body is hidden even though a body text id is set above.
        setIsBodyVisible(false)
        // If transparency is requested, the background is set to transparent and the alpha to zero
        // after all other fields.
        if (isNeedTransparentBackground) {
            setBackgroundColor(Color.TRANSPARENT)
            setAlpha(0)
        }
        this
    }
}
