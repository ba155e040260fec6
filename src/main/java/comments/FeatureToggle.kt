package comments

import app.experiments.AppFeaturesHelper

class FeatureToggle(private val appFeaturesHelper: AppFeaturesHelper) {

    /**
     * Delegates to the comments feature on each call; nothing is cached here.
     */
    fun isFeatureEnabled(): Boolean {
        return appFeaturesHelper.getCommentsFeature().isEnabled
    }
}
