/*
 * Decides whether the transition onboarding screen is shown. It is shown only while the criterion
 * is enabled and the persisted shown flag is still unset; the tag identifies the screen.
 */
package mobi.garlavel.onboarding.ifunnyx.onboarding

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion
import mobi.garlavel.onboarding.main.OnboardingScreenController

/**
 * [GarlaVelXTransitionOnboardingController] checks whether the garlaVelX transition onboarding needs to be shown.
 */
class GarlaVelXTransitionOnboardingController @Inject constructor(
    private val prefs: Prefs,
    private val garlaVelXTransitionCriterion: GarlaVelXTransitionCriterion,
) : OnboardingScreenController {

    override fun getTag() = "GarlaVelXTransitionFragment"

    override fun isNeedToShow(): Boolean {
        // The flag defaults to false, so the screen shows whenever the criterion is enabled until
        // GarlaVelXTransitionPresenter stores true.
        val didCheckNotificationOnce = prefs.getBoolean(Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN, false)
        return garlaVelXTransitionCriterion.isEnabled() && !didCheckNotificationOnce
    }
}
