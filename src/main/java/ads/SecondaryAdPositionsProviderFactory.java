/*
 * Builds a second AdPositionsProvider through ApiModule.createSecondaryAdPositionsProvider from
 * experiment settings and the features helper, both resolved on every get().
 * AdPositionsProviderFactory takes the same two inputs into createAdPositionsProvider, so the two
 * differ only in the module method they call.
 */
package ads;

import adpositions.AdPositionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import app.experiments.ExperimentSettings;

public final class SecondaryAdPositionsProviderFactory implements Factory<AdPositionsProvider> {
    private final ApiModule module;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;
    private final javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    public SecondaryAdPositionsProviderFactory(ApiModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.module = module;
        this.experimentSettingsProvider = experimentSettingsProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public AdPositionsProvider get() {
        // Experiment settings are obtained before the features helper; a throw from the first
        // means the second provider is never asked.
        return provideSecondaryAdPositionsProvider(module, experimentSettingsProvider.get(), appFeaturesHelperProvider.get());
    }

    public static SecondaryAdPositionsProviderFactory create(ApiModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        return new SecondaryAdPositionsProviderFactory(module, experimentSettingsProvider, appFeaturesHelperProvider);
    }

    /**
     * Static, so the secondary provider can be built from instances already at hand; a null from
     * the module raises NullPointerException.
     */
    public static AdPositionsProvider provideSecondaryAdPositionsProvider(ApiModule module, ExperimentSettings experimentSettings, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return Preconditions.checkNotNullFromProvides(module.createSecondaryAdPositionsProvider(experimentSettings, appFeaturesHelper));
    }
}
