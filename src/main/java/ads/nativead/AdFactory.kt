/*
 * Defines a generic factory contract that turns a context and native ad resources into a T.
 */
package ads.nativead

import android.content.Context

import ads.config.NativeAdResources

abstract class AdFactory<T> {
    abstract fun create(context: Context, resources: NativeAdResources, isHintOverlayEnabled:Boolean = true, isNeedTransparentBackground: Boolean) : T

    companion object {

    }
}
