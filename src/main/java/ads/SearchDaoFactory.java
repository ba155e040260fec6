package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.SearchDao;
import database.AppDatabase;

/**
 * Derives SearchDao from the shared AppDatabase, like the other DAO factories.
 */
public final class SearchDaoFactory implements Factory<SearchDao> {
    public static SearchDao provideSearchDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.d(module.createSearchDao(storage));
    }
}
