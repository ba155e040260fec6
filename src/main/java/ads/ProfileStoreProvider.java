/*
 * Produces ProfileStore: get() resolves a ProfileCache and passes it to
 * PresentationModule.provideProfileStore.
 */
package ads;

import profilecache.ProfileCache;
import profilestore.ProfileStore;

public final class ProfileStoreProvider implements dagger.internal.Factory<ProfileStore> {
    private final PresentationModule module;
    private final javax.inject.Provider<ProfileCache> cacheProvider;

    public ProfileStoreProvider(PresentationModule module, javax.inject.Provider<ProfileCache> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ProfileStore get() {
        // The cache is resolved eagerly on every call, before the module runs.
        return provideProfileStore(module, cacheProvider.get());
    }

    public static ProfileStoreProvider create(PresentationModule module, javax.inject.Provider<ProfileCache> cacheProvider) {
        return new ProfileStoreProvider(module, cacheProvider);
    }


    public static ProfileStore provideProfileStore(PresentationModule module, ProfileCache cache) {
        // A null store from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileStore(cache));
    }
}
