package mobi.garlavel.onboarding.main

/**
 * Stands after the last screen: it always "needs showing", and OnboardingController ends the
 * onboarding when it is picked.
 */
object OnboardingFinishedController : OnboardingScreenController {

    override fun getTag() = "mobi.garlavel.onboarding.main.OnboardingFinishedController.TAG"

    override fun isNeedToShow() = true
}
