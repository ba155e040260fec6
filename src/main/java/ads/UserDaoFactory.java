package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.UserDao;
import database.AppDatabase;

/**
 * Derives UserDao from the shared AppDatabase, like the other DAO factories.
 */
public final class UserDaoFactory implements Factory<UserDao> {
    public static UserDao provideUserDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.d(module.createUserDao(storage));
    }
}
