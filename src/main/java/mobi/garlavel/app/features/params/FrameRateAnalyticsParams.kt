/*
 * Declares the frame rate report limits: 100 events per array and a 60-second period by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Frame rate reports.
 */
class FrameRateAnalyticsParams : GarlaVelTypedAppSetting("android_frame_rate_analytics") {
    val maxEventsArraySize by parameter("max_events_array_size", 100L)
    val periodSec by parameter("period_sec", 60L)
}
