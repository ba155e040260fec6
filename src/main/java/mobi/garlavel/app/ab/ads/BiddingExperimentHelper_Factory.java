/*
 * Dagger factory that builds a BiddingExperimentHelper from three dependencies: an HB default
 * value provider, the app experiments helper and a vertical feed criterion. The instance method
 * get resolves each provider and constructs a new helper. The static newInstance does the same for
 * callers that already hold the resolved objects, and create wraps three providers in a factory.
 */
package mobi.garlavel.app.ab.ads;


import dagger.internal.Factory;

import javax.inject.Provider;
import mobi.garlavel.ads.headerbidding.engine_v3.HBDefaultValueProvider;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;


public final class BiddingExperimentHelper_Factory implements Factory<BiddingExperimentHelper> {
    private final Provider<HBDefaultValueProvider> defaultValueProvider;

    private final Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider;

    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    public BiddingExperimentHelper_Factory(
            Provider<HBDefaultValueProvider> defaultValueProvider,
            Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
        this.defaultValueProvider = defaultValueProvider;
        this.appExperimentsHelperProvider = appExperimentsHelperProvider;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    }

    @Override
    public BiddingExperimentHelper get() {
        // Every call asks each Provider again and constructs a new helper. Whether the
        // dependencies are shared therefore depends on the providers' own scoping.
        return newInstance(defaultValueProvider.get(), appExperimentsHelperProvider.get(), verticalFeedCriterionProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static BiddingExperimentHelper_Factory create(
            Provider<HBDefaultValueProvider> defaultValueProvider,
            Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
        return new BiddingExperimentHelper_Factory(defaultValueProvider, appExperimentsHelperProvider, verticalFeedCriterionProvider);
    }

    /**
     * The parameter order must match the BiddingExperimentHelper constructor, since the arguments
     * are passed straight through.
     */
    public static BiddingExperimentHelper newInstance(HBDefaultValueProvider defaultValue,
                                                      GarlaVelAppExperimentsHelper appExperimentsHelper,
                                                      VerticalFeedCriterion verticalFeedCriterion) {
        return new BiddingExperimentHelper(defaultValue, appExperimentsHelper, verticalFeedCriterion);
    }
}
