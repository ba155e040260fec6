package mobi.garlavel.config.kekede

import mobi.garlavel.config.Project
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.international.manager.RegionManager

/**
 * The project header names the KEKE_DE project by its flavor.
 */
class KekeDERegionHeaderConfig : RegionHeaderConfig() {
    override fun getRegionHeader(regionManager: RegionManager): String = Project.KEKE_DE.flavor
}
