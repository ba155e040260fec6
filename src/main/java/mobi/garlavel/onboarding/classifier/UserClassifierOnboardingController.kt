package mobi.garlavel.onboarding.classifier

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.main.OnboardingScreenController

/**
 * The classifier screen is shown once.
 */
class UserClassifierOnboardingController @Inject constructor(
    private val prefs: Prefs
) : OnboardingScreenController {

    override fun getTag() = "mobi.garlavel.onboarding.classifier.UserClassifierFragment.TAG"

    override fun isNeedToShow(): Boolean =
        !prefs.getBoolean(Prefs.PREF_NEW_USER_CLASSIFIER_SHOWED, false)
}
