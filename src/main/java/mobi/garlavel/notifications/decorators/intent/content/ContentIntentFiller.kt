/*
 * Sets the contract for the fillers chosen per push type. Each filler adds extras to the tap
 * intent, and a filler may override how the intent is wrapped and which analytics data is
 * reported.
 */
package mobi.garlavel.notifications.decorators.intent.content

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import mobi.garlavel.analytics.inner.PushAnalyticsData
import mobi.garlavel.notifications.NotificationParams

interface ContentIntentFiller {

    fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams)

    fun createPendingIntent(context: Context, notificationIntent: Intent, notificationId: Int, params: NotificationParams): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT means an intent equal by filterEquals to an
        // earlier one replaces that one's extras, so fillers vary the action to stay distinct.
        return PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun createPushAnalyticsData(params: NotificationParams): PushAnalyticsData {
        // Copies eight fields straight from the params.
        return PushAnalyticsData(
            params.pushTypeId,
            params.text,
            params.contentId,
            params.pushCause,
            params.featuredShowAt,
            params.issueId,
            params.issueType,
            params.contextTitle
        )
    }
}
