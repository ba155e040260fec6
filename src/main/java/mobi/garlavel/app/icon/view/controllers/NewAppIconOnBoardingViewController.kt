package mobi.garlavel.app.icon.view.controllers

import javax.inject.Inject
import mobi.garlavel.app.icon.view.actions.AppIconOnBoardingActionsHolder
import mobi.garlavel.arch.commons.Controller

/**
 * Where the system asks the user itself before pinning the icon, the onboarding only starts the
 * request.
 */
class NewAppIconOnBoardingViewController @Inject constructor(
    private val actionsHolder: AppIconOnBoardingActionsHolder
) : Controller {

    override fun attach() {
        actionsHolder.placeIcon()
    }

    override fun detach() {
        // Nothing is shown by the app, so there is nothing to release.
    }
}
