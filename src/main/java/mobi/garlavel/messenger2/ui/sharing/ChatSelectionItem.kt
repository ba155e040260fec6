/*
 * Models the rows of the chat-sharing list as a closed set of three kinds: a section heading, a
 * suggested chat or a suggested user.
 */
package mobi.garlavel.messenger2.ui.sharing

import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser

sealed class ChatSelectionItem {

    data class Section(val title: String) : ChatSelectionItem()

    data class SuggestedChat(val chat: Chat) : ChatSelectionItem()

    data class SuggestedUser(val chatUser: ChatUser) : ChatSelectionItem()

    fun isChat(): Boolean {
        return this is SuggestedChat
    }

    fun isUser(): Boolean {
        return this is SuggestedUser
    }

    /**
     * Each as- helper casts without a check and throws ClassCastException when called on another
     * kind.
     */
    fun asSection(): Section {
        return this as Section
    }

    fun asSuggestedChat(): SuggestedChat {
        return this as SuggestedChat
    }

    fun asSuggestedUser(): SuggestedUser {
        return this as SuggestedUser
    }
}
