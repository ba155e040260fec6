/*
 * Exposes the ad bid experiment's settings, each read by key with a fallback default, and treats
 * every variant except A as enabled.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.ExperimentSettings

class AdBidExperiment : ExperimentSettings(ExperimentNames.adBid()) {

    val bundleId: String by parameter("bundle_id", "")
    val placementId: String by parameter("placement_id", "")
    val bidLifeTimeMillis: Long by parameter("bid_lifetime", 120000L)

    fun isExpEnabled() = !isVariantA()

    private companion object;
}
