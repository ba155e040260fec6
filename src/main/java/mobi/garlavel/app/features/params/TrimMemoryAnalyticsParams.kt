/*
 * Declares the trim memory report limit, 100 events per array by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Trim memory reports.
 */
class TrimMemoryAnalyticsParams : GarlaVelTypedAppSetting("android_trim_memory_analytics") {
    val maxEventsArraySize by parameter("max_events_array_size", 100L)
}
