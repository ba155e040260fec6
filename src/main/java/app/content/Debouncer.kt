/*
 * Runs the action only when more than the window has passed since the last run, and drops early
 * calls instead of delaying them.
 */
package app.content

import android.os.SystemClock
import java.util.concurrent.TimeUnit

class Debouncer(
    private val action: () -> Unit,
    private val debounceTimeMillis: Long = TimeUnit.SECONDS.toMillis(1)
) {
    private var lastInvocationTime: Long = 0

    fun run() {
        if (SystemClock.uptimeMillis() - lastInvocationTime > debounceTimeMillis) {
            action()
            // The timestamp is taken after the action ends, so the window starts there.
            lastInvocationTime = SystemClock.uptimeMillis()
        }
    }
}
