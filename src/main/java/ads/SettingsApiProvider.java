/*
 * Produces SettingsApi: each get() resolves the BackoffStrategyRetrofitProvider and passes it to
 * RepositoryModule.provideSettingsApi.
 */
package ads;

import api.SettingsApi;
import network.BackoffStrategyRetrofitProvider;

public final class SettingsApiProvider implements dagger.internal.Factory<SettingsApi> {
    private final RepositoryModule module;
    private final javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider;

    public SettingsApiProvider(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public SettingsApi get() {
        // Resolved on every call. Repeated calls repeat the lookup and the module call.
        return provideSettingsApi(module, providerProvider.get());
    }

    public static SettingsApiProvider create(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> providerProvider) {
        return new SettingsApiProvider(module, providerProvider);
    }


    public static SettingsApi provideSettingsApi(RepositoryModule module, BackoffStrategyRetrofitProvider provider) {
        // A null from the module raises NullPointerException before reaching injection sites.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsApi(provider));
    }
}
