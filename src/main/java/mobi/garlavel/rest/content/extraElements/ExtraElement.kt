package mobi.garlavel.rest.content.extraElements

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.ExploreItem

/**
 * An element the server offers to show between feed items: its type, its place among the other
 * elements (a lower priority comes first), and the chats, channels or comments it shows, if any.
 */
class ExtraElement(
    @ExtraElementType
    val type: String,
    val priority: Int,
    @SerializedName("chats_v2")
    val chatsV2: List<Chat>?,
    @SerializedName("top_channels")
    val topChannels: List<ExploreItem>?,
    val comments: List<Comment>?
) {

    @StringDef(
        "upload_content", "create_profile", "registration", "collect_favorite_creators", "top_creators",
        "invite_friends", "map", "ask_to_smile", "explain_mark_all_as_read", "top_promoted_accounts",
        "explain_collective", "email_confirmation", "trending_comments", "open_chats_v2",
        "get_likes_subscribers", "collective_b", "user_compilation_d", "top_channels", "garlavel_x"
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ExtraElementType

    companion object {
        /** The compilation of top users. */
        const val TYPE_USERS_TOP = "user_compilation_d"
        const val TYPE_TOP_CREATORS = "top_creators"

        /** Every element type the app can show, in the order they are asked for. */
        @JvmField
        val SUPPORTED_TYPES: List<String> = listOf(
            "upload_content", "create_profile", "registration", "collect_favorite_creators", TYPE_TOP_CREATORS,
            "invite_friends", "map", "ask_to_smile", "explain_mark_all_as_read", "top_promoted_accounts",
            "explain_collective", "email_confirmation", "trending_comments", "open_chats_v2",
            "get_likes_subscribers", "collective_b", TYPE_USERS_TOP, "top_channels", "garlavel_x"
        )
    }
}
