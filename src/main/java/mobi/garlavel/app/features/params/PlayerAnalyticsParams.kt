/*
 * Declares the video player report limit, 100 events per array by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Video player reports.
 */
class PlayerAnalyticsParams : GarlaVelTypedAppSetting("android_player_analytics") {
    val maxEventsArraySize by parameter("max_events_array_size", 100L)
}
