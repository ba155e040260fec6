package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.orm.dao.MapsDao;
import database.AppDatabase;

/**
 * Derives MapsDao from the shared AppDatabase, like the other DAO factories.
 */
public final class MapsDaoFactory implements Factory<MapsDao> {
    public static MapsDao provideMapsDao(RepositoryModule module, AppDatabase storage) {
        return Preconditions.d(module.createMapsDao(storage));
    }
}
