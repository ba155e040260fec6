/*
 * Builds on NativeBaseBuilder's setup, then replaces the title, tiny, subtitle and secondary text
 * styles with values from DefaultNativeAdResources. It always sets the background to transparent.
 * The alpha is set to zero only by the parent, and only when isNeedTransparentBackground is true.
 */
package app.ads.nativead

import android.content.Context
import android.graphics.Color
import app.ads2.NativeResourcesBuilder
import ads.config.DefaultNativeAdResources
import ads.config.NativeAdResources

open class NativeTransparentVastPrebidBuilder : NativeBaseBuilder() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): NativeResourcesBuilder = with(super.build(context, resources, isHintOverlayEnabled, isNeedTransparentBackground)) {
        setTitleStyle(DefaultNativeAdResources.smallSecondaryStyle)
        setTinyTextStyle(DefaultNativeAdResources.boldSubtitleStyle)
        setSubtitleStyle(DefaultNativeAdResources.whiteSubtitleStyle)
        setSecondaryTextStyle(DefaultNativeAdResources.secondaryTextStyle)
        // This runs whatever the flag is, so the white background from the parent is always
        // replaced. The alpha is left as the parent set it.
        setBackgroundColor(Color.TRANSPARENT)
        this
    }
}
