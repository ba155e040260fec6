/*
 * Returns the vertical-feed native in-house waterfall V2 experiment's waterfall string as this
 * StringProvider's value, reading it on every call.
 */
package ads.bidding

import waterfall.StringProvider
import app.experiments.ExperimentSettings

class AbVariantKeyProvider(
    private val abExperimentsHelper: ExperimentSettings,
) : StringProvider {
    override fun getValue(): String {
        return abExperimentsHelper.nativeInHouseWaterfallVerticalFeedV2.waterfall
    }
}
