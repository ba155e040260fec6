/*
 * Reads the banner bidding experiment's parameters, each under a fixed key with its own default.
 * It also reports whether the user is in any variant other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class BiddingBannerSettings : BaseExperimentSettings(
    name = "bidding_banner_nimbus_android"
) {
    val bidLifetime: Long by parameter("bid_lifetime", 120_000L)
    val publisherId: String by parameter("publisher_key", "")
    val apiKey: String by parameter("api_key", "")
    val scaleRate: Double by parameter("scale_rate", 0.06)
    val netPartners: String by parameter("net_partner", "")

    /**
     * True for every variant except A, whatever the other parameters hold.
     */
    val isNotVariantA: Boolean
        get() = !isVariantA()
}
