package mobi.garlavel.messenger2.models

/**
 * An event of the topic of one chat: [type] 200 carries a new [message].
 */
data class ChatUpdatedEvent(
    val type: Int = 0,
    val message: ChatMessage? = null
)
