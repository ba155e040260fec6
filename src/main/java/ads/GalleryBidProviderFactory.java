package ads;

import adconfig.VerticalAdConfig;
import adexperiments.InHouseNativeAdsExperiment;
import adlogging.AdLogger;
import nativeads.NativeAdSourceType;
import appstate.AppStateProvider;
import bidding.BidProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.experiments.ExperimentSettings;
import inhouse.InHouseNativeFeedCriterion;
import inhouse.VerticalInHouseNativeCriterion;
import mediation.InHouseMediationRepository;
import mediationexperiment.VerticalInHouseMediationExperiment;
import app.lanmelia.AdEligibilityConfig;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import xz.a_2;

/**
 * GalleryModule counterpart of BidProviderFactory, adding vertical-feed criteria, app state, an
 * AdLogger and VerticalAdConfig.
 */
public final class GalleryBidProviderFactory implements Factory<BidProvider> {
    /**
     * Twelve arguments go positionally; four criterion, experiment and repository inputs stay a_2
     * wrappers, while nativeAdSourceType and inHouseNativeAdsExperiment arrive resolved, unlike in
     * BidProviderFactory.
     */
    public static BidProvider provideGalleryBidProvider(GalleryModule module, ExperimentSettings experimentSettings, VerticalFeedCriterion verticalFeedCriterion, a_2<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider, a_2<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider, a_2<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider, a_2<InHouseMediationRepository> inHouseMediationRepositoryProvider, AppStateProvider appStateProvider, NativeAdSourceType nativeAdSourceType, VerticalAdConfig verticalAdConfig, InHouseNativeAdsExperiment inHouseNativeAdsExperiment, AdLogger adLogger, AdEligibilityConfig adEligibilityConfig) {
        return Preconditions.d(module.createBidProvider(experimentSettings, verticalFeedCriterion, verticalInHouseNativeCriterionProvider, verticalInHouseMediationExperimentProvider, inHouseNativeFeedCriterionProvider, inHouseMediationRepositoryProvider, appStateProvider, nativeAdSourceType, verticalAdConfig, inHouseNativeAdsExperiment, adLogger, adEligibilityConfig));
    }
}
