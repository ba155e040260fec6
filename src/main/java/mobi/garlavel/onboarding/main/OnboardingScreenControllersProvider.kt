/*
 * Gathers the injected onboarding screen controllers into one fixed list whose order sets their
 * priority. OnboardingController shows the first controller in this order whose isNeedToShow is
 * true, then the next, until none is left. hasScreenControllersToShow asks the same question of
 * the whole list and backs OnboardingCriterion, so both agree on whether onboarding starts at all.
 */
package mobi.garlavel.onboarding.main

import mobi.garlavel.onboarding.age.UserAgeChoiceOnboardingController
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Controller
import mobi.garlavel.onboarding.classifier.UserClassifierOnboardingController
import mobi.garlavel.onboarding.facebook.FacebookLoginOnboardingController
import mobi.garlavel.onboarding.gender.controller.UserGenderChoiceOnboardingController
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionOnboardingController
import mobi.garlavel.prefer.AppPreferencesOnboardingController
import javax.inject.Inject

class OnboardingScreenControllersProvider @Inject constructor(
        facebookLoginOnboardingScreenController: FacebookLoginOnboardingController,
        userClassifierOnboardingController: UserClassifierOnboardingController,
        userGenderChoiceOnboardingController: UserGenderChoiceOnboardingController,
        userAgeChoiceOnboardingController: UserAgeChoiceOnboardingController,
        userAgeChoice2Controller: UserAgeChoice2Controller,
        appPreferencesOnboardingController: AppPreferencesOnboardingController,
        garlaVelXTransitionOnboardingController: GarlaVelXTransitionOnboardingController
) {
    /**
     * The order here, not the constructor's, is what counts. The transition controller is checked
     * first and app preferences last, so reordering these entries reorders the onboarding screens.
     */
    val screenControllers: List<OnboardingScreenController> = listOf(
            garlaVelXTransitionOnboardingController,
            facebookLoginOnboardingScreenController,
            userClassifierOnboardingController,
            userGenderChoiceOnboardingController,
            userAgeChoiceOnboardingController,
            userAgeChoice2Controller,
            appPreferencesOnboardingController
    )

    /**
     * any stops at the first controller answering true, so later controllers are not asked.
     */
    fun hasScreenControllersToShow(): Boolean = screenControllers.any { it.isNeedToShow() }
}
