/*
 * Records memory snapshots each time the observed memory events report low memory, and reports the
 * gathered batch when watching stops. startWatch registers a listener with the events observer.
 * Each onLowMemory call builds a snapshot on the computation scheduler and gives it to the
 * collector until the collector refuses one. stopWatch drops any pending snapshot, unregisters the
 * listener, passes the collector's list to the logger as low-memory data, clears the collector and
 * turns collecting back on, so a later startWatch begins afresh.
 */
package mobi.garlavel.analytics.system.memory

import co.`milavia`.bricks.rx.LOG_ERROR_CONSUMER
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule

@Singleton
class LowMemoryWatcher(
        private val memorySnapshotCreator: MemorySnapshotCreator,
        private val memoryEventsObserver: IMemoryEventsObserver,
        private val lowMemoryCollector: SystemInfoCollector<MemorySnapshot>,
        private val memoryLogger: MemoryLogger
) : SystemWatcherModule {

    private var collecting = true
    private var snapshotDisposable: Disposable? = null
    private val memoryEventsListener = object : OnMemoryEventsListener {
        override fun onLowMemory() {
            collectSnapshot()
        }

        override fun onTrimMemory(level: Int) {
            super.onTrimMemory(level)
        }
    }

    override fun startWatch() {
        memoryEventsObserver.subscribe(memoryEventsListener)
    }

    override fun stopWatch() {
        snapshotDisposable.safeDispose()
        snapshotDisposable = null
        memoryEventsObserver.unsubscribe(memoryEventsListener)
        memoryLogger.trackLowMemory(lowMemoryCollector.infoList)
        lowMemoryCollector.reset()
        collecting = true
    }

    private fun stopCollecting() {
        collecting = false
    }

    /**
     * A new low-memory event disposes the previous snapshot subscription first, so at most one
     * snapshot computation is pending and an unfinished one is dropped.
     */
    private fun collectSnapshot() {
        snapshotDisposable.safeDispose()
        snapshotDisposable = memorySnapshotCreator.memorySnapshot
                .subscribeOn(Schedulers.computation())
                .subscribe({ snapshot -> processSnapshot(snapshot) }, LOG_ERROR_CONSUMER)
    }

    private fun processSnapshot(snapshot: MemorySnapshot) {
        if (!collecting) return
        // Once saveChange refuses a snapshot, collecting stops and the saved snapshots are
        // kept for stopWatch. Later snapshots are ignored until stopWatch runs.
        if (!lowMemoryCollector.saveChange(snapshot)) {
            stopCollecting()
        }
    }
}
