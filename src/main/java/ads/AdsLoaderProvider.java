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

public final class AdsLoaderProvider implements yz.c_2<AdsLoader> {

    /**
     * Passes its eleven inputs to ApiModule.provideAdsLoader in the same order. All are already
     * resolved here, unlike the xz.a_2 inputs of the mediator provider. Any reordering must keep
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
        return yz.e_2.d(module.provideAdsLoader(liftOff, sourceType, inHouseMediator, bidProvider, loaderConfig, loaderListener,
                adsCache, appVersionService, adsLogger, featureFlagCriterion, adEligibilityConfig));
    }
}
