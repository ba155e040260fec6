/*
 * Builds the app's system-analytics watchers for Dagger, one singleton each for low memory, trim
 * memory, player, battery, frame rate and periodic memory. Each provider reads its own parameter
 * group from GarlaVelAppFeaturesHelper and sizes a new SystemInfoCollector from that group's
 * array-size value. It then hands the collector to the watcher together with the matching logger.
 * The low- and trim-memory watchers also take an IMemoryEventsObserver, and both memory-event
 * interfaces are bound to the injected MemoryEventsManager.
 */
package mobi.garlavel.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.battery.BatteryInfo
import mobi.garlavel.analytics.system.battery.BatteryLogger
import mobi.garlavel.analytics.system.battery.BatteryWatcher
import mobi.garlavel.analytics.system.framerate.FrameRateCalculator
import mobi.garlavel.analytics.system.framerate.FrameRateLogger
import mobi.garlavel.analytics.system.framerate.FrameRateWatcher
import mobi.garlavel.analytics.system.framerate.FrameRateWatcherCriterion
import mobi.garlavel.analytics.system.memory.IMemoryEventsNotifier
import mobi.garlavel.analytics.system.memory.IMemoryEventsObserver
import mobi.garlavel.analytics.system.memory.LowMemoryWatcher
import mobi.garlavel.analytics.system.memory.MemoryEventsManager
import mobi.garlavel.analytics.system.memory.MemoryLogger
import mobi.garlavel.analytics.system.memory.MemorySnapshotCreator
import mobi.garlavel.analytics.system.memory.MemoryWatcher
import mobi.garlavel.analytics.system.memory.TrimMemoryWatcher
import mobi.garlavel.analytics.system.player.PlayerLogger
import mobi.garlavel.analytics.system.player.PlayerWatcher
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

@Module
class SystemInfoModule {

    @Provides
    @Singleton
    fun provideLowMemoryWatcher(
        memorySnapshotCreator: MemorySnapshotCreator,
        memoryLogger: MemoryLogger,
        memoryEventsObserver: IMemoryEventsObserver,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): LowMemoryWatcher {
        // Collector capacity comes from the low-memory parameter group. The collector is created
        // inline, so no other watcher shares it, and the singleton scope means it is built once
        // per component.
        val params = appFeaturesHelper.lowMemoryAnalyticsParams
        return LowMemoryWatcher(
            memorySnapshotCreator,
            memoryEventsObserver,
            SystemInfoCollector(
                params.maxEventsArraySize.toInt()
            ),
            memoryLogger
        )
    }

    @Provides
    @Singleton
    fun provideTrimMemoryWatcher(
        memorySnapshotCreator: MemorySnapshotCreator,
        memoryLogger: MemoryLogger,
        memoryEventsObserver: IMemoryEventsObserver,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): TrimMemoryWatcher {
        // Same wiring as the low-memory provider but reads trimMemoryAnalyticsParams, so the two
        // watchers can get different collector sizes while using the same snapshot creator,
        // observer and logger types.
        val params = appFeaturesHelper.trimMemoryAnalyticsParams
        return TrimMemoryWatcher(
            memorySnapshotCreator,
            memoryEventsObserver,
            SystemInfoCollector(
                params.maxEventsArraySize.toInt()
            ),
            memoryLogger
        )
    }

    @Provides
    @Singleton
    fun providePlayerWatcher(
        logger: PlayerLogger,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): PlayerWatcher {
        val params = appFeaturesHelper.playerAnalyticsParams
        // No memory observer or snapshot creator here; the player watcher only needs its collector
        // and logger.
        return PlayerWatcher(
            SystemInfoCollector(
                params.maxEventsArraySize.toInt()
            ),
            logger
        )
    }

    @Provides
    @Singleton
    fun provideBatteryWatcher(
        context: Context,
        batteryLogger: BatteryLogger,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): BatteryWatcher {
        val params = appFeaturesHelper.batteryAnalyticsParams
        // Capacity and charging-time readings are kept in two separate collectors with the same
        // size limit, so the two series are stored apart.
        val capacityData =
            SystemInfoCollector<BatteryInfo>(
                params.maxEventsArraySize.toInt()
            )
        val chargingTimeData =
            SystemInfoCollector<BatteryInfo>(
                params.maxEventsArraySize.toInt()
            )
        return BatteryWatcher(
            context,
            capacityData,
            chargingTimeData,
            batteryLogger
        )
    }

    @Provides
    @Singleton
    fun provideFrameRateWatcher(
        criterion: FrameRateWatcherCriterion,
        logger: FrameRateLogger,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        frameRateCalculator: FrameRateCalculator
    ): FrameRateWatcher {
        val params = appFeaturesHelper.frameRateAnalyticsParams
        // Only the collector size comes from frameRateAnalyticsParams; the criterion and
        // calculator arrive as their own injected dependencies.
        return FrameRateWatcher(
            SystemInfoCollector(
                params.maxEventsArraySize.toInt()
            ),
            criterion,
            logger,
            frameRateCalculator
        )
    }

    @Provides
    @Singleton
    fun provideMemoryWatcher(
        memorySnapshotCreator: MemorySnapshotCreator,
        memoryLogger: MemoryLogger,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): MemoryWatcher {
        val params = appFeaturesHelper.memoryAnalyticsParams
        // Unlike the other providers this reads maxMemoryEventsArraySize rather than
        // maxEventsArraySize. It passes snapshotCreateIntervalInSec through unchanged, so the
        // interval stays in the seconds its name gives.
        return MemoryWatcher(
            memorySnapshotCreator,
            SystemInfoCollector(
                params.maxMemoryEventsArraySize.toInt()
            ),
            params.snapshotCreateIntervalInSec,
            memoryLogger
        )
    }

    @Provides
    @Singleton
    fun provideMemoryEventsNotifier(memoryEventsManager: MemoryEventsManager): IMemoryEventsNotifier {
        // Returning the manager as IMemoryEventsNotifier requires MemoryEventsManager to implement
        // that interface.
        return memoryEventsManager
    }

    @Provides
    @Singleton
    fun provideMemoryEventsObserver(memoryEventsManager: MemoryEventsManager): IMemoryEventsObserver {
        // Like the notifier binding, this forwards to the MemoryEventsManager Dagger supplies,
        // which must therefore implement both interfaces.
        return memoryEventsManager
    }
}
