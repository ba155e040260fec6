/*
 * Two Long log statistics settings: a dispatch interval defaulting to 60 and a maximum event count
 * of 40.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class LogStatsParams : GarlaVelTypedAppSetting("android_logs_garlavel", true) {

    val dispatchInterval by parameter("dispatch_interval", 60L)

    val maxEvents by parameter("max_events", 40L)
}
