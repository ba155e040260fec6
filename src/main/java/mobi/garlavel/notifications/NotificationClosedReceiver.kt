/*
 * Receives the notification-closed broadcast and passes it to a NotificationClosedHandler built
 * with this receiver.
 */
package mobi.garlavel.notifications

import app.analytics.AnalyticsEventReporter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Provider
import receivers.ReceiverHandler

class NotificationClosedReceiver : BroadcastReceiver() {

    /**
     * Stays unset until the handler runs injection on its first handle call, and reading it
     * earlier throws.
     */
    @Inject
    lateinit var innerEventsTracker: Provider<AnalyticsEventReporter>
    private val closedHandler: ReceiverHandler = NotificationClosedHandler(this)

    override fun onReceive(context: Context, intent: Intent) {
        closedHandler.dispatch(context, intent)
    }

    companion object
}
