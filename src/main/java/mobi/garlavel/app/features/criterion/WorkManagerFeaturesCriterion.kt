package mobi.garlavel.app.features.criterion

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Reads the work manager feature on every call.
 */
class WorkManagerFeaturesCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    /**
     * True when the feature is on and asks for network constraints on scheduled work.
     */
    fun isConstraintsEnabled(): Boolean {
        val params = appFeaturesHelper.workManagerFeaturesParams
        return params.isEnabled && params.constraintsEnabled
    }
}
