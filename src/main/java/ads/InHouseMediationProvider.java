/*
 * Supplies the InHouseMediator binding through ApiModule.provideInHouseMediation. InHouseMediator
 * is also an input type of AdsLoaderProvider.
 */
package ads;

import co.milavia.bricks.ads.in_house_mediation.InHouseMediator;
import mediation.MediationSettings;

public final class InHouseMediationProvider implements dagger.internal.Factory<InHouseMediator> {
    private final ApiModule module;
    private final javax.inject.Provider<MediationSettings> mediationSettingsProvider;

    public InHouseMediationProvider(ApiModule module, javax.inject.Provider<MediationSettings> mediationSettingsProvider) {
        this.module = module;
        this.mediationSettingsProvider = mediationSettingsProvider;
    }

    @Override
    public InHouseMediator get() {
        // MediationSettings is deferred through a Lazy in AdsMediatorProvider but resolved on
        // every call here.
        return provideInHouseMediation(module, mediationSettingsProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static InHouseMediationProvider create(ApiModule module, javax.inject.Provider<MediationSettings> mediationSettingsProvider) {
        return new InHouseMediationProvider(module, mediationSettingsProvider);
    }


    /**
     * The mediator is built from MediationSettings resolved here, not deferred through dagger.Lazy.
     */
    public static InHouseMediator provideInHouseMediation(ApiModule module, MediationSettings mediationSettings) {
        // A null mediator from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInHouseMediation(mediationSettings));
    }
}
