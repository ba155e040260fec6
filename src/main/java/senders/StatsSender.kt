package senders

import android.content.Context
import app.analytics2.EventQueue
import stats.SdkEvent
import stats.StatsStore
import transport.StatsTransport

/**
 * Sends the messages of the stats store (toasts) through the shared EventQueue, so that one
 * error of a kind is shown at a time.
 */
class StatsSender(val transport: StatsTransport, private val queue: EventQueue) {

    private var requestId = 0

    var appContext: Context? = null
        private set

    val store = StatsStore(this)

    val initializer = Initializer { context -> appContext = context.applicationContext }

    fun send(event: SdkEvent) {
        event.onDone = { done ->
            queue.releaseType(done.type)
            queue.removeSent(done)
        }
        queue.enqueue(event, ++requestId)
    }
}
