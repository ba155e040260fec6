/*
 * Drives the app icon onboarding screen within an activity scope. It picks one of two view
 * controllers once, at construction, and forwards attach and detach to it. On attach it also marks
 * the app as left for the interstitial manager and reports the onboarding as shown.
 */
package mobi.garlavel.app.icon.controller

import javax.inject.Inject
import javax.inject.Provider

import mobi.garlavel.app.icon.AppIconViewModel
import mobi.garlavel.app.icon.view.actions.AppIconOnBoardingActionsHolder
import mobi.garlavel.app.icon.view.controllers.NewAppIconOnBoardingViewController
import mobi.garlavel.app.icon.view.controllers.OldAppIconOnBoardingViewController
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.interstitial.InterstitialOnStartManager

@ActivityScope
class ExperimentAppIconOnBoardingController @Inject constructor(
        appIconViewModel: AppIconViewModel,
        private val appIconOnBoardingActionsHolder: AppIconOnBoardingActionsHolder,
        private val interstitialOnStartManager: InterstitialOnStartManager,
        oldAppIconOnBoardingViewController: Provider<OldAppIconOnBoardingViewController>,
        newAppIconOnBoardingViewController: Provider<NewAppIconOnBoardingViewController>
) : AppIconOnBoardingController {

    /**
     * Only the chosen Provider is called, so the other view controller is never created. The
     * choice stays fixed for this instance's lifetime.
     */
    private val viewController: Controller = if (appIconViewModel.isSystemUIProvided()) {
        newAppIconOnBoardingViewController.get()
    } else {
        oldAppIconOnBoardingViewController.get()
    }

    override fun attach() {
        viewController.attach()
        interstitialOnStartManager.setForceAppLeft()
        appIconOnBoardingActionsHolder.notifyOnBoardingShown()
    }

    override fun detach() {
        viewController.detach()
    }
}
