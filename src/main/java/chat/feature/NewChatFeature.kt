package chat.feature

/**
 * The new chats (messenger2) are on.
 */
class NewChatFeature : ChatFeature
