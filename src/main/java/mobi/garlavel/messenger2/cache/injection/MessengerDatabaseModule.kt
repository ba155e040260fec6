package mobi.garlavel.messenger2.cache.injection

import dagger.Module
import dagger.Provides
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao

/**
 * The DAOs of the chat cache, taken from the one database of [ChatDatabaseProvider].
 */
@Module
class MessengerDatabaseModule {

    @Provides
    fun provideChatEntityDao(chatDatabaseProvider: ChatDatabaseProvider): ChatEntityDao =
        chatDatabaseProvider.chatEntityDao

    @Provides
    fun provideChatMessagesEntityDao(chatDatabaseProvider: ChatDatabaseProvider): ChatMessagesEntityDao =
        chatDatabaseProvider.messagesEntityDao
}
