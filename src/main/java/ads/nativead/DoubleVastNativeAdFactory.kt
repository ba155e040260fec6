/*
 * Builds a NativeResourcesBuilder for the double-VAST native ad layout by copying view IDs, styles
 * and icons from NativeAdResources and resolving text and dimension resources through the given
 * context. The configured builder itself is returned, leaving any further steps to the caller.
 */
package ads.nativead

import android.content.Context

import app.ads2.NativeResourcesBuilder

import ads.config.NativeAdResources

import com.gnext.x.R

class DoubleVastNativeAdFactory : AdFactory<NativeResourcesBuilder>() {
    override fun create(context: Context, resources: NativeAdResources, isHintOverlayEnabled: Boolean, isNeedTransparentBackground: Boolean): NativeResourcesBuilder {
        // The header reuses the feed ad label, whiteDimStyle and brandIconRes instead of separate
        // header resources; string and dimension lookups run here, so a missing resource ID throws
        // Resources.NotFoundException during create.
        return NativeResourcesBuilder()
                .contentFrameId(resources.contentFrameId)
                .rootId(resources.rootId)
                .privacyIconId(resources.privacyIconId)
                .iconId(resources.iconId)
                .iconCornerRadius(context.resources.getDimension(resources.iconCornerRadius))
                .titleId(resources.titleId)
                .subtitleId(resources.subtitleId)
                .tinyTextStyle(resources.tinyTextStyle)
                .bodyTextId(resources.bodyTextId)
                .ratingInfoId(resources.ratingInfoId)
                .darkGreyTextStyle(resources.darkGreyTextStyle)
                .callToActionButtonId(resources.callToActionButtonId)
                .largeTitleStyle(resources.largeTitleStyle)
                .whiteDimStyle(resources.whiteDimStyle)
                .bodyStyle(resources.bodyStyle)
                .brandIconRes(resources.brandIconRes)
                .adLabelText(context.getString(resources.feedAdsLabel))
                .subtitleText(context.getString(resources.subtitleText))
                .headerId(resources.headerId)
                .headerText(context.getString(resources.feedAdsLabel))
                .headerTextStyle(resources.whiteDimStyle)
                .headerIconRes(resources.brandIconRes)
                .headerAvatarId(resources.avatarId)
                .layoutRes(R.layout.rich_media_native_ad_double_vast)
                .doubleVast(true).apply {
                    // Clear both background colors so the ad is drawn over the host content
                    if (isNeedTransparentBackground) {
                        // A color int of 0 has zero alpha, so both backgrounds become fully
                        // transparent; when the flag is false, neither color setter is called.
                        backgroundColor(0)
                        containerBackgroundColor(0)
                    }
                }
    }
}
