package auth.email.view

import app.experiments.ExperimentSettings

class EmailAuthExperimentGate(
    private val experimentsHelper: ExperimentSettings
) {
    /**
     * True when the getAdsEngineV33 experiment is not enabled; the result is negated.
     */
    fun isExperimentDisabled() = !experimentsHelper.getAdsEngineV33().isExpEnabled()
}
