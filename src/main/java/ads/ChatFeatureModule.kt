/*
 * Chooses the chat feature from NewChatCriterion: NewChatFeature when new chats are enabled,
 * LegacyChatFeature otherwise, freshly created each call.
 */
package ads

import mobi.garlavel.messenger2.NewChatCriterion
import chat.feature.ChatFeature
import chat.feature.LegacyChatFeature
import chat.feature.NewChatFeature

class ChatFeatureModule {
    fun createChatCriterionFeature(chatCriterion: NewChatCriterion): ChatFeature {
        return if (chatCriterion.isNewChatsEnabled) {
            NewChatFeature()
        } else {
            LegacyChatFeature()
        }
    }
}
