/*
 * Binds the ADS_ENGINE_V3 bidding experiment to four variants, with 3000 for
 * interstitialBidsRequestTimeout and zero or empty values for every other setting.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class AdsEngineV3:BiddingExperiment(
    AdsExperimentNames.ADS_ENGINE_V3,
    GarlaVelExperiment.A_B_C_D,
    0L,
    "",
    0L,
    0L,
    "",
    "",
    0L,
    0L,
    3000L,
    0L
)
