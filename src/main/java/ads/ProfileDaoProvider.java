package ads;

import api.ProfileDao;
import network.BackoffStrategyRetrofitProvider;

public final class ProfileDaoProvider implements yz.c_2<ProfileDao> {

    /**
     * Builds ProfileDao from the same backoff Retrofit provider type as the APIs.
     */
    public static ProfileDao provideProfileDao(RepositoryModule module, BackoffStrategyRetrofitProvider provider) {
        return yz.e_2.d(module.provideProfileDao(provider));
    }
}
