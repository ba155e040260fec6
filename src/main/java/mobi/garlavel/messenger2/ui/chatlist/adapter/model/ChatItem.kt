/*
 * Wraps one chat as an item for the chat-list adapter.
 */
package mobi.garlavel.messenger2.ui.chatlist.adapter.model

import mobi.garlavel.messenger2.models.Chat

data class ChatItem(val chat: Chat) : Item
