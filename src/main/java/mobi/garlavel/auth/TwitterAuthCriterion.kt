package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether sign-in with Twitter is offered; a remote feature flag decides.
 */
class TwitterAuthCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    fun isTwitterAuthEnabled(): Boolean = appFeaturesHelper.twitterAuth.isEnabled
}
