/*
 * Declares onboarding navigation: show a step chosen by a tag string, then finish.
 */
package app.navigation2

interface OnboardingNavigator {
    fun showOnboardingFragment(tag: String)

    fun openOnboardingComplete()
}
