package mobi.garlavel.config.americas

import mobi.garlavel.config.Project
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.international.manager.RegionManager

/**
 * The project header names the AMERICA_BPV project by its flavor.
 */
class AmericaBPVHeaderConfig : RegionHeaderConfig() {
    override fun getRegionHeader(regionManager: RegionManager): String = Project.AMERICA_BPV.flavor
}
