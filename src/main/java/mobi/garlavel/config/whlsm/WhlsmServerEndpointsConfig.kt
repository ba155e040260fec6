package mobi.garlavel.config.whlsm

import mobi.garlavel.config.garlavel.GarlaVelServerEndpointsConfig

/**
 * The whlsm flavor talks to the same servers as the main flavor.
 */
class WhlsmServerEndpointsConfig : GarlaVelServerEndpointsConfig()
