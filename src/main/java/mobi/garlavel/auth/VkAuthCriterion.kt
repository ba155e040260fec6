package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether sign-in with Vk is offered; a remote feature flag decides.
 */
class VkAuthCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    fun isVkAuthEnabled(): Boolean = appFeaturesHelper.vkAuth.isEnabled
}
