/*
 * Converts users between the app model and the flat form embedded in cached chat and message rows,
 * renaming only role to userRole and id to userId.
 */
package mobi.garlavel.messenger2.cache.entities

import androidx.room.ColumnInfo
import mobi.garlavel.messenger2.models.ChatUser

/**
 * A chat user as the chat cache stores it, embedded in the chat and message rows.
 */
data class ChatUserEntity(
    @ColumnInfo(name = "userId")
    val userId: String,
    val nick: String,
    val avatarUrl: String?,
    val garviVo: String?,
    val lastSeen: Long,
    val userRole: Int,
    val isVerified: Boolean
)

/**
 * Compares users by userId alone, so different nicks or avatars still match; a null other never
 * matches.
 */
fun ChatUserEntity.isTheSame(other: ChatUserEntity?): Boolean {
    return userId == other?.userId
}

/**
 * A null receiver gives null, so optional author, inviter or chat user fields map directly.
 */
fun ChatUserEntity?.toApiModel(): ChatUser? {
    return this?.let {
        ChatUser(
            id = userId,
            nick = nick,
            avatarUrl = avatarUrl,
            garviVo = garviVo,
            lastSeen = lastSeen,
            role = userRole,
            isVerified = isVerified
        )
    }
}

fun ChatUser?.toEntity(): ChatUserEntity? {
    return this?.let {
        ChatUserEntity(
            userId = id,
            nick = nick,
            avatarUrl = avatarUrl,
            garviVo = garviVo,
            lastSeen = lastSeen,
            userRole = role,
            isVerified = isVerified
        )
    }
}
