/*
 * Assembles an AdsLoader for Dagger from ApiModule and one Provider per loader dependency. The
 * component builds this factory through create(). Each get() then pulls a value from every
 * Provider, left to right, and hands them to provideAdsLoader. That method delegates to
 * ApiModule.provideAdsLoader and rejects a null result. Nothing is deferred, so requesting a
 * loader forces its bid provider, mediator, cache, logger and the rest to be built or fetched
 * first, and nothing is kept between calls.
 */
package ads;

import app.lanmelia.AdEligibilityConfig;
import app.lanmelia.FeatureFlagCriterion;
import adscache.AdsCache;
import adslogging.AdsLogger;
import adsloading.AdsLoader;
import adsloading.AdsLoaderConfig;
import adsloading.AdsLoaderListener;
import appversion.AppVersionService;
import bidding.BidProvider;
import co.milavia.bricks.ads.in_house_mediation.InHouseMediator;
import liftoff.LiftoffController;
import sourcetype.SourceType;

public final class AdsLoaderProvider implements dagger.internal.Factory<AdsLoader> {
    /**
     * Module whose provideAdsLoader does the actual construction. This factory only gathers the
     * arguments for it.
     */
    private final ApiModule module;
    private final javax.inject.Provider<LiftoffController> liftOffProvider;
    private final javax.inject.Provider<SourceType> sourceTypeProvider;
    private final javax.inject.Provider<InHouseMediator> inHouseMediatorProvider;
    /**
     * Resolved in get() like every other input here, so a BidProvider must be obtainable before
     * any AdsLoader can exist.
     */
    private final javax.inject.Provider<BidProvider> bidProvider;
    private final javax.inject.Provider<AdsLoaderConfig> loaderConfigProvider;
    private final javax.inject.Provider<AdsLoaderListener> loaderListenerProvider;
    private final javax.inject.Provider<AdsCache> adsCacheProvider;
    private final javax.inject.Provider<AppVersionService> appVersionServiceProvider;
    private final javax.inject.Provider<AdsLogger> adsLoggerProvider;
    private final javax.inject.Provider<FeatureFlagCriterion> featureFlagCriterionProvider;
    private final javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider;

    /**
     * Only stores references. No Provider is called, so building the factory has no effect on the
     * rest of the graph.
     */
    public AdsLoaderProvider(ApiModule module, javax.inject.Provider<LiftoffController> liftOffProvider, javax.inject.Provider<SourceType> sourceTypeProvider, javax.inject.Provider<InHouseMediator> inHouseMediatorProvider, javax.inject.Provider<BidProvider> bidProvider, javax.inject.Provider<AdsLoaderConfig> loaderConfigProvider, javax.inject.Provider<AdsLoaderListener> loaderListenerProvider, javax.inject.Provider<AdsCache> adsCacheProvider, javax.inject.Provider<AppVersionService> appVersionServiceProvider, javax.inject.Provider<AdsLogger> adsLoggerProvider, javax.inject.Provider<FeatureFlagCriterion> featureFlagCriterionProvider, javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider) {
        this.module = module;
        this.liftOffProvider = liftOffProvider;
        this.sourceTypeProvider = sourceTypeProvider;
        this.inHouseMediatorProvider = inHouseMediatorProvider;
        this.bidProvider = bidProvider;
        this.loaderConfigProvider = loaderConfigProvider;
        this.loaderListenerProvider = loaderListenerProvider;
        this.adsCacheProvider = adsCacheProvider;
        this.appVersionServiceProvider = appVersionServiceProvider;
        this.adsLoggerProvider = adsLoggerProvider;
        this.featureFlagCriterionProvider = featureFlagCriterionProvider;
        this.adEligibilityConfigProvider = adEligibilityConfigProvider;
    }

    @Override
    public AdsLoader get() {
        // Java evaluates these arguments left to right, so the Providers run in this order. If one
        // throws, the later ones are never called and no loader is built. A second get() repeats
        // the whole resolution and the module call.
        return provideAdsLoader(module, liftOffProvider.get(), sourceTypeProvider.get(), inHouseMediatorProvider.get(), bidProvider.get(), loaderConfigProvider.get(), loaderListenerProvider.get(), adsCacheProvider.get(), appVersionServiceProvider.get(), adsLoggerProvider.get(), featureFlagCriterionProvider.get(), adEligibilityConfigProvider.get());
    }

    /**
     * Equivalent to the constructor and takes the same argument order. The component must pass the
     * Providers in this order because several neighbours are easy to confuse by type name alone.
     */
    public static AdsLoaderProvider create(ApiModule module, javax.inject.Provider<LiftoffController> liftOffProvider, javax.inject.Provider<SourceType> sourceTypeProvider, javax.inject.Provider<InHouseMediator> inHouseMediatorProvider, javax.inject.Provider<BidProvider> bidProvider, javax.inject.Provider<AdsLoaderConfig> loaderConfigProvider, javax.inject.Provider<AdsLoaderListener> loaderListenerProvider, javax.inject.Provider<AdsCache> adsCacheProvider, javax.inject.Provider<AppVersionService> appVersionServiceProvider, javax.inject.Provider<AdsLogger> adsLoggerProvider, javax.inject.Provider<FeatureFlagCriterion> featureFlagCriterionProvider, javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider) {
        return new AdsLoaderProvider(module, liftOffProvider, sourceTypeProvider, inHouseMediatorProvider, bidProvider, loaderConfigProvider, loaderListenerProvider, adsCacheProvider, appVersionServiceProvider, adsLoggerProvider, featureFlagCriterionProvider, adEligibilityConfigProvider);
    }


    /**
     * Passes its eleven inputs to ApiModule.provideAdsLoader in the same order. All are already
     * resolved here, unlike the dagger.Lazy inputs of the mediator provider. Any reordering must keep
     * both lists in step.
     */
    public static AdsLoader provideAdsLoader(
            ApiModule module,
            LiftoffController liftOff,
            SourceType sourceType,
            InHouseMediator inHouseMediator,
            BidProvider bidProvider,
            AdsLoaderConfig loaderConfig,
            AdsLoaderListener loaderListener,
            AdsCache adsCache,
            AppVersionService appVersionService,
            AdsLogger adsLogger,
            FeatureFlagCriterion featureFlagCriterion,
            AdEligibilityConfig adEligibilityConfig
    ) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // every injection site can rely on a non-null AdsLoader.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdsLoader(liftOff, sourceType, inHouseMediator, bidProvider, loaderConfig, loaderListener,
                adsCache, appVersionService, adsLogger, featureFlagCriterion, adEligibilityConfig));
    }
}
