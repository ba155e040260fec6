package mobi.garlavel.app.ab.ads;

import ads.headerbidding2.BidderTimeoutSettings;

import dagger.internal.Factory;

import app.experiments.ExperimentSettings;

import feed.VerticalFeedCriterion;

import j20.a_2;

/**
 * Each get() builds a new BiddingExperimentHelper from the three holders. Nothing is cached here,
 * so any sharing of instances must be arranged by the caller.
 */
public final class BiddingExperimentHelper_Factory implements Factory<BiddingExperimentHelper> {
    private final a_2<BidderTimeoutSettings> defaultValueProvider;

    private final a_2<ExperimentSettings> appExperimentsHelperProvider;

    private final a_2<VerticalFeedCriterion> verticalFeedCriterionProvider;

    public BiddingExperimentHelper_Factory(
            a_2<BidderTimeoutSettings> defaultValueProvider,
            a_2<ExperimentSettings> appExperimentsHelperProvider,
            a_2<VerticalFeedCriterion> verticalFeedCriterionProvider) {
        this.defaultValueProvider = defaultValueProvider;
        this.appExperimentsHelperProvider = appExperimentsHelperProvider;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    }

    @Override
    public BiddingExperimentHelper get() {
        return newInstance(defaultValueProvider.get(), appExperimentsHelperProvider.get(), verticalFeedCriterionProvider.get());
    }

    public static BiddingExperimentHelper_Factory create(
            a_2<BidderTimeoutSettings> defaultValueProvider,
            a_2<ExperimentSettings> appExperimentsHelperProvider,
            a_2<VerticalFeedCriterion> verticalFeedCriterionProvider) {
        return new BiddingExperimentHelper_Factory(defaultValueProvider, appExperimentsHelperProvider, verticalFeedCriterionProvider);
    }

    /**
     * Takes already-resolved values directly, bypassing the holders. Every call constructs a new
     * helper.
     */
    public static BiddingExperimentHelper newInstance(BidderTimeoutSettings defaultValue,
                                                      ExperimentSettings appExperimentsHelper,
                                                      VerticalFeedCriterion verticalFeedCriterion) {
        return new BiddingExperimentHelper(defaultValue, appExperimentsHelper, verticalFeedCriterion);
    }
}
