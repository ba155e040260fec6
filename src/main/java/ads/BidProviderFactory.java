package ads;

import adconfig.AdConfig;
import adexperiments.InHouseNativeAdsExperiment;
import nativeads.NativeAdSourceType;
import bidding.BidProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.experiments.ExperimentSettings;
import inhouse.InHouseNativeCriterion;
import mediation.InHouseMediationRepository;
import mediationexperiment.InHouseMediationExperiment;
import app.lanmelia.AdEligibilityConfig;
import xz.a_2;

/**
 * One of two BidProvider factories; GalleryBidProviderFactory builds another from GalleryModule
 * with vertical-feed inputs.
 */
public final class BidProviderFactory implements Factory<BidProvider> {
    /**
     * Arguments go to createBidProvider in declared order, and the a_2 inputs are forwarded as
     * wrappers, not unwrapped here.
     */
    public static BidProvider provideBidProvider(ApiModule module, ExperimentSettings experimentSettings, a_2<InHouseNativeCriterion> inHouseNativeCriterionProvider, a_2<InHouseMediationExperiment> inHouseMediationExperimentProvider, a_2<InHouseMediationRepository> inHouseMediationRepositoryProvider, a_2<NativeAdSourceType> nativeAdSourceTypeProvider, AdConfig adConfig, a_2<InHouseNativeAdsExperiment> inHouseNativeAdsExperimentProvider, AdEligibilityConfig adEligibilityConfig) {
        return Preconditions.d(module.createBidProvider(experimentSettings, inHouseNativeCriterionProvider, inHouseMediationExperimentProvider, inHouseMediationRepositoryProvider, nativeAdSourceTypeProvider, adConfig, inHouseNativeAdsExperimentProvider, adEligibilityConfig));
    }
}
