package mobi.garlavel.gallery.dialog

import javax.inject.Inject
import mobi.garlavel.app.icon.controller.AppIconOnBoardingController
import mobi.garlavel.app.icon.managers.AppIconOnBoardingManager
import mobi.garlavel.di.scope.GalleryScope

/**
 * App icon dialog controller: shows the app icon onboarding while the manager says it is due.
 *
 * @see DialogController
 */
@GalleryScope
class AppIconDialogController @Inject constructor(
    private val appIconOnBoardingManager: AppIconOnBoardingManager,
    private val appIconOnBoardingController: AppIconOnBoardingController
) : DialogController {

    override fun attach() {
        appIconOnBoardingController.attach()
    }

    override fun detach() {
        appIconOnBoardingController.detach()
    }

    override fun isNeedShow(): Boolean = appIconOnBoardingManager.shouldShowOnBoarding()
}
