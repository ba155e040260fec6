/*
 * Reads the native bidding experiment's parameters, each with its own default, including one more
 * key than the banner version.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class BiddingNativeSettings : BaseExperimentSettings(
    name = "bidding_native_nimbus_android"
) {
    val bidLifetime: Long by parameter("bid_lifetime", 120_000L)
    val publisherId: String by parameter("publisher_key", "")
    val apiKey: String by parameter("api_key", "")
    val scaleRate: Double by parameter("scale_rate", 0.06)
    val netPartners: String by parameter("net_partner", "")
    val fbAppId: String by parameter("fb_app_id", "")

    /**
     * Despite the name, this checks only the variant and never calls isEnabled(), so it is true
     * for any variant but A.
     */
    val isExpEnabled: Boolean
        get() = !isVariantA()
}
