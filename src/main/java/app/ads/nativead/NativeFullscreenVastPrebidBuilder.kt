/*
 * Reuses NativeVastPrebidBuilder's full setup, then swaps in the fullscreen layout from R. It also
 * replaces the title, tiny, subtitle and secondary text styles and the stroke button background
 * with DefaultNativeAdResources values. These are applied after the parent's calls, so the passed
 * resources no longer decide these six values.
 */
package app.ads.nativead

import android.content.Context
import app.ads2.NativeResourcesBuilder
import ads.config.DefaultNativeAdResources
import ads.config.NativeAdResources
import com.gnext.x.R

open class NativeFullscreenVastPrebidBuilder : NativeVastPrebidBuilder() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): NativeResourcesBuilder = with(super.build(context, resources, isHintOverlayEnabled, isNeedTransparentBackground)) {
        // This layout replaces native_ad_vast_prebid, which the parent set before filling the
        // other fields.
        setLayoutId(R.layout.fullscreen_vast_prebid)
        setTitleStyle(DefaultNativeAdResources.smallSecondaryStyle)
        setTinyTextStyle(DefaultNativeAdResources.boldSubtitleStyle)
        setSubtitleStyle(DefaultNativeAdResources.whiteSubtitleStyle)
        setSecondaryTextStyle(DefaultNativeAdResources.secondaryTextStyle)
        setStrokeButtonBackground(DefaultNativeAdResources.greyButtonBackground)
        this
    }
}
