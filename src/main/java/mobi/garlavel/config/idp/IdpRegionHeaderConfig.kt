package mobi.garlavel.config.idp

import mobi.garlavel.config.Project
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.international.manager.RegionManager

/**
 * The project header names the IDP project by its flavor.
 */
class IdpRegionHeaderConfig : RegionHeaderConfig() {
    override fun getRegionHeader(regionManager: RegionManager): String = Project.IDP.flavor
}
