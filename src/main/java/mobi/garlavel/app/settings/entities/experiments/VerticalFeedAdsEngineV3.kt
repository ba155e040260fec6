/*
 * Vertical feed counterpart of AdsEngineV3 with the same arguments, so 3000 again goes to
 * interstitialBidsRequestTimeout and only the experiment name differs.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

open class VerticalFeedAdsEngineV3 : BiddingExperiment(
    AdsExperimentNames.VERTICAL_FEED_ADS_ENGINE_V3,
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
