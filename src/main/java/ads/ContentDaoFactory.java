package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.ContentDao;
import database.AppDatabase;

/**
 * Like the other DAO factories, derives ContentDao from the shared AppDatabase.
 */
public final class ContentDaoFactory implements Factory<ContentDao> {
    public static ContentDao provideContentDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.d(module.createContentDao(storage));
    }
}
