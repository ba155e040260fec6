/*
 * Declares the memory report limits: the snapshot interval and the report period both default to
 * 60 seconds, and the array size defaults to 100.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Memory reports.
 */
class MemoryAnalyticsParams : GarlaVelTypedAppSetting("android_memory_analytics") {
    val maxMemoryEventsArraySize by parameter("max_memory_events_array_size", 100L)
    val snapshotCreateIntervalInSec by parameter("snapshot_create_interval_sec", 60L)
    val periodSec by parameter("period_sec", 60L)
}
