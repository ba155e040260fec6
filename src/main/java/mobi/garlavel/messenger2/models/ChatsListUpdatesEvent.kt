package mobi.garlavel.messenger2.models

import com.google.gson.annotations.SerializedName

/**
 * An event of the topic of the user's chats: [updateType] 100 when the chats of [chatList] changed
 * (their members or operators included), 101 when the chat [chatName] is gone for the user, 102
 * when the chats of [chatList] were muted or unmuted.
 */
data class ChatsListUpdatesEvent(
    @SerializedName("type")
    val updateType: Int = 0,
    @SerializedName("chats")
    val chatList: List<Chat>? = null,
    @SerializedName("chat_name")
    val chatName: String? = null
) {

    fun isUpdate(): Boolean = updateType == CHATS_UPDATED

    /**
     * Operators are given and taken through chat updates.
     */
    fun isOperatorUpdateEvent(): Boolean = updateType == CHATS_UPDATED

    fun containsChat(chatName: String): Boolean = chatList.orEmpty().any { it.name == chatName }

    companion object {
        const val CHATS_UPDATED = 100
        const val CHAT_REMOVED = 101
        const val CHATS_MUTED = 102
    }
}
