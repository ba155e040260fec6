package mobi.garlavel.messenger2.models

/**
 * Users to start a chat with or to invite (answer of list_contacts and search_contacts).
 */
data class ChatUsersResponse(
    val users: List<ChatUser> = emptyList()
)
