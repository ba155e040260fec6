package maxads

import app.experiments.ExperimentSettings
import javax.inject.Inject

/**
 * Whether the ads in comments go through MAX native mediation: on while the comments mediation
 * experiment is. Read anew on every call.
 */
class MaxInCommentsConfig @Inject constructor(
    private val appExperimentsHelper: ExperimentSettings,
) {
    val isEnabled: Boolean
        get() = appExperimentsHelper.maxNativeMediationComments.isEnabled()

    fun getMaxInComments(): Boolean = isEnabled
}
