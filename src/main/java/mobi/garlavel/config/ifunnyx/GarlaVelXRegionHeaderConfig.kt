package mobi.garlavel.config.ifunnyx

import mobi.garlavel.config.Project
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.international.manager.RegionManager

/**
 * The project header names the GARLAVEL_X project by its flavor.
 */
class GarlaVelXRegionHeaderConfig : RegionHeaderConfig() {
    override fun getRegionHeader(regionManager: RegionManager): String = Project.GARLAVEL_X.flavor
}
