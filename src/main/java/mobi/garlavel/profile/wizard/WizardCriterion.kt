package mobi.garlavel.profile.wizard

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * The profile setup wizard is shown to a signed-in user whose account the backend marks as not set
 * up yet, unless the wizard is switched off by experiment.
 */
class WizardCriterion(
    private val authSessionManager: AuthSessionManager,
    private val prefs: Prefs,
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isWizardNeedShow: Boolean
        get() = authSessionManager.isAuthorized &&
                authSessionManager.authSession.isNeedAccountSetup &&
                !experimentsHelper.wizardDisable.isExperimentEnabled()
}
