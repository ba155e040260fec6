/*
 * Runs NativeInHouseVastBuilder's build unchanged, then replaces only the tiny text style with the
 * bold subtitle style from DefaultNativeAdResources. Because this runs after the parent's call,
 * the passed resources' tinyTextStyle has no effect on the result.
 */
package app.ads.nativead

import android.content.Context
import app.ads2.NativeResourcesBuilder
import ads.config.DefaultNativeAdResources
import ads.config.NativeAdResources

open class NativeInHouseVastVariantBuilder : NativeInHouseVastBuilder() {

    override fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): NativeResourcesBuilder = with(super.build(context, resources, isHintOverlayEnabled, isNeedTransparentBackground)) {
        setTinyTextStyle(DefaultNativeAdResources.boldSubtitleStyle)
        this
    }
}
