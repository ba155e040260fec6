package mobi.garlavel.messenger2.models

/**
 * Whether a chat name is still free (answer of co.milavia.chat.check_chat_name).
 */
data class ChatLinkAvailableResponse(
    val available: Boolean = false
)
