/*
 * Lets Dagger build a NativeAdsInCommentsExperimentCriterion. get pulls a
 * GarlaVelAppExperimentsHelper from the stored provider on every call and passes it to
 * newInstance, so each get constructs a new criterion. The static create and newInstance serve
 * wiring code that holds either a provider or a ready helper.
 */
package mobi.garlavel.comments.nativeads.experiment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * Factory class for {@link NativeAdsInCommentsExperimentCriterion}
 */
@DaggerGenerated
public final class NativeAdsInCommentsExperimentCriterion_Factory
        implements Factory<NativeAdsInCommentsExperimentCriterion> {

    /**
     * Resolved only inside get, so a failing provider shows up when get runs, not when the factory
     * is built.
     */
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public NativeAdsInCommentsExperimentCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
        this.experimentsHelperProvider = experimentsHelperProvider;
    }

    public static NativeAdsInCommentsExperimentCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
        return new NativeAdsInCommentsExperimentCriterion_Factory(experimentsHelperProvider);
    }

    public static NativeAdsInCommentsExperimentCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper) {
        return new NativeAdsInCommentsExperimentCriterion(experimentsHelper);
    }

    @Override
    public NativeAdsInCommentsExperimentCriterion get() {
        return newInstance(experimentsHelperProvider.get());
    }
}
