/*
 * Maps each module type to its watcher. Every watcher sits behind a dagger Lazy, so it is built
 * only when getModule first asks for it. Because Lazy caches its instance, later calls for the
 * same type return the same object, and SystemInfoWatcher can keep them in a set without
 * duplicates.
 */
package mobi.garlavel.analytics.system

import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.system.battery.BatteryWatcher
import mobi.garlavel.analytics.system.framerate.FrameRateWatcher
import mobi.garlavel.analytics.system.memory.LowMemoryWatcher
import mobi.garlavel.analytics.system.memory.MemoryWatcher
import mobi.garlavel.analytics.system.memory.TrimMemoryWatcher
import mobi.garlavel.analytics.system.player.PlayerWatcher

@Singleton
class SystemInfoModulesProvider @Inject constructor(
    private val batteryWatcher: Lazy<BatteryWatcher>,
    private val frameRateWatcher: Lazy<FrameRateWatcher>,
    private val playerWatcher: Lazy<PlayerWatcher>,
    private val memoryWatcher: Lazy<MemoryWatcher>,
    private val trimMemoryWatcher: Lazy<TrimMemoryWatcher>,
    private val lowMemoryWatcher: Lazy<LowMemoryWatcher>
) {
    enum class SystemModuleType {
        BATTERY,
        FRAME_RATE,
        PLAYER,
        MEMORY,
        TRIM_MEMORY,
        LOW_MEMORY
    }

    /**
     * The when is exhaustive over the enum, so adding a type will not compile until it is mapped
     * here.
     */
    fun getModule(type: SystemModuleType): SystemWatcherModule {
        return when (type) {
            SystemModuleType.BATTERY -> batteryWatcher.get()
            SystemModuleType.FRAME_RATE -> frameRateWatcher.get()
            SystemModuleType.PLAYER -> playerWatcher.get()
            SystemModuleType.MEMORY -> memoryWatcher.get()
            SystemModuleType.TRIM_MEMORY -> trimMemoryWatcher.get()
            SystemModuleType.LOW_MEMORY -> lowMemoryWatcher.get()
        }
    }

}
