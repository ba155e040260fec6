/*
 * Returns the UserDao that RepositoryModule.createUserDao derives from the AppDatabase resolved on
 * every get(); only the module and the database provider are stored, so no DAO outlives a call
 * here.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.UserDao;
import database.AppDatabase;

public final class UserDaoFactory implements Factory<UserDao> {
    private final RepositoryModule module;
    private final javax.inject.Provider<AppDatabase> storageProvider;

    public UserDaoFactory(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public UserDao get() {
        return provideUserDao(module, storageProvider.get());
    }

    public static UserDaoFactory create(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        return new UserDaoFactory(module, storageProvider);
    }

    /**
     * A null DAO is turned into NullPointerException before any consumer sees it.
     */
    public static UserDao provideUserDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.checkNotNullFromProvides(module.createUserDao(storage));
    }
}
