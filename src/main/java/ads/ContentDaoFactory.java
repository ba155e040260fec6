/*
 * Returns RepositoryModule's ContentDao for the AppDatabase supplied by storageProvider, which is
 * asked for the database on each get(); no DAO is cached here.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.ContentDao;
import database.AppDatabase;

public final class ContentDaoFactory implements Factory<ContentDao> {
    private final RepositoryModule module;
    private final javax.inject.Provider<AppDatabase> storageProvider;

    public ContentDaoFactory(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public ContentDao get() {
        return provideContentDao(module, storageProvider.get());
    }

    public static ContentDaoFactory create(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        return new ContentDaoFactory(module, storageProvider);
    }

    /**
     * Static, so a caller already holding the database can obtain the DAO directly; a null from
     * createContentDao becomes NullPointerException.
     */
    public static ContentDao provideContentDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.checkNotNullFromProvides(module.createContentDao(storage));
    }
}
