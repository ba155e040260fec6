/*
 * Measures device and current-process memory on demand. Each access to the memorySnapshot getter
 * builds a new Observable. Its callable queries ActivityManager only when subscribed, on whatever
 * scheduler the caller picks; LowMemoryWatcher subscribes on the computation scheduler.
 */
package mobi.garlavel.analytics.system.memory

import android.app.ActivityManager
import android.content.Context
import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.extras.utils.SystemUtils
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemorySnapshotCreator @Inject constructor(
        private val context: Context
) {
    private val emptySnapshot: MemorySnapshot by lazy { MemorySnapshot(0, 0, 0, 0) }

    val memorySnapshot: Observable<MemorySnapshot>
        get() = Observable.fromCallable { createSnapshot(context) }

    private fun createSnapshot(context: Context): MemorySnapshot {
        // If the activity service is unavailable, a snapshot of all zeros is returned instead of
        // failing the stream.
        val activityManager = SystemUtils.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager?
                ?: return emptySnapshot

        // system memory values are converted from bytes to megabytes
        val systemMemoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(systemMemoryInfo)
        val totalMemory = InformationUnit.BYTE.toMB(systemMemoryInfo.totalMem)
        val freeMemory = InformationUnit.BYTE.toMB(systemMemoryInfo.availMem)
        // Used system memory is total minus available, subtracted in bytes before the conversion.
        val usedSystemMemory = InformationUnit.BYTE.toMB(systemMemoryInfo.totalMem - systemMemoryInfo.availMem)

        // Only this process's pid is queried, so the sum below covers just this process.
        val processMemoryInfoArray = intArrayOf(android.os.Process.myPid())
        val memoryInfoArray = activityManager.getProcessMemoryInfo(processMemoryInfoArray)

        // total pss returned in kilobytes
        val usedProcessMemory = memoryInfoArray
                .map { it.totalPss }
                .sum()
                .run { InformationUnit.KB.toMB(this.toLong()) }

        return MemorySnapshot(
                freeSystemMemoryInMb = freeMemory.toInt(),
                usedSystemMemoryInMb = usedSystemMemory.toInt(),
                totalSystemMemoryInMb = totalMemory.toInt(),
                usedProcessMemoryInMb = usedProcessMemory.toInt()
        )
    }
}
