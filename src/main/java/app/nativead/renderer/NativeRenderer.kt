/*
 * Common base for native renderers, each turning a context and ad resources into its own builder
 * type T.
 */
package app.nativead.renderer

import android.content.Context
import ads.config.NativeAdResources

abstract class NativeRenderer<T : Any> {
    /**
     * Overrides inherit the default of true for isHintOverlayEnabled, so a caller that passes only
     * isNeedTransparentBackground by name gets the hint overlay.
     */
    abstract fun create(
        context: Context,
        resources: NativeAdResources,
        isHintOverlayEnabled: Boolean = true,
        isNeedTransparentBackground: Boolean
    ): T

    companion object
}
