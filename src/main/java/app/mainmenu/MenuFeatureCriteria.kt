package app.mainmenu

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import safemode.StoreSafeModeCriterion

/**
 * Menu checks based on the app features flag and the safe mode state.
 */
class MenuFeatureCriteria(
    private val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val safeModeCriterion: StoreSafeModeCriterion
) {

    val isFeaturesAvailable: Boolean
        get() = garlaVelAppFeaturesHelper.appFeatures.isAvailable

    /**
     * Safe mode overrides the features flag, so this is true only outside safe mode with features
     * enabled.
     */
    val isEnabledOutsideSafeMode: Boolean
        get() = safeModeCriterion.isSafeMode.not() && garlaVelAppFeaturesHelper.appFeatures.isEnabled

}
