/*
 * Turns a REST ExtraElement into the Room row stored for it.
 */
@file:JvmName("ExtraElementEntityKt")

package mobi.garlavel.data.entity.elements

import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * Null lists stay null; chats are reduced to their names, channels and comments to their ids.
 */
fun ExtraElement.toEntity(): ExtraElementEntity = ExtraElementEntity(
    elementType = this.type,
    priority = this.priority,
    chatsV2 = this.chatsV2?.map { chat -> chat.name },
    topChannels = this.topChannels?.map { item -> item.id },
    comments = this.comments?.map { comment -> comment.id }
)
