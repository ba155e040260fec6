/*
 * Each method wraps one transport call in an SdkEvent and hands it to the sender's queue. The
 * transport's finish callback calls done(), which frees the event's type in the queue. A text
 * resource is resolved only when the event is sent.
 */
package stats

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsHub.ErrorType
import senders.EventSender

/**
 * Shows messages about what the user did: toasts, snackbars and alerts, after an optional delay
 * in milliseconds. A message for a fragment that is no longer attached is dropped.
 */
class EventStore(private val sender: EventSender) {

    fun showNotification(fragment: Fragment, @StringRes textId: Int, duration: Int) {
        // An unattached fragment has no context, so nothing is queued. The context is kept by the
        // event until it is sent.
        val context = fragment.context ?: return
        sender.send(object : SdkEvent(ErrorType.INFO) {
            override fun send(rid: Int) {
                // No delay, and the caller picks the duration, unlike showToast, which always
                // shows LENGTH_SHORT.
                sender.transport.showToast(context, context.getString(textId), duration, 0L) { done() }
            }
        })
    }

    fun showToast(fragment: Fragment, @StringRes textId: Int, delay: Long) {
        showNotificationWithDelay(fragment.context ?: return, textId, delay)
    }

    fun showErrorAlert(fragment: Fragment, @StringRes textId: Int, type: ErrorType, delay: Long) {
        // The alert needs the fragment's activity; without one the alert is dropped.
        val context = fragment.activity ?: return
        sender.send(object : SdkEvent(type) {
            override fun send(rid: Int) {
                sender.transport.showAlert(context, context.getString(textId), delay) { done() }
            }
        })
    }

    fun showSnackbar(view: View, @StringRes textId: Int, delay: Long) {
        // A snackbar of type INFO.
        showSnackbarWithType(view, textId, ErrorType.INFO, delay)
    }

    fun showSnackbarMessage(view: View, text: String, delay: Long) {
        sender.send(object : SdkEvent(ErrorType.INFO) {
            override fun send(rid: Int) {
                sender.transport.showSnackbar(view, text, delay) { done() }
            }
        })
    }

    fun showSnackbarWithType(view: View, @StringRes textId: Int, type: ErrorType, delay: Long) {
        sender.send(object : SdkEvent(type) {
            override fun send(rid: Int) {
                // The text comes from the view's context at send time.
                sender.transport.showSnackbar(view, view.context.getString(textId), delay) { done() }
            }
        })
    }

    private fun showNotificationWithDelay(context: Context, @StringRes textId: Int, delay: Long) {
        sender.send(object : SdkEvent(ErrorType.INFO) {
            override fun send(rid: Int) {
                sender.transport.showToast(context, context.getString(textId), Toast.LENGTH_SHORT, delay) { done() }
            }
        })
    }
}
