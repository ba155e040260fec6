package mobi.garlavel.messenger2.models

/**
 * A page of the members of a chat; [next] is the cursor of the next page, null on the last one.
 */
data class ChatMembersResponse(
    val members: List<ChatUser> = emptyList(),
    val next: String? = null
) {

    fun hasMore(): Boolean = next != null
}
