/*
 * Configures interstitial ad loading and caching from experiment parameters. The defaults for load
 * timeout and cooldown are computed once in the companion object, in milliseconds.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperiment
import java.util.concurrent.TimeUnit

class InterstitialCacheExperiment : BaseExperiment(ExperimentNames.names.interstitial()) {

    companion object {
        /**
         * Five minutes converted to milliseconds, 300000, used as the cooldown default.
         */
        private val cooldownPeriod = TimeUnit.MINUTES.toMillis(5L)
        private val defaultLoadTimeout = TimeUnit.SECONDS.toMillis(15L)
    }

    val adUnit by parameter("ad_unit", "")

    /**
     * The key names an app-open loader, yet it supplies this interstitial load timeout; the
     * default is 15000 ms.
     */
    val loadTimeout by parameter("app_open_loader_time", defaultLoadTimeout)

    /**
     * Differs from the companion constant cooldownPeriod only by letter case; that constant is its
     * default.
     */
    val coolDownPeriod by parameter("cooldown_period", cooldownPeriod)

    val isCacheEnabled by parameter("cache_enabled", false)
    val isOnlyCashedEnabled by parameter("show_only_cached_interstitial", false)

    val interval by parameter("interval", 1L)
    val lifetimeMin by parameter("lifetime_min", 240L)

    val timeToStartCacheMs by parameter("time_to_start_cache_ms", 30000L)


    val isNotVariantA: Boolean
        get() = !isVariantA()

}
