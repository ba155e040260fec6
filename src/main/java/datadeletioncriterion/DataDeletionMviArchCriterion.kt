package datadeletioncriterion

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether the data deletion request opens in its newer (MVI) screen instead of the older one.
 */
class DataDeletionMviArchCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {
    val isEnabled: Boolean
        get() = appFeaturesHelper.dataDeletionMviArchFeature.isEnabled
}
