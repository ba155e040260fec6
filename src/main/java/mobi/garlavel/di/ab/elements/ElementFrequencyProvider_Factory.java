/*
 * Builds ElementFrequencyProvider instances for the injection graph from two helper providers. The
 * static create method wraps the providers, and each get call resolves both helpers and passes
 * them to newInstance, so whether callers share one provider object depends on how the graph wraps
 * this factory.
 */
package mobi.garlavel.di.ab.elements;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
public final class ElementFrequencyProvider_Factory implements Factory<ElementFrequencyProvider> {
    /**
     * Held as providers, so neither helper is resolved until get runs.
     */
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelper;
    private final Provider<GarlaVelAppFeaturesHelper> featuresHelper;

    public ElementFrequencyProvider_Factory(Provider<GarlaVelAppExperimentsHelper> provider, Provider<GarlaVelAppFeaturesHelper> provider2) {
        this.experimentsHelper = provider;
        this.featuresHelper = provider2;
    }

    public static ElementFrequencyProvider_Factory create(Provider<GarlaVelAppExperimentsHelper> provider, Provider<GarlaVelAppFeaturesHelper> provider2) {
        return new ElementFrequencyProvider_Factory(provider, provider2);
    }

    public static ElementFrequencyProvider newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        return new ElementFrequencyProvider(garlaVelAppExperimentsHelper, garlaVelAppFeaturesHelper);
    }

    @Override // javax.inject.Provider
    public ElementFrequencyProvider get() {
        // Argument order must match the constructor: experiments helper first, then features
        // helper.
        return newInstance(this.experimentsHelper.get(), this.featuresHelper.get());
    }
}
