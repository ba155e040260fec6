/*
 * Shows the gender screen only while the shown flag in Prefs is unset (it defaults to false) and
 * the criterion still finds no stored gender.
 */
package mobi.garlavel.onboarding.gender.controller

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.gender.criterion.UserGenderChoiceOnboardingCriterion
import mobi.garlavel.onboarding.main.OnboardingScreenController

/**
 * The gender screen is shown once, while its criterion allows it.
 */
class UserGenderChoiceOnboardingController @Inject constructor(
    private val prefs: Prefs,
    private val userGenderChoiceOnboardingCriterion: UserGenderChoiceOnboardingCriterion
) : OnboardingScreenController {

    override fun getTag() = "mobi.garlavel.onboarding.gender.UserGenderChoiceFragment.TAG"

    /**
     * The flag is checked first, so a user who saw the screen but stored no gender is not asked
     * again, and the criterion is not consulted.
     */
    override fun isNeedToShow(): Boolean =
        !prefs.getBoolean(Prefs.PREF_NEW_USER_GENDER_CHOICE_SHOWED, false) &&
            userGenderChoiceOnboardingCriterion.shouldShowGenderChoice()
}
