/*
 * OnboardingNavigator whose two overrides do nothing, so the tag given to showOnboardingFragment
 * is dropped.
 */
package app.navigation2

class EmptyScreenTagListener : OnboardingNavigator {
    override fun showOnboardingFragment(tag: String) = Unit

    override fun openOnboardingComplete() = Unit
}
