package mobi.garlavel.messenger2.models

/**
 * A page of the operators of a chat; [next] is the cursor of the next page, null on the last one.
 */
data class ChatOperatorsResponse(
    val operators: List<ChatUser> = emptyList(),
    val next: String? = null
) {

    fun hasMore(): Boolean = next != null
}
