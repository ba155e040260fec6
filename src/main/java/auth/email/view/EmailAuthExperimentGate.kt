package auth.email.view

import app.experiments.ExperimentSettings
import javax.inject.Inject

class EmailAuthExperimentGate @Inject constructor(
    private val experimentsHelper: ExperimentSettings
) {
    /**
     * True when the disable-e-mail-sign-up experiment is not enabled; the result is negated.
     */
    fun isExperimentDisabled() = !experimentsHelper.disableEmailSignUpExperiment.isExpEnabled
}
