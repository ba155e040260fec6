package mobi.garlavel.util

import android.os.SystemClock

import java.util.concurrent.TimeUnit

/**
 * Prevents double clicking: the action runs only if more than [debounceTimeMillis] passed since its last run.
 */
class DebounceClickWrapper @JvmOverloads constructor(
    private val action: () -> Unit,
    private val debounceTimeMillis: Long = TimeUnit.SECONDS.toMillis(1)
) {
    private var lastClickTime: Long = 0L

    fun performAction() {
        if (SystemClock.uptimeMillis() - lastClickTime > debounceTimeMillis) {
            action.invoke()
            // Time is taken after the action, so the window starts when the action finishes.
            // Uptime excludes deep sleep.
            lastClickTime = SystemClock.uptimeMillis()
        }
    }
}
