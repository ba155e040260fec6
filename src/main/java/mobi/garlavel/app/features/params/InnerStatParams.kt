package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Inner statistics: how often they are sent, in seconds; a comma-separated list of intervals
 * applied one after another.
 */
class InnerStatParams : GarlaVelTypedAppSetting("android_inner_stat", true) {
    val dispatchIntervalSec by parameter("dispatch_interval", "60")
}
