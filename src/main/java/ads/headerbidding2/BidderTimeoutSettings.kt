/*
 * Exposes six bid timeout values, each read from a field of the nativeAdResources config. All six
 * getters go through the same LazyValues holder, which is created from loadSettings.
 */
package ads.headerbidding2

import ads.config.FeatureRegistry
import ads.config.NativeAdResources
import lazyvalues.LazyValues

class BidderTimeoutSettings {
    /**
     * LazyValues decides when loadSettings runs, and each getter reads through settings.value.
     */
    private val settings = LazyValues.create { loadSettings() }

    private val currentSettings: NativeAdResources
        get() = settings.value

    private fun loadSettings(): NativeAdResources = FeatureRegistry.config.nativeAdResources

    fun getFirstBidTimeoutMillis(): Long = currentSettings.sessionTimeoutMillis

    fun getSecondBidTimeoutMillis(): Long = currentSettings.longDelayMillis

    fun getThirdBidTimeoutMillis(): Long = currentSettings.overlayDelayMillis

    fun getFourthBidTimeoutMillis(): Long = currentSettings.autoHideMillis

    fun getFifthBidTimeoutMillis(): Long = currentSettings.firstDelayMillis

    fun getSixthBidTimeoutMillis(): Long = currentSettings.hintDelayMillis
}
