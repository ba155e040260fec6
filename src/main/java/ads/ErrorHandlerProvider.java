/*
 * Produces ErrorHandlerApi: get() resolves the BackoffStrategyRetrofitProvider and passes it to
 * RepositoryModule.provideErrorHandler.
 */
package ads;

import errors.ErrorHandlerApi;
import network.BackoffStrategyRetrofitProvider;

public final class ErrorHandlerProvider implements dagger.internal.Factory<ErrorHandlerApi> {
    private final RepositoryModule module;
    /**
     * Resolved on every get(). The same type feeds the other RepositoryModule API factories in
     * this package.
     */
    private final javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider;

    public ErrorHandlerProvider(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider) {
        this.module = module;
        this.backoffStrategyRetrofitProvider = backoffStrategyRetrofitProvider;
    }

    @Override
    public ErrorHandlerApi get() {
        return provideErrorHandler(module, backoffStrategyRetrofitProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static ErrorHandlerProvider create(RepositoryModule module, javax.inject.Provider<BackoffStrategyRetrofitProvider> backoffStrategyRetrofitProvider) {
        return new ErrorHandlerProvider(module, backoffStrategyRetrofitProvider);
    }


    public static ErrorHandlerApi provideErrorHandler(RepositoryModule module, BackoffStrategyRetrofitProvider backoffStrategyRetrofitProvider) {
        // A null from the module becomes a NullPointerException here rather than a later failure
        // at an injection site.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideErrorHandler(backoffStrategyRetrofitProvider));
    }
}
