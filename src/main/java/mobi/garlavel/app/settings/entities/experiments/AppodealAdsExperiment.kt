/*
 * Experiment that reports Appodeal as enabled only when its variant is B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Ads are loaded through Appodeal.
 */
open class AppodealAdsExperiment : GarlaVelExperiment("2021_appodeal_ads") {
    val isAppodealEnabled: Boolean
        get() = isVariantB
}
