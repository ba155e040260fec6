/*
 * Runs the onboarding flow. On attach it copies the provider's screen controllers, and on each
 * emission from the screen interactions it picks the first remaining controller whose isNeedToShow
 * is true. That controller becomes the new navigation root and is dropped from the local copy.
 * Once none is left, the finished marker is picked, the intent stored in the activity extras goes
 * to the start intent handler, and the activity finishes. Detach clears the subscription, and
 * pause, resume and back go straight to the root navigation controller.
 */
package mobi.garlavel.onboarding.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.interstitial.InterstitialOnStartManager
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.splash.StartIntentHandler
import javax.inject.Inject

class OnboardingController @Inject constructor(
        private val activity: Activity,
        private val startIntentHandler: StartIntentHandler,
        private val rootNavigationController: RootNavigationController,
        private val onboardingScreenInteractions: OnboardingScreenInteractions,
        private val onboardingScreenControllersProvider: OnboardingScreenControllersProvider,
        private val interstitialOnStartManager: InterstitialOnStartManager
) : Controller {
    /**
     * Holds the screen subscription made in process so that detach can drop it. Clearing keeps the
     * container usable for a later attach.
     */
    private val disposables = CompositeDisposable()

    fun back() {
        rootNavigationController.exit()
    }

    override fun detach() {
        disposables.clear()
    }

    fun pause() {
        rootNavigationController.pause()
    }

    fun resume() {
        rootNavigationController.resume()
    }

    fun attach(state: Bundle?) {
        process(state != null)
    }

    private fun process(hasSavedState: Boolean) {
        // Set on every attach, with or without saved state, before any screen is picked.
        interstitialOnStartManager.wasPopupsOnStart = true

        // A mutable copy, so removing shown screens never changes the provider's list, which
        // OnboardingCriterion also reads.
        val screenControllers = onboardingScreenControllersProvider.screenControllers.toMutableList()

        val screenControllerToShowDisposable =
                observeScreens(hasSavedState)
                        .map { findFirstScreenToShow(screenControllers, it) }
                        .subscribe { onScreenSelected(screenControllers, it) }

        screenControllerToShowDisposable.addToDisposable(disposables)
    }

    // Without saved state the first screen is picked right away
    private fun observeScreens(hasSavedState: Boolean): Observable<Any> =
            if (hasSavedState) {
                onboardingScreenInteractions.screenObservable
            } else {
                onboardingScreenInteractions.screenObservable.startWith(ACTION_PERFORMED)
            }


    /**
     * The emitted value is ignored, and each emission reruns the search over what remains. For
     * example, with [A, B, C], A already removed and B answering false, the next emission picks C.
     * With no true answers it picks OnboardingFinishedController.
     */
    private fun findFirstScreenToShow(
            screenControllers: List<OnboardingScreenController>, any: Any
    ): OnboardingScreenController =
            screenControllers.find { it.isNeedToShow() } ?: OnboardingFinishedController

    private fun onScreenSelected(screenControllers: MutableList<OnboardingScreenController>, controller: OnboardingScreenController) {
        if (controller is OnboardingFinishedController) {
            forwardToNextIntent()
        } else {
            // A shown screen is not offered again
            screenControllers.remove(controller)
            rootNavigationController.newRoot(controller.tag, null)
        }
    }

    private fun forwardToNextIntent() {
        // The !! throws if the activity was started without the next-activity intent extra.
        val intent = activity.intent.getParcelableExtra<Intent>(OnboardingActivity.NEXT_ACTIVITY_INTENT)!!
        startIntentHandler.processIntent(intent)
        activity.finish()
    }
}
