/*
 * Wraps each text in a ToastEvent sent through the StatsSender's queue: errors as SERVER_ERROR,
 * notifications as INFO. Each type waits until the previous message of that type is done.
 */
package stats

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.analytics2.AnalyticsHub.ErrorType
import senders.StatsSender

/**
 * Shows short messages to the user as toasts: errors (one at a time) and notifications.
 */
class StatsStore(private val sender: StatsSender) {

    fun showError(context: Context, text: String) {
        sender.send(ToastEvent(ErrorType.SERVER_ERROR, context, text))
    }

    fun showNotification(context: Context, @StringRes textId: Int) {
        // The text is resolved when the message is queued, not when it shows.
        sender.send(ToastEvent(ErrorType.INFO, context, context.getString(textId)))
    }

    private inner class ToastEvent(type: ErrorType, private val context: Context, private val text: String) : SdkEvent(type) {
        override fun send(rid: Int) {
            // A short toast with no delay; done() frees the type once the toast is over.
            sender.transport.showToast(context, text, Toast.LENGTH_SHORT, 0L) { done() }
        }
    }
}
