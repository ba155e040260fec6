package banners

import app.experiments.ExperimentSettings
import javax.inject.Inject

/**
 * Whether banners may be mediated through the in-house banner waterfall.
 */
class InHouseBannerMediationCriterion @Inject constructor(
    private val appExperimentsHelper: ExperimentSettings,
) {
    fun isAllowed(): Boolean = appExperimentsHelper.bannerInHouseWaterfallV2.isEnabledForWaterfall
}
