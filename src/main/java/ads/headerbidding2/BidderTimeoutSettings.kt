package ads.headerbidding2

import ads.config.FeatureRegistry
import ads.config.NativeAdResources
import lazyvalues.LazyValues

/**
 * Six bid timeouts taken from the native ad resources in config. Each getter reads one field.
 */
class BidderTimeoutSettings {
    /**
     * loadSettings runs through LazyValues, so config is not read at construction.
     */
    private val settings = LazyValues.create { loadSettings() }

    private val currentSettings: NativeAdResources
        get() = settings.value

    private fun loadSettings(): NativeAdResources = FeatureRegistry.config.getNativeAdResources()

    fun getFirstBidTimeoutMillis(): Long = currentSettings.getSessionTimeoutMillis()

    fun getSecondBidTimeoutMillis(): Long = currentSettings.getLongDelayMillis()

    fun getThirdBidTimeoutMillis(): Long = currentSettings.getOverlayDelayMillis()

    fun getFourthBidTimeoutMillis(): Long = currentSettings.getAutoHideMillis()

    fun getFifthBidTimeoutMillis(): Long = currentSettings.getFirstDelayMillis()

    fun getSixthBidTimeoutMillis(): Long = currentSettings.getHintDelayMillis()
}
