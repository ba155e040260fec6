/*
 * Holds one timed interval as start and end stamps, taken from the elapsed-realtime clock unless
 * given. Check isFinished before reading the total, since either side may still be unset.
 */
package mobi.garlavel.perftest.metrics.api.models

import android.os.SystemClock

class Event {

    private var endTimeMillis = UNSET_TIME
    private var startTimeMillis = UNSET_TIME

    /**
     * No guard here: with only start set at 100, this yields -1 - 100 = -101.
     */
    val totalTimeMillis: Long
        get() = endTimeMillis - startTimeMillis

    fun end(timeMillis: Long = SystemClock.elapsedRealtime()) {
        endTimeMillis = timeMillis
    }

    fun isFinished(): Boolean {
        return startTimeMillis != UNSET_TIME && endTimeMillis != UNSET_TIME
    }

    fun start(timeMillis: Long = SystemClock.elapsedRealtime()) {
        startTimeMillis = timeMillis
    }

    private companion object {
        const val UNSET_TIME: Long = -1
    }
}
