package app.content

import android.os.SystemClock

/**
 * Measures how long a request takes: from creation (or the last reset) to stop. Before stop the
 * time up to now is given.
 */
class RequestTimer {

    private var startMs = SystemClock.elapsedRealtime()
    private var stopMs: Long? = null

    @Synchronized
    fun reset() {
        startMs = SystemClock.elapsedRealtime()
        stopMs = null
    }

    @Synchronized
    fun stop() {
        if (stopMs == null) {
            stopMs = SystemClock.elapsedRealtime()
        }
    }

    @Synchronized
    fun elapsedMs(): Long = (stopMs ?: SystemClock.elapsedRealtime()) - startMs
}
