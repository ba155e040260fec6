package ads;

import api.QueueApi;
import network.BackoffStrategyRetrofitProvider;

public final class QueueProvider implements yz.c_2<QueueApi> {

    /**
     * QueueApi is created by RepositoryModule over the backoff Retrofit provider.
     */
    public static QueueApi provideQueue(RepositoryModule module, BackoffStrategyRetrofitProvider backoffStrategyRetrofitProvider) {
        return yz.e_2.d(module.provideQueue(backoffStrategyRetrofitProvider));
    }
}
