package ads;

import cache.CacheApi;
import network.BackoffStrategyRetrofitProvider;

public final class CacheApiProvider implements yz.c_2<CacheApi> {

    /**
     * CacheApi is created by RepositoryModule over the backoff Retrofit provider.
     */
    public static CacheApi provideCacheApi(RepositoryModule module, BackoffStrategyRetrofitProvider provider) {
        return yz.e_2.d(module.provideCacheApi(provider));
    }
}
