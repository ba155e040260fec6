/*
 * Returns the FeedDao that RepositoryModule creates from the AppDatabase resolved on each get();
 * the factory stores only the module and the database provider.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.FeedDao;
import database.AppDatabase;

public final class FeedDaoFactory implements Factory<FeedDao> {
    private final RepositoryModule module;
    private final javax.inject.Provider<AppDatabase> storageProvider;

    public FeedDaoFactory(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public FeedDao get() {
        return provideFeedDao(module, storageProvider.get());
    }

    public static FeedDaoFactory create(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        return new FeedDaoFactory(module, storageProvider);
    }

    /**
     * Throws NullPointerException if createFeedDao yields null, so the DAO handed to consumers is
     * never null.
     */
    public static FeedDao provideFeedDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.checkNotNullFromProvides(module.createFeedDao(storage));
    }
}
