/*
 * Runs NativeFlexBuilder's build with the same arguments and then replaces six values with fixed
 * ones from DefaultNativeAdResources. These are the fullscreen layout, two text styles, the
 * general text style, the icon style and the stroke button background. These replacements run
 * after the parent has set its values, so they are the final values for these fields, whatever the
 * passed resources hold.
 */
package app.ads.nativead

import android.content.Context
import app.ads2.ImageParams
import ads.config.DefaultNativeAdResources
import ads.config.NativeAdResources

open class NativeFlexVariantBuilder : NativeFlexBuilder() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): ImageParams = with(super.build(context, resources, isHintOverlayEnabled, isNeedTransparentBackground)) {
        setFullscreenLayout(DefaultNativeAdResources.fullscreenLayout)
        setSmallStyle(DefaultNativeAdResources.smallSecondaryStyle)
        setTinyTextStyle(DefaultNativeAdResources.boldSubtitleStyle)
        setTextStyle(DefaultNativeAdResources.whiteSubtitleStyle)
        setIconStyle(DefaultNativeAdResources.prebidVastLayout)
        setStrokeButtonBackground(DefaultNativeAdResources.greyButtonBackground)
        this
    }
}
