package studio

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether the studio (making and posting own content) is on, from its remote feature; read anew on
 * every call.
 */
class StudioCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
) {
    fun isEnabled(): Boolean = appFeaturesHelper.studioFeature.isEnabled

    fun isStudioEnabled(): Boolean = isEnabled()
}
