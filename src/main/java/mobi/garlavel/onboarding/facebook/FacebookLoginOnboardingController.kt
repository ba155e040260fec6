/*
 * Puts the Facebook login screen in the onboarding whenever FacebookLoginCriterion agrees; no
 * preference marks it as shown.
 */
package mobi.garlavel.onboarding.facebook

import javax.inject.Inject
import mobi.garlavel.onboarding.main.OnboardingScreenController
import mobi.garlavel.social.auth.facebook.FacebookLoginCriterion

/**
 * The Facebook login screen is shown while its criterion allows it.
 */
class FacebookLoginOnboardingController @Inject constructor(
    private val facebookLoginCriterion: FacebookLoginCriterion
) : OnboardingScreenController {

    override fun getTag() = "mobi.garlavel.social.auth.facebookFacebookLoginFragment.TAG"

    /**
     * Decided by the criterion alone, and evaluated again on every call.
     */
    override fun isNeedToShow(): Boolean = facebookLoginCriterion.shouldShowFacebookLogin()
}
