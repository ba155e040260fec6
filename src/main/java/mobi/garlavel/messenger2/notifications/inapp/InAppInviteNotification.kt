package mobi.garlavel.messenger2.notifications.inapp

/**
 * An invite to a chat shown inside the app: who invited, to which chat, and the chat's kind (see
 * ChatType).
 */
data class InAppInviteNotification(
    val inviterNick: String,
    val chatTitle: String,
    val chatName: String,
    val chatType: Int
)
