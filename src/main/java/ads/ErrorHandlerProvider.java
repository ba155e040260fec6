package ads;

import errors.ErrorHandlerApi;
import network.BackoffStrategyRetrofitProvider;

public final class ErrorHandlerProvider implements yz.c_2<ErrorHandlerApi> {

    /**
     * ErrorHandlerApi is created by RepositoryModule over the backoff Retrofit provider.
     */
    public static ErrorHandlerApi provideErrorHandler(RepositoryModule module, BackoffStrategyRetrofitProvider backoffStrategyRetrofitProvider) {
        return yz.e_2.d(module.provideErrorHandler(backoffStrategyRetrofitProvider));
    }
}
