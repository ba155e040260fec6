package mobi.garlavel.messenger2.cache.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mobi.garlavel.messenger2.models.Chat

/**
 * A chat as the chat cache stores it, with the other user of a direct chat and the last message.
 * The inviter of the chat is not stored.
 */
@Entity(tableName = "chats")
data class ChatEntity(
    @PrimaryKey
    val name: String,
    val title: String,
    val description: String?,
    val type: Int,
    val cover: String?,
    val titleColor: String?,
    val unreadsCount: Int,
    val onlineMembersCount: Int,
    val totalMembersCount: Int,
    @Embedded(prefix = "user_")
    val user: ChatUserEntity?,
    @Embedded(prefix = "last_msg_")
    val lastMessage: ChatMessageEntity?,
    val joinState: Int,
    val operatorsCount: Int,
    val role: String?,
    val isFrozen: Boolean,
    val mutedUntil: Long,
    val lastDiffTime: Long
) {

    companion object {
        /**
         * The join state of a chat the user is a member of.
         */
        const val JOINED = 2
    }
}

/**
 * Arguments are positional and must follow the Chat constructor order. The tenth is always null
 * because toEntity never stores that field.
 */
fun ChatEntity.toApiModel(): Chat {
    return Chat(
        name,
        title,
        description,
        type,
        cover,
        titleColor,
        unreadsCount,
        onlineMembersCount,
        totalMembersCount,
        null,
        user?.toApiModel(),
        lastMessage?.toApiModel(),
        joinState,
        operatorsCount,
        role,
        isFrozen,
        mutedUntil,
        lastDiffTime
    )
}

/**
 * The last message is tied to this chat through its name.
 */
fun Chat.toEntity(): ChatEntity {
    return ChatEntity(
        name,
        title,
        description,
        type,
        cover,
        titleColor,
        unreadsCount,
        onlineMembersCount,
        totalMembersCount,
        user?.toEntity(),
        lastMessage?.toEntity(name),
        joinState,
        operatorsCount,
        role,
        isFrozen,
        mutedUntil,
        lastDiffTime
    )
}
