package stats

import app.analytics2.AnalyticsHub.ErrorType

/**
 * A message to the user (a toast, a snackbar, an alert) waiting in the EventQueue. send shows it;
 * when it is gone, done is called, which frees its error type for the next message of that type.
 */
abstract class SdkEvent(val type: ErrorType) {

    var onDone: ((SdkEvent) -> Unit)? = null

    abstract fun send(rid: Int)

    protected fun done() {
        onDone?.invoke(this)
    }
}
