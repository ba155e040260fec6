/*
 * Exposes one on/off switch per system watcher. Each switch reads isEnabled from the matching
 * analytics params of GarlaVelAppFeaturesHelper on every call, with nothing cached here, so a
 * changed setting takes effect the next time SystemInfoWatcher collects modules.
 */
package mobi.garlavel.analytics.system

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

@Singleton
class SystemWatcherCriteria @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {
    fun isBatteryWatchEnabled(): Boolean {
        return appFeaturesHelper.batteryAnalyticsParams.isEnabled
    }

    fun isFrameRateWatchEnabled(): Boolean {
        return appFeaturesHelper.frameRateAnalyticsParams.isEnabled
    }

    fun isLowMemoryWatchEnabled(): Boolean {
        return appFeaturesHelper.lowMemoryAnalyticsParams.isEnabled
    }

    fun isMemoryWatchEnabled(): Boolean {
        return appFeaturesHelper.memoryAnalyticsParams.isEnabled
    }

    fun isPlayerWatchEnabled(): Boolean {
        return appFeaturesHelper.playerAnalyticsParams.isEnabled
    }

    fun isTrimMemoryWatchEnabled(): Boolean {
        return appFeaturesHelper.trimMemoryAnalyticsParams.isEnabled
    }
}
