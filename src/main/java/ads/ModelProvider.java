package ads;

import api.ModelApi;
import network.BackoffStrategyRetrofitProvider;

public final class ModelProvider implements yz.c_2<ModelApi> {

    /**
     * ModelApi is created by RepositoryModule over the backoff Retrofit provider.
     */
    public static ModelApi provideModel(RepositoryModule module, BackoffStrategyRetrofitProvider backoffStrategyRetrofitProvider) {
        return yz.e_2.d(module.provideModel(backoffStrategyRetrofitProvider));
    }
}
