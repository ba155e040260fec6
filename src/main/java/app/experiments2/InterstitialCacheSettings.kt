/*
 * Configures interstitial caching under the ads options, for a given experiment name or the
 * default one; timeouts, cooldown and start delay are milliseconds, lifetime is minutes, and
 * caching defaults to off.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import java.util.concurrent.TimeUnit
import mobi.garlavel.app.settings.entities.ExperimentSettings

class InterstitialCacheSettings(name: String = ExperimentNames.interstitialCache()) :
    ExperimentSettings(name, options = ExperimentSettings.adsOptions()) {

    private companion object {
        /**
         * Five seconds, that is 5000 ms, used as the loader time default.
         */
        private val defaultLoadTimeoutMs = TimeUnit.SECONDS.toMillis(5)
        /**
         * Five minutes, that is 300000 ms, used as the cooldown default.
         */
        private val defaultCoolDownMs = TimeUnit.MINUTES.toMillis(5)
    }

    val adUnit: String by parameter("ad_unit", default = "")
    val loadTimeout: Long by parameter("interstitial_loader_time", default = defaultLoadTimeoutMs)
    val coolDownPeriod: Long by parameter("cooldown_period", default = defaultCoolDownMs)
    val isCacheEnabled: Boolean by parameter("cache_enabled", default = false)
    val isOnlyCashedEnabled: Boolean by parameter("show_only_cached_interstitial", false)
    val interval: Long by parameter("interval", 1L)
    val lifetimeMin: Long by parameter("lifetime_min", 240L)
    /**
     * Defaults to 30000 ms, that is 30 seconds.
     */
    val timeToStartCacheMs: Long by parameter("time_to_start_cache_ms", 30000L)

    val isNotVariantA get() = !isVariantA()
}
