/*
 * Decides whether the Facebook onboarding login should be offered. It combines an installation
 * check, the current session, a Facebook auth switch, an experiment flag and a stored
 * onboarding-completed preference.
 */
package mobi.garlavel.social.auth.facebook

import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.auth.FacebookAuthCriterion
import mobi.garlavel.social.auth.AuthSessionManager
import javax.inject.Inject

class FacebookLoginCriterion @Inject constructor(
        private val prefs: Prefs,
        private val facebookAuthCriterion: FacebookAuthCriterion,
        private val authSessionManager: AuthSessionManager,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper) {

    fun shouldShowFacebookLogin(): Boolean {
        // All six conditions must hold, and && short-circuits, so later checks run only while
        // earlier ones pass; for example, a logged-in user gets false without the experiment
        // helper being asked.
        return isNewInstallation() &&
                !authSessionManager.isUserLoggedIn() &&
                facebookAuthCriterion.isFacebookAuthEnabled() &&
                isExperimentEnabled() &&
                !hasCompletedOnboarding() &&
                !isExcluded()
    }

    private fun isExcluded(): Boolean {
        // put your excluding rules here
        return false
    }

    private fun isNewInstallation(): Boolean {
        return InstallationHelper.isNewInstallation()
    }

    private fun isExperimentEnabled(): Boolean {
        return appExperimentsHelper.fbLoginOnBoarding.isFbLoginOnboardingEnabled()
    }

    private fun hasCompletedOnboarding(): Boolean {
        // A missing key reads as false, so onboarding counts as not completed until that flag is
        // stored.
        return prefs.getBoolean("mobi.garlavel.app.Prefs.COMPLETED", false)
    }
}
