/*
 * Shows a chat notification for an incoming chat push by loading the chat's messages in the
 * background and keeping only unread incoming ones. It posts a single inbox-style group-summary
 * notification only if the pushed message is among them. Loading runs on the io scheduler, the
 * result is handled on the main thread, and only the first emission counts. The notification id is
 * the chat name's hash, so a newer push for the same chat replaces the older notification, and
 * cancelNotification(chatName) removes it.
 */
package mobi.garlavel.notifications.displayers

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.TextInputUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.messenger2.models.isOwn
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesLoader
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.badge.BadgesManager
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.push.register.PushRegisterManager

class BaseNotificationDisplayer @Inject constructor(
        innerAnalytic: InnerAnalytic,
        badgesManager: BadgesManager,
        pushRegisterManager: PushRegisterManager,
        notificationBuilder: NotificationBuilder,
        notificationBadgeCriterion: NotificationBadgeCriterion,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        private val context: Context,
        private val notificationManager: NotificationManagerCompat,
        private val chatMessagesLoader: ChatMessagesLoader,
        private val channelCreator: NotificationChannelCreator)
    : NotificationDisplayer(innerAnalytic, notificationBuilder, badgesManager, notificationBadgeCriterion,
                            notificationManager, pushRegisterManager, channelCreator, appFeaturesHelper) {

    override fun showNewChatMessageNotification(notificationParams: NotificationParams) {
        // The !! throws before any loading starts if the push carries no chat name.
        val chatName = notificationParams.chatName!!
        chatMessagesLoader.loadFromStart(100, chatName)
                .doOnNext { response -> logChatResponse(response) }
                .map { response -> unreadIncomingMessages(response) }
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe(Consumer { chatMessages ->
                    val messageFound = chatMessages.any { message -> message.id == notificationParams.chatMessageId!! }
                    // Own, already-read or authorless messages are filtered out earlier, so a push
                    // for such a message shows nothing. With an empty list, the chatMessageId!!
                    // inside any never runs.
                    if (messageFound) {
                        showChatNotification(notificationParams, chatMessages)
                    }
                })
        // This runs synchronously, before the asynchronous load finishes, so the receipt (and any
        // badge update) is recorded even when no notification ends up shown.
        trackReceived(notificationParams)
    }

    /**
     * Requires chatName, chatSenderNick and pushTypeId, and later chatTitle, to be non-null; any
     * null throws on the main thread inside the subscriber.
     */
    private fun showChatNotification(notification: NotificationParams, chatMessages: List<ChatMessage>) {
        val chatName = notification.chatName!!
        val chatSenderNick = notification.chatSenderNick!!
        val pushTypeId = notification.pushTypeId!!
        val inboxStyle = NotificationCompat.InboxStyle()
                .setBigContentTitle(chatSenderNick)
                .setSummaryText(context.applicationInfo.loadLabel(context.packageManager))
        // Each authored message becomes one inbox line with unsupported emoji erased and null text
        // treated as empty.
        val authoredMessages = chatMessages.filter { message -> message.author != null }
        for (chatMessage in authoredMessages) {
            inboxStyle.addLine(TextInputUtils.eraseUnsupportedEmoji(chatMessage.text.orEmpty()))
        }
        // The CHAT channel is created or reused with the push's sound before the builder, which
        // needs its id.
        val channelParams = NotificationChannelParams(Channel.CHAT, notification.sound)
        val channelId =
                channelCreator.createNotificationChannel(channelParams)
        // withDefaults is false, so no vibrate default is added. The content text shows the count
        // of all passed messages, e.g. 4 unread gives "4".
        val builder =
                createBuilder(channelId, context, notification.text.orEmpty(),
                        notification.ticker.orEmpty(), chatName, pushTypeId,
                        notification.pushCause, notification.issueType, false,
                        notification.sound)
                        .setContentTitle(chatSenderNick)
                        .setContentText(context.getString(R.string.messenger_unread_count_title,
                                chatMessages.size.toString()))
                        .setStyle(inboxStyle)
                        .setGroupSummary(true)
        val chatTitle = notification.chatTitle!!
        builder.setContentIntent(createContentIntent(context, chatName, chatTitle,
                notification.pushCause, notification.issueType, pushTypeId))
        // With no tag and the chat name's hash as id, reposting for the same chat updates one
        // notification instead of stacking.
        notificationManager.notify(hashChannelUrl(chatName), builder.build())
    }

    override fun clearAll() {
        notificationManager.cancelAll()
    }

    companion object {
        private fun logChatResponse(chatResponse: ChatMessagesResponse) {
            chatLog(chatResponse)
        }

        /**
         * Keeps messages that are not own, not read and have an author; for example, 5 messages
         * with 2 own and 1 read leave 2.
         */
        private fun unreadIncomingMessages(chatResponse: ChatMessagesResponse): List<ChatMessage> {
            // status 1 marks a message as already read
            return chatResponse.messages
                    .filter { message -> !isOwn(message) && message.status != 1 && message.author != null }
        }
    }
}
