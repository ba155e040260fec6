/*
 * Carries a banner ad unit, an SDK key and a bid floor as experiment parameters, the two keys
 * paired with empty strings.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperiment

class MaxAdsConfig : BaseExperiment(ExperimentNames.maxAdsName()) {
    val bannerAdUnit by parameter("max_ad_unit", "")

    val sdkKey by parameter("max_sdk_key", "")

    val bidFloor by parameter("bid_floor", DEFAULT_BID_FLOOR)
    val isNotInVariantA get() = !isVariantA

    private companion object {
        /**
         * The private companion keeps 0.05 visible only inside this class.
         */
        const val DEFAULT_BID_FLOOR = 0.05
    }
}
