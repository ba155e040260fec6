package app.lanmelia

import app.experiments.ExperimentSettings
import javax.inject.Inject

/**
 * The bid floor of the banner bidders, from the banner in-house waterfall experiment.
 */
public class BannerBidFloorProvider @Inject constructor(
    private val appExperimentsHelper: ExperimentSettings,
) {
    public fun getBidFloor(): Float = appExperimentsHelper.bannerInHouseWaterfallV2.bidFloor.toFloat()
}
