package mobi.garlavel.messenger2.models

/**
 * One message (answer of co.milavia.chat.get_message).
 */
data class ChatMessageResponse(
    val message: ChatMessage
)
