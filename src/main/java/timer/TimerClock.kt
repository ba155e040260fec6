package timer

import android.os.SystemClock

/**
 * The clock countdowns measure with: time since boot, which the user cannot change and which
 * keeps running in deep sleep.
 */
object TimerClock {

    @JvmStatic
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
