/*
 * Produces CacheApi: get() resolves the BackoffStrategyRetrofitProvider and hands it to
 * RepositoryModule.provideCacheApi.
 */
package ads;

import cache.CacheApi;
import network.BackoffStrategyRetrofitProvider;

public final class CacheApiProvider implements dagger.internal.Factory<CacheApi> {
    private final RepositoryModule module;
    private final javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider;

    public CacheApiProvider(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public CacheApi get() {
        // Resolved eagerly each call. The same pattern backs the profile, settings, queue, model,
        // progress and error-handler API factories in this package.
        return provideCacheApi(module, providerProvider.get());
    }

    public static CacheApiProvider create(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider) {
        return new CacheApiProvider(module, providerProvider);
    }


    public static CacheApi provideCacheApi(RepositoryModule module, BackoffStrategyRetrofitProvider provider) {
        // A null from the module becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCacheApi(provider));
    }
}
