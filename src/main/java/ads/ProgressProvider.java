package ads;

import network.BackoffStrategyRetrofitProvider;
import progress.ProgressApi;

public final class ProgressProvider implements yz.c_2<ProgressApi> {

    /**
     * ProgressApi is created by RepositoryModule over the backoff Retrofit provider.
     */
    public static ProgressApi provideProgress(RepositoryModule module, BackoffStrategyRetrofitProvider backoffStrategyRetrofitProvider) {
        return yz.e_2.d(module.provideProgress(backoffStrategyRetrofitProvider));
    }
}
