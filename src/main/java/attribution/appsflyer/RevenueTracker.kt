/*
 * Accumulates ad revenue while the remote revenue config is enabled, persisting the running total
 * in Preferences as a float. Once the total reaches the configured threshold, it is logged as one
 * af_purchase event in USD through AppsFlyerProxy and reset to zero. Preferences and the proxy are
 * fetched lazily on first use.
 */
package attribution.appsflyer

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import prefs.Preferences
import dagger.Lazy
import timber.log.Timber
import java.math.BigDecimal

class RevenueTracker(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val prefs: Lazy<Preferences>,
    private val appsFlyerProxy: Lazy<AppsFlyerProxy>
) {

    /**
     * Read from config on each access, so a changed threshold applies to the next revenue.
     */
    private val revenueThreshold: BigDecimal
        get() = BigDecimal(appFeaturesHelper.getRevenueConfig().getRevenueThreshold().toString())

    private val isEnabled: Boolean
        get() = appFeaturesHelper.getRevenueConfig().isEnabled()

    // Double.MIN_VALUE marks a value not yet loaded from prefs
    private var totalRevenue = BigDecimal(Double.MIN_VALUE)

    /**
     * Loads from prefs only while the sentinel is in place; after any save, including a reset to
     * zero, the cached value is used.
     */
    private fun getTotalRevenue(): BigDecimal {
        if (totalRevenue == BigDecimal(Double.MIN_VALUE)) {
            totalRevenue =
                BigDecimal(prefs.get().getFloat(APPS_FLYER_REVENUE_PREFS_KEY, 0f).toString())
        }
        return totalRevenue
    }

    fun onAdRevenue(adRevenue: Double) {
        if (!isEnabled) {
            return
        }
        logDebug("Handle new revenue: $adRevenue, currentRevenue: ${getTotalRevenue()}")
        saveRevenue(getTotalRevenue().add(BigDecimal(adRevenue)))
        logDebug("New revenue: ${getTotalRevenue()}")
        // Example: with threshold 0.5 and a stored 0.3, new revenue of 0.25 gives 0.55, which logs
        // af_purchase with 0.55 and resets the total to 0.
        if (getTotalRevenue() >= revenueThreshold) {
            logDebug("Track revenue: ${getTotalRevenue()} and clear")
            trackPurchase()
            resetRevenue()
        }
    }

    private fun trackPurchase() {
        val eventValues = mapOf(
            "af_revenue" to getTotalRevenue().toDouble(),
            "af_currency" to USD
        )
        appsFlyerProxy.get().logEvent("af_purchase", eventValues)
    }

    /**
     * Prefs hold a Float, so the total reloaded after a restart can differ slightly from the
     * in-memory BigDecimal.
     */
    private fun saveRevenue(revenue: BigDecimal) {
        prefs.get().putFloat(APPS_FLYER_REVENUE_PREFS_KEY, revenue.toFloat())
        totalRevenue = revenue
    }

    private fun resetRevenue() {
        saveRevenue(BigDecimal(0.0))
    }

    private fun logDebug(message: String) {
        Timber.tag("AppsFlyerRevenueTag").d(message)
    }

    companion object {
        private const val USD = "USD"
        private const val APPS_FLYER_REVENUE_PREFS_KEY = "APPS_FLYER_REVENUE_PREFS_KEY"
    }
}
