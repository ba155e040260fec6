package chat.feature

/**
 * The messenger the app offers: the new chats or the legacy messenger.
 */
interface ChatFeature
