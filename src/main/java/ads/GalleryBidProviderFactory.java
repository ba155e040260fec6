/*
 * Builds the gallery's BidProvider through GalleryModule.createBidProvider from twelve inputs,
 * eight resolved on every get() and four wrapped in Lazy. The same BidProvider type is also
 * produced by BidProviderFactory through ApiModule, so the two factories reach different module
 * methods for one type. This factory caches nothing; each get() makes a new module call.
 */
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
import dagger.Lazy;

public final class GalleryBidProviderFactory implements Factory<BidProvider> {
    /**
     * Source of createBidProvider; the constructor does not check it, so a null module surfaces as
     * NullPointerException on the first get().
     */
    private final GalleryModule module;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;
    /**
     * Resolved eagerly, unlike the VerticalInHouseNativeCriterion that follows, which is deferred.
     */
    private final javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    /**
     * These four providers are the only ones get() wraps; the created BidProvider triggers each at
     * most once per wrapper, and only if it calls get() on it.
     */
    private final javax.inject.Provider<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider;
    private final javax.inject.Provider<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider;
    private final javax.inject.Provider<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider;
    private final javax.inject.Provider<InHouseMediationRepository> inHouseMediationRepositoryProvider;
    /**
     * A javax.inject.Provider whose get() yields an AppStateProvider; it is called once per get()
     * of this factory.
     */
    private final javax.inject.Provider<AppStateProvider> appStateProvider;
    private final javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider;
    /**
     * VerticalAdConfig here, where BidProviderFactory passes AdConfig, so the gallery bid provider
     * is configured from the vertical ad config.
     */
    private final javax.inject.Provider<VerticalAdConfig> verticalAdConfigProvider;
    private final javax.inject.Provider<InHouseNativeAdsExperiment> inHouseNativeAdsExperimentProvider;
    /**
     * The ad logger is an input only of this factory among those shown, and it is resolved
     * eagerly.
     */
    private final javax.inject.Provider<AdLogger> adLoggerProvider;
    private final javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider;

    /**
     * Stores all twelve providers without calling any, so building the factory creates no ad
     * dependency.
     */
    public GalleryBidProviderFactory(GalleryModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider, javax.inject.Provider<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider, javax.inject.Provider<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider, javax.inject.Provider<InHouseMediationRepository> inHouseMediationRepositoryProvider, javax.inject.Provider<AppStateProvider> appStateProvider, javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider, javax.inject.Provider<VerticalAdConfig> verticalAdConfigProvider, javax.inject.Provider<InHouseNativeAdsExperiment> inHouseNativeAdsExperimentProvider, javax.inject.Provider<AdLogger> adLoggerProvider, javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider) {
        this.module = module;
        this.experimentSettingsProvider = experimentSettingsProvider;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.verticalInHouseNativeCriterionProvider = verticalInHouseNativeCriterionProvider;
        this.verticalInHouseMediationExperimentProvider = verticalInHouseMediationExperimentProvider;
        this.inHouseNativeFeedCriterionProvider = inHouseNativeFeedCriterionProvider;
        this.inHouseMediationRepositoryProvider = inHouseMediationRepositoryProvider;
        this.appStateProvider = appStateProvider;
        this.nativeAdSourceTypeProvider = nativeAdSourceTypeProvider;
        this.verticalAdConfigProvider = verticalAdConfigProvider;
        this.inHouseNativeAdsExperimentProvider = inHouseNativeAdsExperimentProvider;
        this.adLoggerProvider = adLoggerProvider;
        this.adEligibilityConfigProvider = adEligibilityConfigProvider;
    }

    @Override
    public BidProvider get() {
        // Evaluation runs left to right: experimentSettingsProvider.get(),
        // verticalFeedCriterionProvider.get(), four wrappers that call nothing, then six more
        // providers from appStateProvider through adEligibilityConfigProvider. So eight providers
        // run on every get(); if, for example, verticalAdConfigProvider throws,
        // inHouseNativeAdsExperimentProvider, adLoggerProvider and adEligibilityConfigProvider are
        // never called, and no BidProvider is made.
        return provideGalleryBidProvider(module, experimentSettingsProvider.get(), verticalFeedCriterionProvider.get(), dagger.internal.DoubleCheck.lazy(verticalInHouseNativeCriterionProvider), dagger.internal.DoubleCheck.lazy(verticalInHouseMediationExperimentProvider), dagger.internal.DoubleCheck.lazy(inHouseNativeFeedCriterionProvider), dagger.internal.DoubleCheck.lazy(inHouseMediationRepositoryProvider), appStateProvider.get(), nativeAdSourceTypeProvider.get(), verticalAdConfigProvider.get(), inHouseNativeAdsExperimentProvider.get(), adLoggerProvider.get(), adEligibilityConfigProvider.get());
    }

    /**
     * Takes the constructor's thirteen arguments in the same order; every Provider parameter has
     * its own type, so a misordered call does not compile.
     */
    public static GalleryBidProviderFactory create(GalleryModule module, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider, javax.inject.Provider<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider, javax.inject.Provider<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider, javax.inject.Provider<InHouseMediationRepository> inHouseMediationRepositoryProvider, javax.inject.Provider<AppStateProvider> appStateProvider, javax.inject.Provider<NativeAdSourceType> nativeAdSourceTypeProvider, javax.inject.Provider<VerticalAdConfig> verticalAdConfigProvider, javax.inject.Provider<InHouseNativeAdsExperiment> inHouseNativeAdsExperimentProvider, javax.inject.Provider<AdLogger> adLoggerProvider, javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider) {
        return new GalleryBidProviderFactory(module, experimentSettingsProvider, verticalFeedCriterionProvider, verticalInHouseNativeCriterionProvider, verticalInHouseMediationExperimentProvider, inHouseNativeFeedCriterionProvider, inHouseMediationRepositoryProvider, appStateProvider, nativeAdSourceTypeProvider, verticalAdConfigProvider, inHouseNativeAdsExperimentProvider, adLoggerProvider, adEligibilityConfigProvider);
    }

    /**
     * Twelve arguments go positionally; four criterion, experiment and repository inputs stay Lazy
     * wrappers, while nativeAdSourceType and inHouseNativeAdsExperiment arrive resolved, unlike in
     * BidProviderFactory.
     */
    public static BidProvider provideGalleryBidProvider(GalleryModule module, ExperimentSettings experimentSettings, VerticalFeedCriterion verticalFeedCriterion, Lazy<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider, Lazy<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider, Lazy<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider, Lazy<InHouseMediationRepository> inHouseMediationRepositoryProvider, AppStateProvider appStateProvider, NativeAdSourceType nativeAdSourceType, VerticalAdConfig verticalAdConfig, InHouseNativeAdsExperiment inHouseNativeAdsExperiment, AdLogger adLogger, AdEligibilityConfig adEligibilityConfig) {
        // GalleryModule's createBidProvider shares its name with ApiModule's but takes twelve
        // arguments instead of eight; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createBidProvider(experimentSettings, verticalFeedCriterion, verticalInHouseNativeCriterionProvider, verticalInHouseMediationExperimentProvider, inHouseNativeFeedCriterionProvider, inHouseMediationRepositoryProvider, appStateProvider, nativeAdSourceType, verticalAdConfig, inHouseNativeAdsExperiment, adLogger, adEligibilityConfig));
    }
}
