/*
 * Chooses which system watchers to run from feature flags and ties their running to an injected
 * lifecycle. init picks the modules on a computation thread, then, on the main thread, registers a
 * lifecycle observer if any were chosen. After that, each resume starts every module and each
 * pause stops them. destroy removes the observer, stops the modules and clears the set, so init
 * can run again. Both init and destroy check isInitialized first, which makes repeated calls do
 * nothing.
 */
package mobi.garlavel.analytics.system

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.collection.ArraySet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.util.LifecycleUtils

@Singleton
class SystemInfoWatcher @Inject constructor(
    @Named("application") private val lifecycle: Lifecycle,
    private val criteria: SystemWatcherCriteria,
    private val modulesProvider: SystemInfoModulesProvider
) {
    /**
     * Filled on the computation thread by collectModules and then read on the main thread; the
     * observeOn hop in init orders the two.
     */
    private val modules = ArraySet<SystemWatcherModule>()
    private var isInitialized = false
    private val lifecycleListener = LifecycleListener(this)

    private fun addModule(type: SystemInfoModulesProvider.SystemModuleType) {
        modules.add(modulesProvider.getModule(type))
    }

    /**
     * Adds one watcher per enabled flag. With every flag off the set stays empty, and init then
     * registers no observer.
     */
    @WorkerThread
    private fun collectModules() {
        if (criteria.isBatteryWatchEnabled()) {
            addModule(SystemInfoModulesProvider.SystemModuleType.BATTERY)
        }
        if (criteria.isMemoryWatchEnabled()) {
            addModule(SystemInfoModulesProvider.SystemModuleType.MEMORY)
        }
        if (criteria.isLowMemoryWatchEnabled()) {
            addModule(SystemInfoModulesProvider.SystemModuleType.LOW_MEMORY)
        }
        if (criteria.isFrameRateWatchEnabled()) {
            addModule(SystemInfoModulesProvider.SystemModuleType.FRAME_RATE)
        }
        if (criteria.isPlayerWatchEnabled()) {
            addModule(SystemInfoModulesProvider.SystemModuleType.PLAYER)
        }
        if (criteria.isTrimMemoryWatchEnabled()) {
            addModule(SystemInfoModulesProvider.SystemModuleType.TRIM_MEMORY)
        }
    }

    private fun startWatchers() {
        modules.forEach {
            it.startWatch()
        }
    }

    private fun stopWatchers() {
        modules.forEach {
            it.stopWatch()
        }
    }

    @MainThread
    fun destroy() {
        // Resetting the flag at the end lets a later init collect modules afresh from the current
        // criteria.
        if (!isInitialized) return
        LifecycleUtils.removeObserver(lifecycle, lifecycleListener)
        stopWatchers()

        modules.clear()
        isInitialized = false
    }

    @SuppressLint("CheckResult")
    fun init() {
        if (isInitialized) return
        // The flag is set before the background work starts, so a second init during collection
        // returns early.
        isInitialized = true
        // The returned Disposable is ignored, which the CheckResult suppression covers, so this
        // Completable is never disposed and runs to completion.
        Completable.fromAction {
            collectModules()
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A destroy that ran while modules were being collected leaves nothing to observe.
                if (!isInitialized) {
                    modules.clear()
                    return@subscribe
                }
                // With no enabled modules there is nothing to start or stop, so the listener is
                // never registered.
                if (modules.isNotEmpty()) {
                    LifecycleUtils.addObserver(lifecycle, lifecycleListener)
                }
            }
    }

    /**
     * Only resume and pause reach the watcher; the other overrides just call the default
     * implementations.
     */
    private class LifecycleListener(private val watcher: SystemInfoWatcher) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            // Starting on resume and stopping on pause means watchers run only while the injected
            // lifecycle is resumed.
            watcher.startWatchers()
        }

        override fun onPause(owner: LifecycleOwner) {
            watcher.stopWatchers()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }
}
