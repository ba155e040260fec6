/*
 * Resets the router stack to one onboarding step chosen by a tag string, and to the default screen
 * when onboarding completes.
 */
package app.navigation2

import app.navigation.AppRouter
import app.navigation.FragmentScreens

class RouterOnboardingNavigator(
    private val router: AppRouter
) : OnboardingNavigator {

    override fun showOnboardingFragment(tag: String) {
        // Only the three listed tags are accepted; any other tag throws IllegalStateException from
        // error before the router is touched.
        val command = when (tag) {
            "GarlaVelXTransitionFragment" -> FragmentScreens.garlavelXTransitionScreen()
            "mobi.garlavel.onboarding.classifier.UserClassifierFragment.TAG" -> FragmentScreens.userClassifierScreen()
            "mobi.garlavel.onboarding.terms.TermsOfUseOnboardingFragment.TAG" -> FragmentScreens.termsOfServiceScreen()
            else -> error("unsupported tag: $tag")
        }
        router.newRootScreen(command)
    }

    override fun openOnboardingComplete() {
        router.newRootScreen(FragmentScreens.defaultScreen())
    }
}
