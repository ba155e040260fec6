package criterion

import app.experiments.ExperimentSettings
import javax.inject.Inject

/**
 * Whether banners go through AppLovin MAX mediation (v2): on for the users of the MAX banners
 * experiment outside variant A. Read anew on every call.
 */
class ApplovinBannersMediationV2Criterion @Inject constructor(
    private val appExperimentsHelper: ExperimentSettings,
) {
    val isEnabled: Boolean
        get() = appExperimentsHelper.maxAdsBannersV2Experiment.run { isEnabled() && isNotInVariantA }

    fun isMaxMediationEnabled(): Boolean = isEnabled
}
