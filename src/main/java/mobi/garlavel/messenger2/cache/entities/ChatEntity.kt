package mobi.garlavel.messenger2.cache.entities

import mobi.garlavel.messenger2.models.Chat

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
