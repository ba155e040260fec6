package mobi.garlavel.onboarding.gender.criterion

import javax.inject.Inject
import mobi.garlavel.onboarding.user.OnboardingUserDataStorage

/**
 * The gender choice is offered while no gender is stored.
 */
class UserGenderChoiceOnboardingCriterion @Inject constructor(
    private val onboardingUserDataStorage: OnboardingUserDataStorage
) {
    fun shouldShowGenderChoice(): Boolean = !onboardingUserDataStorage.hasGender()
}
