/*
 * Turns an incoming push payload into a debug notification, but only when the debug panel is
 * enabled. Each key and value pair becomes one trimmed, length-capped line, and the lines are
 * shown as expanded big text on the debug panel channel. Tapping the notification opens the debug
 * notifications screen. The raw payload is stored with a timestamp before posting, and id 0 is
 * reused, so each debug push replaces the previous one.
 */
package mobi.garlavel.notifications.handlers.debug

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.NotificationChannelParams

class RealDebugNotificationHandler(
    private val context: Context,
    private val notificationsRepository: DebugNotificationsRepository,
    private val notificationManager: NotificationManagerCompat,
    private val notificationChannelCreator: NotificationChannelCreator,
    private val debugPanelCriterion: DebugPanelCriterion
) : DebugNotificationHandler {

    private companion object {
        const val LINE_MAX_LENGTH = 100
    }

    override fun handlePush(data: Map<String, String>) {
        // Returns before the channel is created or anything is stored, so nothing happens at all
        // while the panel is off.
        if (!debugPanelCriterion.isDebugPanelEnabled()) {
            return
        }

        val channelId = notificationChannelCreator.createNotificationChannel(NotificationChannelParams(Channel.DEBUG_PANEL))

        val text = data.entries.joinToString(
            separator = "\n",
            transform = DebugEntryFormatter
        )
        val style = NotificationCompat.BigTextStyle().bigText(text)

        val realNotification = NotificationCompat.Builder(context, channelId)
            .setContentTitle("Debug push")
            .setContentText(text)
            .setStyle(style)
            .setSmallIcon(R.drawable.ic_debug_panel)
            .setContentIntent(PendingIntent.getActivity(context, 0, DebugNotificationsActivity.startMe(context), PendingIntent.FLAG_UPDATE_CURRENT))
            .build()

        // The write runs on the io scheduler, but the caller blocks until it finishes, so the
        // payload is already stored when the notification appears.
        notificationsRepository.putNotification(NotificationData(data, System.currentTimeMillis()))
            .subscribeOn(Schedulers.io())
            .blockingSubscribe()

        notificationManager.notify(0, realNotification)
    }

    private object DebugEntryFormatter : (Map.Entry<String, String>) -> CharSequence {
        override fun invoke(entry: Map.Entry<String, String>): CharSequence {
            return "${entry.key}: ${entry.value}".let {
                it.trim().let {
                    // Trimming comes first, so surrounding whitespace is not counted; a
                    // 130-character line becomes its first 100 characters plus the ellipsis.
                    if (it.length > LINE_MAX_LENGTH) it.take(LINE_MAX_LENGTH) + "…" else it
                }
            }
        }
    }

}
