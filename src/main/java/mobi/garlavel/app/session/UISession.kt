package mobi.garlavel.app.session

import android.os.SystemClock

/**
 * One stay of the user in the app. The session expires when the app was in the background for
 * longer than [timeoutMillis].
 */
class UISession(private val timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS) {

    private var pausedAt: Long = NOT_PAUSED

    var isExpired: Boolean = false
        private set

    fun pause() {
        pausedAt = SystemClock.elapsedRealtime()
    }

    fun resume() {
        if (pausedAt != NOT_PAUSED && SystemClock.elapsedRealtime() - pausedAt > timeoutMillis) {
            isExpired = true
        }
        pausedAt = NOT_PAUSED
    }

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 30L * 60L * 1000L
        private const val NOT_PAUSED = -1L
    }
}
