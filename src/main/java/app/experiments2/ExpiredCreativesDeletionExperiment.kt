/*
 * Gathers per-network switches and creative lifetimes in minutes, plus a common lifetime; every
 * network switch defaults to off and every value has a fallback.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class ExpiredCreativesDeletionExperiment : ExperimentSettings(
    "2022_12_09_delete_expired_creatives_android",
    options = ExperimentSettings.adsOptions()
) {

    /**
     * Defaults to 240 minutes, that is four hours.
     */
    val commonLifetimeMin: Long by parameter("common_lifetime", 240L)

    // Applovin
    val isApplovinActivated: Boolean by parameter("max_activated", false)
    val applovinLifetimeMin: Long by parameter("max_lifetime_min", 240L)

    // Admob
    val isGoogleActivated: Boolean by parameter("google_activated", false)
    val googleLifetimeMin: Long by parameter("google_lifetime_min", 240L)

    // Facebook
    val isFacebookActivated: Boolean by parameter("fb_activated", false)
    /**
     * Defaults to 60 minutes, shorter than the 240 given to Applovin and Google.
     */
    val facebookLifetimeMin: Long by parameter("fb_lifetime_min", 60L)

    // Amazon Mrec
    val isAmazonMrecActivated: Boolean by parameter("tam_mrec_activated", false)
    /**
     * Amazon MREC and VAST both default to 10 minutes.
     */
    val amazonMrecLifetimeMin: Long by parameter("tam_mrec_lifetime_min", 10L)

    // Amazon Vast
    val isAmazonVastActivated: Boolean by parameter("tam_vast_activated", false)
    val amazonVastLifetimeMin: Long by parameter("tam_vast_lifetime_min", 10L)

    val isNotVariantA: Boolean get() = !isVariantA()

    private companion object;
}
