/*
 * Produces the WaterfallProvider binding: each get() resolves the LiftOffConfigurationHolder and
 * passes it to ApiModule.provideAdsConfig.
 */
package ads;

import bidding.WaterfallProvider;
import liftoffconfig.LiftOffConfigurationHolder;

public final class AdsConfigProvider implements dagger.internal.Factory<WaterfallProvider> {
    private final ApiModule module;
    private final javax.inject.Provider<LiftOffConfigurationHolder> liftOffConfigurationHolderProvider;

    public AdsConfigProvider(ApiModule module, javax.inject.Provider<LiftOffConfigurationHolder> liftOffConfigurationHolderProvider) {
        this.module = module;
        this.liftOffConfigurationHolderProvider = liftOffConfigurationHolderProvider;
    }

    @Override
    public WaterfallProvider get() {
        return provideAdsConfig(module, liftOffConfigurationHolderProvider.get());
    }

    /**
     * Static entry point for component wiring. It stores the module and the provider without
     * calling either, so nothing is resolved until get().
     */
    public static AdsConfigProvider create(ApiModule module, javax.inject.Provider<LiftOffConfigurationHolder> liftOffConfigurationHolderProvider) {
        return new AdsConfigProvider(module, liftOffConfigurationHolderProvider);
    }


    public static WaterfallProvider provideAdsConfig(ApiModule module, LiftOffConfigurationHolder liftOffConfigurationHolder) {
        // A null from the module becomes a NullPointerException here rather than at the code that
        // injects the WaterfallProvider.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdsConfig(liftOffConfigurationHolder));
    }
}
