package mobi.garlavel.config.memes99

import mobi.garlavel.config.Project
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.international.manager.RegionManager

/**
 * The project header names the MEMES99 project by its flavor.
 */
class Memes99HeaderConfig : RegionHeaderConfig() {
    override fun getRegionHeader(regionManager: RegionManager): String = Project.MEMES99.flavor
}
