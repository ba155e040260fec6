package mobi.garlavel.studio.v2.onboarding.criterion

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs

/**
 * The studio onboarding is shown until the user taps "got it", which clears the preference.
 */
class StudioOnboardingCriterion @Inject constructor(private val prefs: Prefs) {

    val isNeedOnboarding: Boolean
        get() = prefs.getBoolean(Prefs.STUDIO_ONBOARDING_NEED_TO_SHOW, true)
}
