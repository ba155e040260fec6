package mobi.garlavel.app.icon.view.actions

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.icon.interactors.AppIconInteractor
import mobi.garlavel.app.icon.managers.AppIconOnBoardingManager
import mobi.garlavel.di.scope.ActivityScope

/**
 * What the onboarding views can do: place the icon, close the onboarding, and record that it was
 * shown (after which it is not shown again).
 */
@ActivityScope
class AppIconOnBoardingActionsHolder @Inject constructor(
    private val appIconInteractor: AppIconInteractor,
    private val appIconOnBoardingManager: AppIconOnBoardingManager,
    private val innerEventsTracker: InnerEventsTracker
) {

    fun notifyOnBoardingShown() {
        appIconOnBoardingManager.onOnBoardingShown()
    }

    fun placeIcon() {
        appIconInteractor.placeIcon()
        innerEventsTracker.trackOnboardingEnded(ONBOARDING_NAME)
    }

    fun close() {
        innerEventsTracker.trackOnboardingEnded(ONBOARDING_NAME)
    }

    private companion object {
        const val ONBOARDING_NAME = "shortcut"
    }
}
