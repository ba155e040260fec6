package mobi.garlavel.messenger2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import mobi.garlavel.messenger2.backend.ChatType

/**
 * A chat as the chat backend describes it. [type] is the code of its kind (see ChatType),
 * [joinState] tells whether the current user has joined, [role] is the current user's role in it,
 * and [mutedUntil] is when its mute ends (0 when not muted). [inviter] is only sent with invites.
 */
@Parcelize
data class Chat(
    val name: String,
    val title: String,
    val description: String?,
    val type: Int,
    val cover: String?,
    @SerializedName("title_color")
    val titleColor: String?,
    @SerializedName("unreads_count")
    val unreadsCount: Int,
    @SerializedName("online_members_count")
    val onlineMembersCount: Int,
    @SerializedName("total_members_count")
    val totalMembersCount: Int,
    val inviter: ChatUser?,
    val user: ChatUser?,
    @SerializedName("last_msg")
    val lastMessage: ChatMessage?,
    @SerializedName("join_state")
    val joinState: Int,
    @SerializedName("operators_count")
    val operatorsCount: Int,
    val role: String?,
    @SerializedName("is_frozen")
    val isFrozen: Boolean,
    @SerializedName("muted_until")
    val mutedUntil: Long,
    @SerializedName("last_diff_time")
    val lastDiffTime: Long
) : Parcelable

fun Chat.isOpen(): Boolean = type == ChatType.OPEN.type

val Chat.isDirect: Boolean
    get() = type == ChatType.DIRECT.type

val Chat.isGroup: Boolean
    get() = type == ChatType.GROUP.type

/**
 * [Chat.mutedUntil] is in epoch millis; Long.MAX_VALUE mutes for good.
 */
fun Chat.isMuted(): Boolean = mutedUntil > System.currentTimeMillis()

fun Chat.isCurrentUserAdmin(): Boolean = role == "admin"

fun Chat.isCurrentUserOperator(): Boolean = role == "operator"
