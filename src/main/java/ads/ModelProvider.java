/*
 * Produces ModelApi: each get() resolves the BackoffStrategyRetrofitProvider and hands it to
 * RepositoryModule.provideModel.
 */
package ads;

import api.ModelApi;
import network.BackoffStrategyRetrofitProvider;

public final class ModelProvider implements dagger.internal.Factory<ModelApi> {
    private final RepositoryModule module;
    private final javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider;

    public ModelProvider(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider) {
        this.module = module;
        this.backoffStrategyRetrofitProvider = backoffStrategyRetrofitProvider;
    }

    @Override
    public ModelApi get() {
        // No caching here. Each call resolves the dependency and calls the module again.
        return provideModel(module, backoffStrategyRetrofitProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static ModelProvider create(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider) {
        return new ModelProvider(module, backoffStrategyRetrofitProvider);
    }


    public static ModelApi provideModel(RepositoryModule module, BackoffStrategyRetrofitProvider backoffStrategyRetrofitProvider) {
        // A null from RepositoryModule raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideModel(backoffStrategyRetrofitProvider));
    }
}
