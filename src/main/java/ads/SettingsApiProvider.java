package ads;

import api.SettingsApi;
import network.BackoffStrategyRetrofitProvider;

public final class SettingsApiProvider implements yz.c_2<SettingsApi> {

    /**
     * SettingsApi comes from RepositoryModule over the backoff Retrofit provider.
     */
    public static SettingsApi provideSettingsApi(RepositoryModule module, BackoffStrategyRetrofitProvider provider) {
        return yz.e_2.d(module.provideSettingsApi(provider));
    }
}
