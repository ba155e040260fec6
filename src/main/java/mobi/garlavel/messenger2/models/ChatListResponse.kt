package mobi.garlavel.messenger2.models

import com.google.gson.annotations.SerializedName

/**
 * The chats of the signed-in user (answer of co.milavia.chat.list_chats and invite.list).
 */
data class ChatListResponse(
    @SerializedName("chats")
    val chatList: List<Chat> = emptyList()
)
