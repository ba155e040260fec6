package mobi.garlavel.onboarding.age

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.main.OnboardingScreenController
import mobi.garlavel.onboarding.user.OnboardingUserDataStorage

/**
 * The age screen is shown once, and only while no birth date is stored.
 */
class UserAgeChoiceOnboardingController @Inject constructor(
    private val prefs: Prefs,
    private val onboardingUserDataStorage: OnboardingUserDataStorage
) : OnboardingScreenController {

    override fun getTag() = "mobi.garlavel.onboarding.age.UserAgeChoiceFragment.TAG"

    override fun isNeedToShow(): Boolean =
        !prefs.getBoolean(Prefs.PREF_NEW_USER_AGE_CHOICE_SHOWED, false) && !onboardingUserDataStorage.hasBirthDate()
}
