/*
 * Returns the banner in-house waterfall V2 experiment's waterfall string as this StringProvider's
 * value, reading it again on every call.
 */
package ads.bidding

import waterfall.StringProvider
import app.experiments.ExperimentSettings

class AbPauseKeyProvider(
    private val abExperimentsHelper: ExperimentSettings,
) : StringProvider {
    override fun getValue(): String {
        return abExperimentsHelper.bannerInHouseWaterfallV2.waterfall
    }
}
