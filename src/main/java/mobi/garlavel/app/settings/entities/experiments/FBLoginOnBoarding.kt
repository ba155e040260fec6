package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The onboarding offers the Facebook login.
 */
open class FBLoginOnBoarding : GarlaVelExperiment("2019_fb_login_onboarding") {
    fun isFbLoginOnboardingEnabled(): Boolean = isVariantB
}
