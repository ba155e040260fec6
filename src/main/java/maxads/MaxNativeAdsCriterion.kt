package maxads

import app.experiments.ExperimentSettings
import javax.inject.Inject

/**
 * Whether native ads go through MAX native mediation: on while the native mediation experiment is.
 * Read anew on every call.
 */
class MaxNativeAdsCriterion @Inject constructor(
    private val appExperimentsHelper: ExperimentSettings,
) {
    val isEnabled: Boolean
        get() = appExperimentsHelper.maxNativeMediation.isEnabled()
}
