/*
 * Decides whether the Explore menu entry is enabled for the build's project. The injected
 * constructor takes the project and config from global state, while the test constructor accepts
 * them directly. The answer is then worked out again on each read of isExploreEnabled.
 */
package mobi.garlavel.main.menu.regular

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.config.Project
import mobi.garlavel.config.Project.IDP
import mobi.garlavel.config.Project.GARLAVEL
import mobi.garlavel.config.Project.GARLAVEL_X

@Singleton
class ExploreMenuCriterion @VisibleForTesting constructor(
    private val project: Project,
    private val config: Config,
    private val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
) {

    /**
     * Project.current and currentConfig are read once here, so this singleton keeps whatever was
     * current when it was constructed.
     */
    @Inject
    constructor(appFeaturesHelper: GarlaVelAppFeaturesHelper) :
            this(Project.current, ConfigProvider.currentConfig, appFeaturesHelper)

    /**
     * Not cached: each read re-checks the config or the feature flag.
     */
    val isExploreEnabled: Boolean
        get() = resolveExploreEnabled()

    private fun resolveExploreEnabled() =
        when (project) {
            // garlaVel builds use the static config; every other project uses the feature helper
            // flag.
            GARLAVEL, GARLAVEL_X -> config.isExploreEnabled
            IDP -> garlaVelAppFeaturesHelper.exploreEnabled.isEnabled
            else -> garlaVelAppFeaturesHelper.exploreEnabled.isEnabled
        }
}
