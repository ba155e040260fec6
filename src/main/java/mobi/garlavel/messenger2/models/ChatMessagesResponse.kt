package mobi.garlavel.messenger2.models

/**
 * A page of chat messages, the newest first. [up] is the bound for the page of older messages,
 * [down] the bound for the page of newer ones; null where there is nothing more that way.
 */
data class ChatMessagesResponse(
    val messages: List<ChatMessage> = emptyList(),
    val up: Long? = null,
    val down: Long? = null
) {

    fun hasMoreUp(): Boolean = up != null

    fun hasMoreDown(): Boolean = down != null
}
