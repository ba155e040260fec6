package mobi.garlavel.onboarding.ageV2

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.main.OnboardingScreenController

/**
 * The age range picker is shown until it is completed once.
 */
class UserAgeChoice2Controller @Inject constructor(
    private val prefs: Prefs
) : OnboardingScreenController {

    override fun getTag() = "mobi.garlavel.onboarding.ageV2.UserAgePickerFragment.TAG"

    override fun isNeedToShow(): Boolean =
        !prefs.getBoolean(Prefs.ONBOARDING_AGE_CHOICE_2_IS_COMPLETED, false)
}
