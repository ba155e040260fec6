/*
 * Builds the in-house VAST native ad builder: it starts from the builder that BaseNativeBuilder
 * creates from the same arguments, then overrides its layout, brand icon, labels, header and
 * padding, and hides the close button.
 */
package app.nativead.renderer

import android.content.Context
import app.ads2.NativeResourcesBuilder
import ads.config.NativeAdResources
import com.gnext.x.R

class InHouseVastRenderer : NativeRenderer<NativeResourcesBuilder>() {
    /**
     * The ad label and the header text both come from the same feedAdsLabel string, and the
     * padding is set to zero.
     */
    override fun create(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean
    ): NativeResourcesBuilder = BaseNativeBuilder().create(context, resources, isHintOverlayEnabled, isNeedTransparentBackground)
        .layout(R.layout.native_ad_in_house_vast)
        .icon(resources.brandIconRes)
        .adLabel(context.getString(resources.feedAdsLabel))
        .subtitle(context.getString(resources.subtitleText))
        .padding(0).headerId(resources.headerId)
        .headerText(context.getString(resources.feedAdsLabel))
        .headerTextStyle(resources.whiteDimStyle)
        .headerIcon(resources.brandIconRes)
        .headerAvatar(resources.avatarId)
        .showCloseButton(false)
}
