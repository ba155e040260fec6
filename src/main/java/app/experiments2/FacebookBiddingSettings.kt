/*
 * Experiment wrapper whose only query forwards directly to isVariantB().
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class FacebookBiddingSettings : ExperimentSettings(
    name = "disable_facebook_bidding"
) {
    fun isVariantBEnabled() = isVariantB()
}
