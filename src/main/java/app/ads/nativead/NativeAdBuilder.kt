package app.ads.nativead

import android.content.Context
import ads.config.NativeAdResources

/**
 * Turns the app's native ad resources into the parameters of one native ad layout. The hint
 * overlay and the transparent background are chosen by the screen that shows the ad.
 */
abstract class NativeAdBuilder<T> {

    abstract fun build(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean,
        isNeedTransparentBackground: Boolean,
    ): T
}
