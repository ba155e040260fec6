/*
 * Produces ProfileApi: each get() resolves the BackoffStrategyRetrofitProvider and passes it to
 * RepositoryModule.provideProfileApi.
 */
package ads;

import api.ProfileApi;
import network.BackoffStrategyRetrofitProvider;

public final class ProfileApiProvider implements dagger.internal.Factory<ProfileApi> {
    private final RepositoryModule module;
    private final javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider;

    public ProfileApiProvider(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ProfileApi get() {
        // Resolved on every call, with no result kept between calls.
        return provideProfileApi(module, providerProvider.get());
    }

    public static ProfileApiProvider create(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider) {
        return new ProfileApiProvider(module, providerProvider);
    }


    public static ProfileApi provideProfileApi(RepositoryModule module, BackoffStrategyRetrofitProvider provider) {
        // A null from the module raises NullPointerException before reaching injection sites.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileApi(provider));
    }
}
