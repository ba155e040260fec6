package mobi.garlavel.messenger2.notifications

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

/**
 * Handles new chat message pushes: the push names the chat, its title, the message and its sender,
 * and the notification summarises the unread messages of that chat.
 */
@Singleton
class ChatNotificationsHandler @Inject constructor(
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val fcmDataParser: FcmDataParser
) {

    fun handlePush(data: Map<String, String>) {
        val params = fcmDataParser.parse(data, Channel.CHAT).copy(
            chatMessageId = data["chatMessageId"],
            chatName = data["chatName"],
            chatTitle = data["chatTitle"],
            chatSenderNick = data["chatSenderNick"]
        )
        notificationDisplayer.showNewChatMessageNotification(params)
    }
}
