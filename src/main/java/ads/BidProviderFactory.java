/*
 * Builds a BidProvider through ApiModule from experiment settings, the ad config and the ad
 * eligibility config, which are resolved at once, plus five in-house and native-source inputs
 * passed as Lazy wrappers. The deferred inputs are obtained only if the built bid provider calls
 * get() on them, and at most once per wrapper. GalleryBidProviderFactory produces the same type
 * from GalleryModule with a different mix of inputs.
 */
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
import dagger.Lazy;

public final class BidProviderFactory implements Factory<BidProvider> {
    private final ApiModule module;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;
    /**
     * Each of the five deferred providers is stored raw and wrapped only inside get(), so the
     * memoized value lives in the wrapper given to one created BidProvider, not in this factory.
     */
    private final javax.inject.Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider;
    private final javax.inject.Provider<InHouseMediationExperiment> inHouseMediationExperimentProvider;
    private final javax.inject.Provider<InHouseMediationRepository> inHouseMediationRepositoryProvider;
    private final javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider;
    /**
     * Resolved in get() together with experiment settings and the eligibility config, so these
     * three providers run even if the bid provider never reads the values.
     */
    private final javax.inject.Provider<AdConfig> adConfigProvider;
    private final javax.inject.Provider<InHouseNativeAdsExperiment> inHouseNativeAdsExperimentProvider;
    private final javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider;

    /**
     * Stores the providers without calling any, so constructing the factory creates no dependency.
     */
    public BidProviderFactory(ApiModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider, javax.inject.Provider<InHouseMediationExperiment> inHouseMediationExperimentProvider, javax.inject.Provider<InHouseMediationRepository> inHouseMediationRepositoryProvider, javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider, javax.inject.Provider<AdConfig> adConfigProvider, javax.inject.Provider<InHouseNativeAdsExperiment> inHouseNativeAdsExperimentProvider, javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider) {
        this.module = module;
        this.experimentSettingsProvider = experimentSettingsProvider;
        this.inHouseNativeCriterionProvider = inHouseNativeCriterionProvider;
        this.inHouseMediationExperimentProvider = inHouseMediationExperimentProvider;
        this.inHouseMediationRepositoryProvider = inHouseMediationRepositoryProvider;
        this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
        this.adConfigProvider = adConfigProvider;
        this.inHouseNativeAdsExperimentProvider = inHouseNativeAdsExperimentProvider;
        this.adEligibilityConfigProvider = adEligibilityConfigProvider;
    }

    @Override
    public BidProvider get() {
        // Evaluation runs left to right: experimentSettingsProvider.get() first, then four
        // wrappers, then adConfigProvider.get(), one more wrapper, and
        // adEligibilityConfigProvider.get() last. Wrapping never calls the underlying provider, so
        // only three providers run during this line; the other five run later, if at all.
        return provideBidProvider(module, experimentSettingsProvider.get(), dagger.internal.DoubleCheck.lazy(inHouseNativeCriterionProvider), dagger.internal.DoubleCheck.lazy(inHouseMediationExperimentProvider), dagger.internal.DoubleCheck.lazy(inHouseMediationRepositoryProvider), dagger.internal.DoubleCheck.lazy(nativeAdSourceTypeProvider), adConfigProvider.get(), dagger.internal.DoubleCheck.lazy(inHouseNativeAdsExperimentProvider), adEligibilityConfigProvider.get());
    }

    /**
     * Takes the constructor's nine arguments in the same order; the Provider parameters all have
     * distinct types, so a misordered call fails to compile.
     */
    public static BidProviderFactory create(ApiModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider, javax.inject.Provider<InHouseMediationExperiment> inHouseMediationExperimentProvider, javax.inject.Provider<InHouseMediationRepository> inHouseMediationRepositoryProvider, javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider, javax.inject.Provider<AdConfig> adConfigProvider, javax.inject.Provider<InHouseNativeAdsExperiment> inHouseNativeAdsExperimentProvider, javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider) {
        return new BidProviderFactory(module, experimentSettingsProvider, inHouseNativeCriterionProvider, inHouseMediationExperimentProvider, inHouseMediationRepositoryProvider, nativeAdSourceTypeProvider, adConfigProvider, inHouseNativeAdsExperimentProvider, adEligibilityConfigProvider);
    }

    /**
     * Arguments go to createBidProvider in declared order, and the Lazy inputs are forwarded as
     * wrappers, not unwrapped here.
     */
    public static BidProvider provideBidProvider(ApiModule module, ExperimentSettings experimentSettings, Lazy<InHouseNativeCriterion> inHouseNativeCriterionProvider, Lazy<InHouseMediationExperiment> inHouseMediationExperimentProvider, Lazy<InHouseMediationRepository> inHouseMediationRepositoryProvider, Lazy<NativeAdSourceType> nativeAdSourceTypeProvider, AdConfig adConfig, Lazy<InHouseNativeAdsExperiment> inHouseNativeAdsExperimentProvider, AdEligibilityConfig adEligibilityConfig) {
        // A null BidProvider from the module is turned into NullPointerException, so consumers
        // never see null.
        return Preconditions.checkNotNullFromProvides(module.createBidProvider(experimentSettings, inHouseNativeCriterionProvider, inHouseMediationExperimentProvider, inHouseMediationRepositoryProvider, nativeAdSourceTypeProvider, adConfig, inHouseNativeAdsExperimentProvider, adEligibilityConfig));
    }
}
