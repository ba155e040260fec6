package mobi.garlavel.config.whlsm

import mobi.garlavel.config.Project
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.international.manager.RegionManager

/**
 * The project header names the WHLSM project by its flavor.
 */
class WhlsmRegionHeaderConfig : RegionHeaderConfig() {
    override fun getRegionHeader(regionManager: RegionManager): String = Project.WHLSM.flavor
}
