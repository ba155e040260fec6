/*
 * Supplies the project id header. Its value comes from the current config's region header rule
 * applied to the RegionManager on each call, and isActual always returns true.
 */
package mobi.garlavel.rest.retrofit

import co.`milavia`.bricks.nets.rest.HeaderProvider
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.manager.RegionManager

class RegionHeaderProvider(private val regionManager: RegionManager) : HeaderProvider() {

    override fun getName(): String {
        return DEFAULT_NAME
    }

    override fun getValue(): String {
        return ConfigProvider.currentConfig.regionHeaderConfig.getRegionHeader(regionManager)
    }

    override fun isActual(): Boolean {
        return true
    }

    companion object {
        private const val DEFAULT_NAME = "garlaVel-Project-Id"
    }
}
