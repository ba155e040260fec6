package chat.feature

/**
 * The new chats are off; only the legacy messenger screens are offered.
 */
class LegacyChatFeature : ChatFeature
