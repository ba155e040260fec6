package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.FeedDao;
import database.AppDatabase;

/**
 * One of several DAO factories that each derive their DAO from the shared AppDatabase.
 */
public final class FeedDaoFactory implements Factory<FeedDao> {
    public static FeedDao provideFeedDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.d(module.createFeedDao(storage));
    }
}
