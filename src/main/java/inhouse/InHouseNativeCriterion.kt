package inhouse

import app.experiments.ExperimentSettings
import javax.inject.Inject

/**
 * The in-house native waterfall experiment: whether in-house native mediation is allowed, and the
 * waterfall it uses. Both are read anew on every call.
 */
class InHouseNativeCriterion @Inject constructor(
    private val appExperimentsHelper: ExperimentSettings,
) {
    fun isAllowed(): Boolean = appExperimentsHelper.nativeInHouseWaterfallV2.isEnabledForWaterfall

    fun criterionValue(): String = appExperimentsHelper.nativeInHouseWaterfallV2.waterfall
}
