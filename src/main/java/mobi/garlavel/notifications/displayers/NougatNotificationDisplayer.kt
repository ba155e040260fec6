/*
 * Shows chat notifications on Android N and later. A new chat message first goes through the
 * inherited showNotices, then a per-chat group summary is posted on a channel built from the CHAT
 * channel and the push sound. The summary id is derived from the chat name, so later messages in
 * the same chat replace it. Clearing cancels only notifications that the user could also swipe
 * away.
 */
package mobi.garlavel.notifications.displayers

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.badge.BadgesManager
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.push.register.PushRegisterManager
import javax.inject.Inject

@TargetApi(Build.VERSION_CODES.N)
class NougatNotificationDisplayer @Inject constructor(
    innerAnalytic: InnerAnalytic,
    badgesManager: BadgesManager,
    notificationBadgeCriterion: NotificationBadgeCriterion,
    pushRegisterManager: PushRegisterManager,
    notificationBuilder: NotificationBuilder,
    appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationChannelCreator: NotificationChannelCreator
) : NotificationDisplayer(innerAnalytic, notificationBuilder, badgesManager, notificationBadgeCriterion, notificationManagerCompat, pushRegisterManager, notificationChannelCreator, appFeaturesHelper) {

    private fun postChatNotification(params: NotificationParams) {
        val channelParams = NotificationChannelParams(
            Channel.CHAT,
            params.sound
        )
        // The channel is resolved before building because createBuilder takes it as its first
        // argument.
        val channel = notificationChannelCreator.createNotificationChannel(channelParams)
        // These non-null assertions mean a chat push without a chat name, title or pushTypeId
        // throws NullPointerException here, and no summary is posted.
        val chatName = params.chatName!!
        val chatTitle = params.chatTitle!!
        val senderNick = params.chatSenderNick
        val ticker = params.ticker
        val chatId = params.pushTypeId!!
        val tag = ""

        //build notification
        val builder = createBuilder(channel, context, tag, ticker
                ?: "", chatName, chatId, params.pushCause, params.issueType, false, null)
                .setContentTitle(senderNick)
                .setContentIntent(createContentIntent(context, chatName, chatTitle, params.pushCause, params.issueType, chatId))
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)//summary stays silent, children alert
                .setStyle(NotificationCompat.InboxStyle().setSummaryText(senderNick)) //to concatenate message texts
                .setGroupSummary(true)//isSummary
        // The id comes from hashChannelUrl(chatName) and no tag is given. Every message of one
        // chat therefore posts under the same id and replaces the earlier summary instead of
        // stacking.
        notificationManagerCompat.notify(hashChannelUrl(chatName), builder.build())
    }

    /**
     * The base-class notices are posted before the summary that groups them.
     */
    override fun showNewChatMessageNotification(notificationParams: NotificationParams) {
        showNotices(notificationParams)
        postChatNotification(notificationParams)
    }

    /**
     * The platform NotificationManager is used here because activeNotifications exposes each
     * posted notification's tag and id. Non-clearable entries, such as ongoing ones, are left in
     * place.
     */
    override fun clearAll() {
        notificationManager.activeNotifications
            .filter { it.isClearable }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }

}
