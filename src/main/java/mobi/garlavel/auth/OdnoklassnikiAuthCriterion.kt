package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether sign-in with Odnoklassniki is offered; a remote feature flag decides.
 */
class OdnoklassnikiAuthCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    fun isOdnoklassnikiAuthEnabled(): Boolean = appFeaturesHelper.odnoklassnikiAuth.isEnabled
}
