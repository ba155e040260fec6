/*
 * Sizes the smart ad cache under the ads options: by default an initial size of 30, a basic size
 * of 5 and an initial load time limit of 120 seconds, with double native ads and duplicate
 * avoidance off.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class SmartCacheExperiment : ExperimentSettings(
    "2023_02_23_smart_cache_android",
    options = ExperimentSettings.adsOptions()
) {
    val initialCacheSize: Long by parameter("initial_cache_size", 30L)
    val basicCacheSize: Long by parameter("basic_cache_size", 5L)
    val isDoubleNativeEnabled: Boolean by parameter("two_native_enabled", false)
    val avoidDuplicateCreatives: Boolean by parameter("avoid_duplicate_creatives", false)
    val initialCacheMaxLoadTimeSec: Long by parameter("time_initial_cache_s", 120L)
    /**
     * Raw string read from the exclude_networks key, empty by default.
     */
    val excludedTiernamesFromDoubleAds: String by parameter("exclude_networks", "")

    val isNotVariantA: Boolean get() = !isVariantA()

    private companion object
}
