package mobi.garlavel.app.icon.controller

import javax.inject.Inject

/**
 * Bound when the onboarding is not due: shows nothing.
 */
class FakeAppIconOnBoardingController @Inject constructor() : AppIconOnBoardingController {

    override fun attach() {
    }

    override fun detach() {
    }
}
