package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether sign-in with Apple is offered; a remote feature flag decides.
 */
class AppleAuthCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    fun isAppleAuthEnabled(): Boolean = appFeaturesHelper.appleAuth.isEnabled
}
