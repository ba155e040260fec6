package mobi.garlavel.messenger2.criterion

import javax.inject.Inject
import mobi.garlavel.messenger2.NewChatCriterion

/**
 * Chats are enabled when the chats feature is on for this user.
 */
class ChatEnabledCriterion @Inject constructor(private val newChatCriterion: NewChatCriterion) {

    val isChatEnabled: Boolean
        get() = newChatCriterion.isNewChatsEnabled

    fun isEnabled(): Boolean = isChatEnabled
}
