package mobi.garlavel.messenger2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A user as the chat backend describes it. [garviVo] is the colour of the nick ("#RRGGBB"),
 * [lastSeen] the time of the last visit in epoch millis (0 while online), [role] the user's role in
 * the chat the answer is about (see [ChatUser.ROLE_MEMBER] and the others, -1 when unknown).
 */
@Parcelize
data class ChatUser(
    val id: String,
    val nick: String,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("nickname_color")
    val garviVo: String?,
    @SerializedName("last_seen")
    val lastSeen: Long,
    val role: Int,
    @SerializedName("is_verified")
    val isVerified: Boolean
) : Parcelable {

    companion object {
        const val ROLE_MEMBER = 0
        const val ROLE_OPERATOR = 1
        const val ROLE_ADMIN = 2
    }
}

fun ChatUser.isAdmin(): Boolean = role == ChatUser.ROLE_ADMIN

fun ChatUser.isOperator(): Boolean = role == ChatUser.ROLE_OPERATOR

/**
 * A user whose last visit time is 0 is online now; a missing user is not.
 */
val ChatUser?.isOnline: Boolean
    get() = this != null && lastSeen == 0L
