/*
 * Builds the content intent and PendingIntent for a chat-message push, so a tap opens that chat as
 * a non-menu fragment. fillIntent puts the chat name and title in as extras. createPendingIntent
 * keys the PendingIntent by the chat name, and createPushAnalyticsData reports the push with that
 * name.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import mobi.garlavel.analytics.inner.PushAnalyticsData
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentFiller
import javax.inject.Inject

class ChatMessageIntentFilter @Inject constructor() : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        with(notificationIntent) {
            action = System.currentTimeMillis().toString()
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("intent.nonmenu.fragment", true)
            putExtra("PARAM_CHAT_NAME", params.chatName)
            putExtra("PARAM_CHAT_TITLE", params.chatTitle)
        }
    }

    /**
     * The request code is the chat name's hash, so every push from one chat shares a request code.
     * FLAG_UPDATE_CURRENT then replaces the extras of a matching PendingIntent instead of keeping
     * the old ones.
     */
    override fun createPendingIntent(
        context: Context,
        notificationIntent: Intent,
        notificationId: Int,
        params: NotificationParams
    ): PendingIntent =
        PendingIntent.getActivity(
            context,
            params.chatName.hashCode(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    override fun createPushAnalyticsData(params: NotificationParams): PushAnalyticsData =
        PushAnalyticsData(
            params.pushTypeId,
            params.chatName,
            null,
            params.pushCause,
            issueType = params.issueType
        )
}
