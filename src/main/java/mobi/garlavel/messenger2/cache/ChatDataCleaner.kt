package mobi.garlavel.messenger2.cache

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger2.cache.injection.ChatDatabaseProvider

/**
 * Forgets the cached chats and messages, e.g. when the user signs out.
 */
@Singleton
class ChatDataCleaner @Inject constructor(
    private val chatDatabaseProvider: ChatDatabaseProvider
) {

    fun clearChatData() {
        chatDatabaseProvider.clearMessengerData()
    }
}
