package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.ChatDao;
import database.AppDatabase;

/**
 * Derives ChatDao from the shared AppDatabase, like the other DAO factories.
 */
public final class ChatDaoFactory implements Factory<ChatDao> {
    public static ChatDao provideChatDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.d(module.createChatDao(storage));
    }
}
