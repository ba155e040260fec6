package ads;

import adpositions.AdPositionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import app.experiments.ExperimentSettings;

/**
 * Same inputs as AdPositionsProviderFactory, but calls createSecondaryAdPositionsProvider,
 * yielding a separate AdPositionsProvider.
 */
public final class SecondaryAdPositionsProviderFactory implements Factory<AdPositionsProvider> {
    public static AdPositionsProvider provideSecondaryAdPositionsProvider(ApiModule module, ExperimentSettings experimentSettings, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return Preconditions.d(module.createSecondaryAdPositionsProvider(experimentSettings, appFeaturesHelper));
    }
}
