package mobi.garlavel.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import mobi.garlavel.notifications.NotificationClosedReceiver

object IntentUtils {

    /**
     * The intent a push notification sends when the user dismisses it: it reaches
     * NotificationClosedReceiver with the push's token, type, id, text, cause and issue type, and
     * the badge count when there is one.
     */
    @JvmStatic
    fun createDeleteIntent(
        context: Context,
        pushToken: String?,
        pushType: String?,
        pushTypeId: String?,
        text: String?,
        pushCause: String?,
        issueType: String?,
        badgeCount: Int?
    ): PendingIntent {
        val intent = Intent(context, NotificationClosedReceiver::class.java).apply {
            putExtra("PUSH_TOKEN", pushToken)
            putExtra("PUSH_TYPE", pushType)
            putExtra("PUSH_TYPE_ID", pushTypeId)
            putExtra("PUSH_TEXT", text)
            putExtra("PUSH_CAUSE", pushCause)
            putExtra("PUSH_ISSUE_TYPE", issueType)
            if (badgeCount != null) {
                putExtra("NUM_OF_BADGES", badgeCount)
            }
        }
        // Each push gets its own request code, so the extras of one don't replace another's.
        val requestCode = (pushTypeId ?: text ?: "").hashCode()
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
