package mobi.garlavel.social.auth.facebook

import co.`milavia`.auth.type.AuthSystem
import javax.inject.Inject
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.social.auth.home.AuthController

/**
 * Actions of the Facebook onboarding screen: open the Facebook login, and end the screen once the
 * user logged in or skipped.
 */
class FacebookLoginInteractions @Inject constructor(
    private val authController: AuthController,
    private val onboardingScreenInteractions: OnboardingScreenInteractions
) {
    fun goToLogin() {
        authController.goToLogin(AuthSystem.FACEBOOK)
    }

    fun loginCompleted() {
        onboardingScreenInteractions.screenCompleted()
    }
}
