/*
 * Builds an AdPositionsProvider from ApiModule after resolving the experiment settings and the app
 * features helper from their providers. Each get() asks both providers and the module again, so
 * this class caches nothing. SecondaryAdPositionsProviderFactory takes the same path through a
 * different module method.
 */
package ads;

import adpositions.AdPositionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import app.experiments.ExperimentSettings;

public final class AdPositionsProviderFactory implements Factory<AdPositionsProvider> {
    private final ApiModule module;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;
    private final javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    public AdPositionsProviderFactory(ApiModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.module = module;
        this.experimentSettingsProvider = experimentSettingsProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public AdPositionsProvider get() {
        // Java evaluates arguments left to right, so experiment settings are obtained before the
        // features helper, and a throw from the first means the second provider is never asked.
        return provideAdPositionsProvider(module, experimentSettingsProvider.get(), appFeaturesHelperProvider.get());
    }

    public static AdPositionsProviderFactory create(ApiModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        return new AdPositionsProviderFactory(module, experimentSettingsProvider, appFeaturesHelperProvider);
    }

    /**
     * Throws NullPointerException when createAdPositionsProvider returns null, so consumers never
     * receive null.
     */
    public static AdPositionsProvider provideAdPositionsProvider(ApiModule module, ExperimentSettings experimentSettings, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return Preconditions.checkNotNullFromProvides(module.createAdPositionsProvider(experimentSettings, appFeaturesHelper));
    }
}
