package app.ads.nativead

import android.content.Context
import ads.config.NativeAdResources

/**
 * Builds the resources one kind of native ad is drawn with, from the app's native ad resources:
 * with the hint overlay or without, on the ad's own background or a transparent one.
 */
abstract class NativeAdBuilder<T> {
    abstract fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): T
}
