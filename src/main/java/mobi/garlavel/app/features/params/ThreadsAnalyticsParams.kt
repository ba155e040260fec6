/*
 * Declares the thread report period, 60 seconds by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Thread reports.
 */
class ThreadsAnalyticsParams : GarlaVelTypedAppSetting("android_threads_analytics") {
    val periodSec by parameter("period_sec", 60L)
}
