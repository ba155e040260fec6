package receivers

import android.content.Context
import android.content.Intent

/**
 * The work of a broadcast receiver, kept apart from the receiver class. dispatch ignores a null
 * intent and hands every other one to handle.
 */
open class ReceiverHandler {

    fun dispatch(context: Context, intent: Intent?) {
        intent ?: return
        handle(context, intent)
    }

    open fun handle(context: Context, intent: Intent) {
    }
}
