package startup

import android.os.SystemClock

/**
 * First step of the process start, run when the application class is initialized: it notes the
 * moment, before any instance or handler exists.
 */
object Bootstrap {

    @Volatile
    var startedAtMillis: Long = 0L
        private set

    @JvmStatic
    fun start() {
        if (startedAtMillis == 0L) {
            startedAtMillis = SystemClock.elapsedRealtime()
        }
    }
}
