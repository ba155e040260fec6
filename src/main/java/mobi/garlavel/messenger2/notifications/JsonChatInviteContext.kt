package mobi.garlavel.messenger2.notifications

import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The context of a chat invite push: who invited the user to which chat.
 */
data class JsonChatInviteContext(
    @SerializedName("inviter")
    val inviter: Inviter,
    @SerializedName("chat")
    val chat: InviteChat
) {

    data class Inviter(
        @SerializedName("id")
        val id: String?,
        @SerializedName("nick")
        val nick: String
    )

    /**
     * [chatType] is the code of the chat's kind (see ChatType).
     */
    data class InviteChat(
        @SerializedName("name")
        val name: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val chatType: Int
    )

    companion object {
        /**
         * Null input yields null without parsing. A parse error is reported through SoftAssert and
         * also yields null rather than throwing.
         */
        fun fromContextData(gson: Gson, contextData: String?): JsonChatInviteContext? {
            return contextData?.let {
                try {
                    gson.fromJson(it, JsonChatInviteContext::class.java)
                } catch (e: Throwable) {
                    SoftAssert.fail(e)
                    null
                }
            }
        }
    }
}
