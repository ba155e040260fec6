/*
 * Reports the explore main page as enabled only when both the remote config flag and the app
 * feature flag are on.
 */
package mobi.garlavel.search.explore

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.ConfigProvider

class ExploreMainPageCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) : Criterion {

    fun isExploreMainPageEnabled(): Boolean {
        return ConfigProvider.currentConfig.isMainPageExploreEnabledByConfig && appFeaturesHelper.mainPageExplore.isEnabled
    }
}
