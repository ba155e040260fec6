/*
 * Forwards memory data to trackers. Each of the three list methods ignores an empty list, converts
 * the snapshots to one MemoryInfo and passes it to the matching InnerEventsTracker call.
 * trackOutOfMemory only forwards an out-of-memory event to the logs facade. LowMemoryWatcher calls
 * trackLowMemory when it stops watching.
 */
package mobi.garlavel.analytics.system.memory

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.logs.LogsFacade

@Singleton
class MemoryLogger @Inject constructor(
        private val innerEventsTracker: InnerEventsTracker,
        private val logsFacade: LogsFacade
) {

    fun trackMemory(memoryInfoArray: List<MemorySnapshot>) {
        if (memoryInfoArray.isEmpty()) return
        innerEventsTracker.trackMemory(MemoryInfo.mapFromSnapshotList(memoryInfoArray))
    }

    fun trackLowMemory(memoryInfoArray: List<MemorySnapshot>) {
        if (memoryInfoArray.isEmpty()) return
        innerEventsTracker.trackLowMemory(MemoryInfo.mapFromSnapshotList(memoryInfoArray))
    }

    fun trackTrimMemory(memoryInfoArray: List<MemorySnapshot>) {
        if (memoryInfoArray.isEmpty()) return
        innerEventsTracker.trackTrimMemory(MemoryInfo.mapFromSnapshotList(memoryInfoArray))
    }

    fun trackOutOfMemory() {
        logsFacade.outOfMemoryEvent()
    }
}
