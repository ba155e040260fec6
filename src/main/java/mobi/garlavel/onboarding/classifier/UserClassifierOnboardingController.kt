package mobi.garlavel.onboarding.classifier

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.onboarding.main.OnboardingScreenController

/**
 * The classifier screen is shown once, where the project's config enables user classification.
 */
class UserClassifierOnboardingController @Inject constructor(
    private val prefs: Prefs
) : OnboardingScreenController {

    override fun getTag() = "mobi.garlavel.onboarding.classifier.UserClassifierFragment.TAG"

    override fun isNeedToShow(): Boolean =
        ConfigProvider.currentConfig.isUserClassificationEnabled && !prefs.getBoolean(Prefs.PREF_NEW_USER_CLASSIFIER_SHOWED, false)
}
