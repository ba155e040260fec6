package mobi.garlavel.prefer

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.main.OnboardingScreenController

/**
 * The interests screen is shown until it has been shown once.
 */
class AppPreferencesOnboardingController @Inject constructor(
    private val prefs: Prefs
) : OnboardingScreenController {

    override fun getTag() = "PreferFragment"

    override fun isNeedToShow(): Boolean =
        !prefs.getBoolean(Prefs.USER_INTERESTS_WAS_SHOWN, false)
}
