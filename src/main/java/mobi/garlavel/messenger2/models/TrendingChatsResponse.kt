package mobi.garlavel.messenger2.models

/**
 * The open chats the REST API recommends.
 */
data class TrendingChatsResponse(
    val chats: List<Chat> = emptyList()
)
