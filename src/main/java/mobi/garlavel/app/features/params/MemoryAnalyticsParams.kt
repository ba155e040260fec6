package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Memory reports.
 */
class MemoryAnalyticsParams : GarlaVelTypedAppSetting("android_memory_analytics") {
    val periodSec by parameter("period_sec", 60L)
}
