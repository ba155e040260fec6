package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * The background job that checks unreads, delayed by minutes.
 */
class BackgroundUnreadDelayJobParams : GarlaVelTypedAppSetting("background_unread_delay_job") {
    val delayTimeInMin by parameter("delay_time", 15L)
}
