/*
 * Produces ProgressApi: each get() resolves the BackoffStrategyRetrofitProvider and passes it to
 * RepositoryModule.provideProgress.
 */
package ads;

import network.BackoffStrategyRetrofitProvider;
import progress.ProgressApi;

public final class ProgressProvider implements dagger.internal.Factory<ProgressApi> {
    private final RepositoryModule module;
    private final javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider;

    public ProgressProvider(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider) {
        this.module = module;
        this.backoffStrategyRetrofitProvider = backoffStrategyRetrofitProvider;
    }

    @Override
    public ProgressApi get() {
        // Resolved on every call. Repeated get() calls repeat the lookup and the module call.
        return provideProgress(module, backoffStrategyRetrofitProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static ProgressProvider create(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider) {
        return new ProgressProvider(module, backoffStrategyRetrofitProvider);
    }


    public static ProgressApi provideProgress(RepositoryModule module, BackoffStrategyRetrofitProvider backoffStrategyRetrofitProvider) {
        // A null from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProgress(backoffStrategyRetrofitProvider));
    }
}
