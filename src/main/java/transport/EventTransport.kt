package transport

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the messages of the event store: toasts, snackbars and alerts, on the main thread.
 */
class EventTransport : StatsTransport() {

    /**
     * Shows the snackbar in the view's window after delayMillis; onGone runs when it is dismissed.
     */
    fun showSnackbar(view: View, text: CharSequence, delayMillis: Long, onGone: () -> Unit) {
        handler.postDelayed({
            Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        onGone()
                    }
                })
                .show()
        }, delayMillis)
    }

    /**
     * Shows an alert with an OK button after delayMillis; onGone runs when it is dismissed.
     */
    fun showAlert(context: Context, text: CharSequence, delayMillis: Long, onGone: () -> Unit) {
        handler.postDelayed({
            AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { onGone() }
                .show()
        }, delayMillis)
    }
}
