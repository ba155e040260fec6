/*
 * Reports onboarding as needed when at least one provided screen controller currently wants to be
 * shown.
 */
package mobi.garlavel.onboarding.main

import mobi.garlavel.arch.model.Criterion
import javax.inject.Inject

open class OnboardingCriterion @Inject constructor(
        private val onboardingScreenControllersProvider: OnboardingScreenControllersProvider
) : Criterion {
    open fun shouldShowOnboarding() = onboardingScreenControllersProvider.hasScreenControllersToShow()
}
