package ads;

import adpositions.AdPositionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import app.experiments.ExperimentSettings;

/**
 * Primary AdPositionsProvider; SecondaryAdPositionsProviderFactory builds a second one from the
 * same two inputs through another method.
 */
public final class AdPositionsProviderFactory implements Factory<AdPositionsProvider> {
    public static AdPositionsProvider provideAdPositionsProvider(ApiModule module, ExperimentSettings experimentSettings, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return Preconditions.d(module.createAdPositionsProvider(experimentSettings, appFeaturesHelper));
    }
}
