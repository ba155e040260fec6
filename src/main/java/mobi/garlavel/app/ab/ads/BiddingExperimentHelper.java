/*
 * Each public getter picks one timing or id by the same two checks. The vertical feed criterion
 * chooses which experiment to consult, and that experiment's enabled flag chooses between its own
 * value and the default provider's. Nothing is cached, so a change to the experiments or to the
 * feed flag takes effect on the next call.
 */
package mobi.garlavel.app.ab.ads;

import javax.inject.Inject;

import mobi.garlavel.ads.headerbidding.engine_v3.HBDefaultValueProvider;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.entities.experiments.BiddingExperiment;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

/**
 * The ad rotation, retry and bidding timings and the native ad unit id: taken from the ads engine
 * experiment (the vertical feed one while the vertical feed is on) when that experiment is
 * enabled, otherwise from the project's defaults. Read anew on every call.
 */
public class BiddingExperimentHelper {

    /**
     * Supplies every value that is used while the chosen experiment is disabled.
     */
    private final HBDefaultValueProvider defaultValueProvider;
    private final GarlaVelAppExperimentsHelper appExperimentsHelper;
    private final VerticalFeedCriterion verticalFeedCriterion;

    @Inject
    public BiddingExperimentHelper(HBDefaultValueProvider defaultValueProvider,
                                   GarlaVelAppExperimentsHelper appExperimentsHelper,
                                   VerticalFeedCriterion verticalFeedCriterion) {
        this.defaultValueProvider = defaultValueProvider;
        this.appExperimentsHelper = appExperimentsHelper;
        this.verticalFeedCriterion = verticalFeedCriterion;
    }

    /**
     * This is called twice per getter, once for the enabled check and once for the value, and each
     * call goes through the criterion and the helper anew.
     */
    private BiddingExperiment getExperiment() {
        return verticalFeedCriterion.isVerticalFeedEnabled()
                ? appExperimentsHelper.getVerticalFeedAdsEngineV3()
                : appExperimentsHelper.getAdsEngineV3();
    }

    private boolean isExperimentEnabled() {
        return getExperiment().isExperimentEnabled();
    }

    /**
     * With the vertical feed on and its experiment disabled, for example, the retry rate comes
     * from the default provider even if the plain ads engine experiment is enabled.
     */
    public long getBiddingExperimentRetryRateMillis() {
        return isExperimentEnabled()
                ? getExperiment().getRetryRateMillis()
                : defaultValueProvider.getBiddingExperimentRetryRateMillis();
    }

    public long getBiddingExperimentRotationRateInMillis() {
        return isExperimentEnabled()
                ? getExperiment().getRotationRateMillis()
                : defaultValueProvider.getBiddingExperimentRotationRateInMillis();
    }

    public long getBiddingExperimentRefreshBackgroundTimeInMillis() {
        return isExperimentEnabled()
                ? getExperiment().getRefreshBackgroundTimeMillis()
                : defaultValueProvider.getBiddingExperimentRefreshBackgroundTimeInMillis();
    }

    public String getBiddingExperimentNativeMopubId() {
        return isExperimentEnabled()
                ? getExperiment().getNativeMopubId()
                : defaultValueProvider.getBiddingExperimentNativeMopubId();
    }

    public long getBiddingExperimentWaterfallTimeoutMillis() {
        return isExperimentEnabled()
                ? getExperiment().getWaterfallRequestTimeoutMillis()
                : defaultValueProvider.getBiddingExperimentWaterfallTimeoutMillis();
    }

    /**
     * The bids and creatives timeouts follow the same choice as the waterfall timeout; only the
     * value read differs.
     */
    public long getBidsRequestTimeoutMillis() {
        return isExperimentEnabled()
                ? getExperiment().getBidsRequestTimeoutMillis()
                : defaultValueProvider.getBidsRequestTimeoutMillis();
    }

    public long getCreativesRequestTimeoutMillis() {
        return isExperimentEnabled()
                ? getExperiment().getCreativesRequestTimeoutMillis()
                : defaultValueProvider.getCreativesRequestTimeoutMillis();
    }
}
