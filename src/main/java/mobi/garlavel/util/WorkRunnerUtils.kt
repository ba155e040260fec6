package mobi.garlavel.util

import androidx.work.Operation
import java.util.concurrent.TimeUnit

object WorkRunnerUtils {

    /**
     * Blocks until WorkManager has taken the work request, for at most timeoutMillis. A failed or
     * late scheduling is logged under the work's tag and never thrown to the caller.
     */
    @JvmStatic
    fun safeWaitScheduled(operation: Operation, timeoutMillis: Long, tag: String) {
        try {
            operation.result.get(timeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            android.util.Log.w("WorkRunnerUtils", "Work $tag was not scheduled in time", e)
        }
    }
}
