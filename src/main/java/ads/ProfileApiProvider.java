package ads;

import api.ProfileApi;
import network.BackoffStrategyRetrofitProvider;

public final class ProfileApiProvider implements yz.c_2<ProfileApi> {

    /**
     * Returns the module's ProfileApi, built on the given backoff Retrofit provider.
     */
    public static ProfileApi provideProfileApi(RepositoryModule module, BackoffStrategyRetrofitProvider provider) {
        return yz.e_2.d(module.provideProfileApi(provider));
    }
}
