package mobi.garlavel.forceupdate

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether the app settings ask the user to update the app.
 */
class ForceUpdateCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {
    fun isForceUpdateEnabled(): Boolean = appFeaturesHelper.forceUpdateParams.isEnabled
}
