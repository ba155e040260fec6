package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether sign-in with Facebook is offered; a remote feature flag decides.
 */
class FacebookAuthCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    fun isFacebookAuthEnabled(): Boolean = appFeaturesHelper.facebookAuth.isEnabled
}
