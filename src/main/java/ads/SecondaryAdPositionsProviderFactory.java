package ads;

import adpositions.AdPositionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.experiments.AppFeaturesHelper;
import app.experiments.ExperimentSettings;

/**
 * Same inputs as AdPositionsProviderFactory, but calls createSecondaryAdPositionsProvider,
 * yielding a separate AdPositionsProvider.
 */
public final class SecondaryAdPositionsProviderFactory implements Factory<AdPositionsProvider> {
    public static AdPositionsProvider provideSecondaryAdPositionsProvider(ApiModule module, ExperimentSettings experimentSettings, AppFeaturesHelper appFeaturesHelper) {
        return Preconditions.d(module.createSecondaryAdPositionsProvider(experimentSettings, appFeaturesHelper));
    }
}
