/*
 * Supplies MapsDao from RepositoryModule, deriving it from the AppDatabase that storageProvider
 * returns on each get(); only the module and that provider are kept.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.orm.dao.MapsDao;
import database.AppDatabase;

public final class MapsDaoFactory implements Factory<MapsDao> {
    private final RepositoryModule module;
    private final javax.inject.Provider<AppDatabase> storageProvider;

    public MapsDaoFactory(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public MapsDao get() {
        return provideMapsDao(module, storageProvider.get());
    }

    public static MapsDaoFactory create(RepositoryModule module, javax.inject.Provider<AppDatabase> storageProvider) {
        return new MapsDaoFactory(module, storageProvider);
    }

    /**
     * A null from createMapsDao is rejected with NullPointerException before it reaches any
     * consumer.
     */
    public static MapsDao provideMapsDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.checkNotNullFromProvides(module.createMapsDao(storage));
    }
}
