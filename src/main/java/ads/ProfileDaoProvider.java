/*
 * Produces ProfileDao: each get() resolves the BackoffStrategyRetrofitProvider and passes it to
 * RepositoryModule.provideProfileDao.
 */
package ads;

import api.ProfileDao;
import network.BackoffStrategyRetrofitProvider;

public final class ProfileDaoProvider implements dagger.internal.Factory<ProfileDao> {
    private final RepositoryModule module;
    private final javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider;

    public ProfileDaoProvider(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ProfileDao get() {
        // Resolved on every call, with nothing cached in this class.
        return provideProfileDao(module, providerProvider.get());
    }

    public static ProfileDaoProvider create(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider) {
        return new ProfileDaoProvider(module, providerProvider);
    }


    public static ProfileDao provideProfileDao(RepositoryModule module, BackoffStrategyRetrofitProvider provider) {
        // A null from the module raises NullPointerException before reaching injection sites.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileDao(provider));
    }
}
