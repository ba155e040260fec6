/*
 * Copies configured native-ad resource ids and styles into a NativeResourcesBuilder. It resolves
 * the icon corner radius and two strings through the Context, turns on the ad badge and the feed
 * label, and can also make the backgrounds transparent.
 */
package ads.nativead

import android.content.Context
import android.graphics.Color
import ads.config.NativeAdResources
import app.ads2.NativeResourcesBuilder

class DefaultElementRenderer: AdFactory<NativeResourcesBuilder>() {
    override fun create(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean
    ): NativeResourcesBuilder {

        // Dimension and string resources are resolved here, at build time. The builder therefore
        // holds the pixel value from getDimension and the finished text, not resource ids. Both
        // show flags are set to true whatever the arguments are.
        val tableBuilder = NativeResourcesBuilder()
            .contentFrameId(resources.contentFrameId)
            .rootId(resources.rootId)
            .iconId(resources.iconId)
            .iconCornerRadius(
                context.resources.getDimension(resources.iconCornerRadius)
            )
            .titleId(resources.titleId)
            .subtitleId(resources.subtitleId)
            .tinyTextStyle(resources.tinyTextStyle)
            .subtitleText(
                context.getString(resources.subtitleText)
            )
            .bodyTextId(resources.bodyTextId)
            .ratingInfoId(resources.ratingInfoId)
            .darkGreyTextStyle(resources.darkGreyTextStyle)
            .callToActionButtonId(resources.callToActionButtonId)
            .inlineLayout(resources.inlineLayout)
            .brandIconRes(resources.brandIconRes)
            .largeTitleStyle(resources.largeTitleStyle)
            .privacyIconId(resources.privacyIconId)
            .feedAdsLabel(context.getString(resources.feedAdsLabel))
            .bodyStyle(resources.bodyStyle)
            .setShowAdBadge(true)
            .setShowFeedLabel(true)

        // Background and overlay colours turn transparent together. Otherwise neither is set, and
        // the builder keeps the colours it already has.
        if (isNeedTransparentBackground) {
            tableBuilder.setBackgroundColor(Color.TRANSPARENT)
            tableBuilder.setOverlayBackgroundColor(Color.TRANSPARENT)
        }
        return tableBuilder
    }
}
