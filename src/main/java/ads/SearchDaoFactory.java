/*
 * Supplies SearchDao from RepositoryModule.createSearchDao, deriving it from the AppDatabase that
 * storageProvider returns on each get(); the class holds nothing else.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.SearchDao;
import database.AppDatabase;

public final class SearchDaoFactory implements Factory<SearchDao> {
    private final RepositoryModule module;
    private final javax.inject.Provider<AppDatabase> storageProvider;

    public SearchDaoFactory(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public SearchDao get() {
        return provideSearchDao(module, storageProvider.get());
    }

    public static SearchDaoFactory create(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        return new SearchDaoFactory(module, storageProvider);
    }

    /**
     * Static, so a caller holding the database can get the DAO directly; a null DAO raises
     * NullPointerException.
     */
    public static SearchDao provideSearchDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.checkNotNullFromProvides(module.createSearchDao(storage));
    }
}
