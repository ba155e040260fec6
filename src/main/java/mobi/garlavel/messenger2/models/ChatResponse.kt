package mobi.garlavel.messenger2.models

/**
 * One chat (answer of get_chat, new_chat and get_or_create_chat).
 */
data class ChatResponse(
    val chat: Chat
)
