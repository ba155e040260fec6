package senders

import android.content.Context
import app.analytics2.EventQueue
import stats.EventStore
import stats.SdkEvent
import transport.EventTransport

/**
 * Sends the messages of the event store (toasts, snackbars, alerts) through the shared
 * EventQueue, so that one error of a kind is shown at a time.
 */
class EventSender(val transport: EventTransport, private val queue: EventQueue) {

    private var requestId = 0

    var appContext: Context? = null
        private set

    val store = EventStore(this)

    val initializer = Initializer { context -> appContext = context.applicationContext }

    fun send(event: SdkEvent) {
        event.onDone = { done ->
            queue.releaseType(done.type)
            queue.removeSent(done)
        }
        queue.enqueue(event, ++requestId)
    }
}
