package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import mobi.garlavel.notifications.NotificationMessage
import mobi.garlavel.splash.StartActivity

/**
 * The intent a tap on a custom view notification opens: the app from its start screen. Taps on the
 * collapsed and on the expanded view get separate request codes.
 */
class ContentPendingIntentFactory(private val context: Context) {

    fun create(pushCause: String?, params: NotificationMessage, isExpand: Boolean): PendingIntent {
        val intent = Intent(context, StartActivity::class.java)
            .setAction(System.currentTimeMillis().toString())
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("intent.package.name", context.packageName)
            .putExtra("intent.reset", true)
        if (pushCause != null) {
            intent.putExtra("cause", pushCause)
        }
        val requestCode = 31 * params.hashCode() + if (isExpand) 1 else 0
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
