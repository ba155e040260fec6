/*
 * Runs an interval on the computation scheduler from startWatch until stopWatch, and turns each
 * tick into a snapshot from the creator that is saved in the collector. Because the ticks go
 * through concatMap, a slow snapshot delays the next one instead of overlapping it. stopWatch ends
 * the interval, logs everything saved and resets the collector.
 */
package mobi.garlavel.analytics.system.memory

import co.`milavia`.bricks.rx.LOG_ERROR_CONSUMER
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule

/**
 * Takes a memory snapshot every [snapshotCreateIntervalInSec] seconds while watching (the first
 * one at once), and reports them on stop.
 */
@Singleton
class MemoryWatcher(
        private val memorySnapshotCreator: MemorySnapshotCreator,
        private val memoryCollector: SystemInfoCollector<MemorySnapshot>,
        private val snapshotCreateIntervalInSec: Long,
        private val memoryLogger: MemoryLogger
) : SystemWatcherModule {

    private var snapshotDisposable: Disposable? = null

    override fun startWatch() {
        // Disposing first means a repeated startWatch replaces the running interval instead of
        // adding a second one.
        snapshotDisposable.safeDispose()
        // With an interval of 30, snapshots are taken 0 s, 30 s, 60 s and so on after the start.
        // An error ends the interval and goes to LOG_ERROR_CONSUMER, so snapshots resume only with
        // the next startWatch.
        snapshotDisposable = Observable.interval(0, snapshotCreateIntervalInSec, TimeUnit.SECONDS, Schedulers.computation())
                .concatMap { memorySnapshotCreator.memorySnapshot }
                .subscribe({ snapshot -> processSnapshot(snapshot) }, LOG_ERROR_CONSUMER)
    }

    override fun stopWatch() {
        snapshotDisposable.safeDispose()
        snapshotDisposable = null
        memoryLogger.trackMemory(memoryCollector.infoList)
        memoryCollector.reset()
    }

    private fun processSnapshot(snapshot: MemorySnapshot) {
        // When the collector is full, snapshots stop until the next watch.
        if (!memoryCollector.save(snapshot)) {
            snapshotDisposable.safeDispose()
        }
    }
}
