/*
 * Reports whether the comments feature is enabled, reading the helper's flag on every call.
 */
package comments

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class FeatureToggle(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    fun isFeatureEnabled(): Boolean {
        return appFeaturesHelper.commentsFeature.isEnabled
    }
}
