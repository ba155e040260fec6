/*
 * Subscribes a listener to the memory events from startWatch to stopWatch. Each trim event,
 * whatever its level, starts one snapshot on the computation scheduler, and the result is saved
 * with saveChange until saveChange returns false. stopWatch cancels any pending snapshot,
 * unsubscribes, logs the saved snapshots and resets both the collector and the collecting flag.
 */
package mobi.garlavel.analytics.system.memory

import co.`milavia`.bricks.rx.LOG_ERROR_CONSUMER
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule

/**
 * Takes a memory snapshot on every trim-memory event while watching, and reports them on stop.
 */
@Singleton
class TrimMemoryWatcher(
        private val memorySnapshotCreator: MemorySnapshotCreator,
        private val memoryEventsObserver: IMemoryEventsObserver,
        private val trimMemoryCollector: SystemInfoCollector<MemorySnapshot>,
        private val memoryLogger: MemoryLogger
) : SystemWatcherModule {

    /**
     * This turns false the first time saveChange returns false, and from then on snapshots are
     * dropped until stopWatch sets it back.
     */
    private var collecting = true
    private var snapshotDisposable: Disposable? = null

    private val memoryEventsListener = object : OnMemoryEventsListener {
        override fun onTrimMemory(level: Int) {
            collectSnapshot()
        }
    }

    override fun startWatch() {
        memoryEventsObserver.subscribe(memoryEventsListener)
    }

    override fun stopWatch() {
        snapshotDisposable.safeDispose()
        snapshotDisposable = null
        memoryEventsObserver.unsubscribe(memoryEventsListener)
        memoryLogger.trackTrimMemory(trimMemoryCollector.infoList)
        trimMemoryCollector.reset()
        collecting = true
    }

    private fun collectSnapshot() {
        // A new trim event cancels a snapshot that is still in progress, so events that come close
        // together yield only the latest snapshot.
        snapshotDisposable.safeDispose()
        snapshotDisposable = memorySnapshotCreator.memorySnapshot
                .subscribeOn(Schedulers.computation())
                .subscribe({ snapshot -> processSnapshot(snapshot) }, LOG_ERROR_CONSUMER)
    }

    private fun processSnapshot(snapshot: MemorySnapshot) {
        if (!collecting) return
        if (!trimMemoryCollector.saveChange(snapshot)) {
            collecting = false
        }
    }
}
