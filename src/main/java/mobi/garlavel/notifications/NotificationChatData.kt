package mobi.garlavel.notifications

import java.io.Serializable

/**
 * The chat a message push comes from and who sent it.
 */
data class NotificationChatData(
    val chatName: String,
    val chatTitle: String?,
    val senderNick: String?,
    val messageId: String?
) : Serializable
