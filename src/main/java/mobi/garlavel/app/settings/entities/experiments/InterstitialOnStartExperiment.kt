/*
 * Interstitial-on-start experiment over four variants, with loader, cache and timing settings read
 * through parameter. B, C and D all enable it. D also turns on showOnWarmStart and C turns on
 * showWithExpiredSession, while B turns on neither flag.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class InterstitialOnStartExperiment :
    GarlaVelExperiment(
        AdsExperimentNames.INTERSTITIAL_ON_START,
        allPossibleVariants = GarlaVelExperiment.A_B_C_D
    ) {
    val getInterstitialMopubId: String by parameter("interstitial_mopub_id", "")
    val isLogsEnabled: Boolean by parameter("logs_loader", false)
    val getInterstitialLoadTimeout: Long by parameter("interstitial_loader_time", 5000L)
    val isMopubCloseButtonEnabled: Boolean by parameter("mopub_video_close_button", false)
    val isCacheEnabled: Boolean by parameter("cache_enabled", false)
    val isColdStartInitEnabled: Boolean by parameter("cold_start_optimized", false)
    val expirationTimeMinutes: Long by parameter("expiration_time_minutes", -1L)
    val showOnWarmStart: Boolean
        get() = isVariantD
    val showWithExpiredSession: Boolean
        get() = isVariantC
    /**
     * Of the four listed variants, only A makes this return false.
     */
    fun isInterstitialOnStartEnabled(): Boolean = isVariantB || isVariantC || isVariantD
}
