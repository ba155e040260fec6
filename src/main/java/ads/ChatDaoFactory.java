/*
 * Hands out the ChatDao that RepositoryModule derives from the AppDatabase, resolving the database
 * on every get(); the ContentDao, FeedDao, MapsDao, SearchDao and UserDao factories take the same
 * path.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.ChatDao;
import database.AppDatabase;

public final class ChatDaoFactory implements Factory<ChatDao> {
    private final RepositoryModule module;
    private final javax.inject.Provider<AppDatabase> storageProvider;

    public ChatDaoFactory(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public ChatDao get() {
        return provideChatDao(module, storageProvider.get());
    }

    public static ChatDaoFactory create(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        return new ChatDaoFactory(module, storageProvider);
    }

    /**
     * A null DAO from createChatDao is rejected with NullPointerException.
     */
    public static ChatDao provideChatDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.checkNotNullFromProvides(module.createChatDao(storage));
    }
}
