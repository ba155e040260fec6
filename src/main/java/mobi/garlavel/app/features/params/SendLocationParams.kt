package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * How often the location is sent.
 */
class SendLocationParams : GarlaVelTypedAppSetting("send_location") {
    val sendLocationTimeIntervalInSeconds by parameter("time_interval", 3600L)
}
