package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Inner statistics: how often they are sent, in seconds.
 */
class InnerStatParams : GarlaVelTypedAppSetting("android_inner_stat", true) {
    val dispatchIntervalSec by parameter("dispatch_interval", 60L)
}
