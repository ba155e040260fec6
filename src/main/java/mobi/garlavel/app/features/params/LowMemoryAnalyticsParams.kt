/*
 * Declares the low memory report limit, 100 events per array by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Low memory reports.
 */
class LowMemoryAnalyticsParams : GarlaVelTypedAppSetting("android_low_memory_analytics") {
    val maxEventsArraySize by parameter("max_events_array_size", 100L)
}
