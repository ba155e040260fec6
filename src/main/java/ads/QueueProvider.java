/*
 * Produces QueueApi: each get() resolves the BackoffStrategyRetrofitProvider and passes it to
 * RepositoryModule.provideQueue.
 */
package ads;

import api.QueueApi;
import network.BackoffStrategyRetrofitProvider;

public final class QueueProvider implements dagger.internal.Factory<QueueApi> {
    private final RepositoryModule module;
    private final javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider;

    public QueueProvider(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider) {
        this.module = module;
        this.backoffStrategyRetrofitProvider = backoffStrategyRetrofitProvider;
    }

    @Override
    public QueueApi get() {
        // Resolved on every call, and nothing is cached here.
        return provideQueue(module, backoffStrategyRetrofitProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static QueueProvider create(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider) {
        return new QueueProvider(module, backoffStrategyRetrofitProvider);
    }


    public static QueueApi provideQueue(RepositoryModule module, BackoffStrategyRetrofitProvider backoffStrategyRetrofitProvider) {
        // A null from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideQueue(backoffStrategyRetrofitProvider));
    }
}
