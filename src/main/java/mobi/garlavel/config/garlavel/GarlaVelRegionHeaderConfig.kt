package mobi.garlavel.config.garlavel

import mobi.garlavel.config.RegionHeaderConfig

/**
 * The main project keeps the default project header.
 */
class GarlaVelRegionHeaderConfig : RegionHeaderConfig()
