package mobi.garlavel.analytics.time

import android.os.SystemClock
import javax.inject.Inject

/**
 * The system clocks, behind a class so that timers and analytics can be given another clock.
 */
open class SystemTimeProvider @Inject constructor() {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
    open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    open fun nanoTime(): Long = System.nanoTime()
}
