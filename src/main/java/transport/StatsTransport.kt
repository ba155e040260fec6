package transport

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows the messages of the stats store: toasts, on the main thread.
 */
open class StatsTransport {

    protected val handler = Handler(Looper.getMainLooper())

    /**
     * Shows the toast after delayMillis; onGone runs once the toast has had its time on screen.
     */
    fun showToast(context: Context, text: CharSequence, duration: Int, delayMillis: Long, onGone: () -> Unit) {
        handler.postDelayed({
            Toast.makeText(context.applicationContext, text, duration).show()
            val shownMillis = if (duration == Toast.LENGTH_LONG) LONG_TOAST_MILLIS else SHORT_TOAST_MILLIS
            handler.postDelayed(onGone, shownMillis)
        }, delayMillis)
    }

    private companion object {
        const val SHORT_TOAST_MILLIS = 2000L
        const val LONG_TOAST_MILLIS = 3500L
    }
}
