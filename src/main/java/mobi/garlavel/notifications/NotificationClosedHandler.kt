/*
 * Reports a dismissed push notification to analytics, reading its details from the extras of the
 * broadcast intent.
 */
package mobi.garlavel.notifications

import app.analytics.AnalyticsEventReporter
import android.content.Context
import android.content.Intent
import app.placeholder.ActivityInjector
import receivers.ReceiverHandler

/**
 * Handler for the intent sent when the user closes a notification
 */
class NotificationClosedHandler(private val receiver: NotificationClosedReceiver) :
	ReceiverHandler() {

	private val eventsTracker: AnalyticsEventReporter
		get() = receiver.innerEventsTracker.get()
	private var isRegistered: Boolean = false

	override fun handle(context: Context, intent: Intent) {
		super.handle(context, intent)
		// Injection fills the receiver's innerEventsTracker, which eventsTracker reads, so it must
		// run before tracking. The flag limits it to once per handler instance.
		if (!isRegistered) {
			ActivityInjector.component().inject(receiver)
			isRegistered = true
		}

		val pushId = intent.getStringExtra("PUSH_TYPE_ID")
		val token = intent.getStringExtra("PUSH_TOKEN")
		val type = intent.getStringExtra("PUSH_TYPE")
		val text = intent.getStringExtra("PUSH_TEXT")
		val cause = intent.getStringExtra("PUSH_CAUSE")
		val issueType = intent.getStringExtra("PUSH_ISSUE_TYPE")
		// Missing string extras arrive as null and a missing badge count as -1, and all of them
		// are passed on unchanged.
		val pushBadgeCount = intent.getIntExtra("NUM_OF_BADGES", -1)

		eventsTracker.trackPushNotificationClosed(
			token,
			type,
			pushId,
			text,
			cause,
			issueType,
			pushBadgeCount
		)
	}
}
