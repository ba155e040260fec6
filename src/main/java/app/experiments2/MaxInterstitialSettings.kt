/*
 * Experiment settings for interstitial ads: ad unit and SDK key, load timeout, cooldown, caching
 * switches, interval, lifetime and cache start delay. Each property is a named parameter with a
 * fallback default, and isNotVariantA inverts the variant flag.
 */
package app.experiments2

import java.util.concurrent.TimeUnit

import mobi.garlavel.app.settings.entities.Experiment

class MaxInterstitialSettings : Experiment(
    tag = "2022_10_21_max_interstitials_on_start_v2_android",
    defaultIsVariantA = Experiment.defaultVariant()
) {

    val maxAdUnit by parameter("max_ad_unit", "")
    val maxSdkKey by parameter("max_sdk_key", "")
    val loadTimeout: Long by parameter("interstitial_loader_time", defaultLoadTimeout)
    val coolDownPeriod: Long by parameter("cooldown_period", defaultCoolDownPeriod)
    val isCacheEnabled by parameter("cache_enabled", false)
    val isOnlyCashedEnabled by parameter("show_only_cached_interstitial", false)
    val interval by parameter("interval", 1L)
    val lifetimeMin by parameter("lifetime_min", 240L)
    /**
     * The default of 30000 ms is 30 seconds.
     */
    val timeToStartCacheMs by parameter("time_to_start_cache_ms", 30000L)

    val isNotVariantA
        get() = !isVariantA

    companion object {
        /**
         * 15 seconds becomes 15,000 ms; the cooldown below is 5 minutes, or 300,000 ms.
         */
        private val defaultLoadTimeout: Long = TimeUnit.SECONDS.toMillis(15L)
        private val defaultCoolDownPeriod = TimeUnit.MINUTES.toMillis(5L)
    }
}
