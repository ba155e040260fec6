package ads;

import app.lanmelia.AdEligibilityConfig;
import adprovider.AdProvider;
import appversion.AppVersionService;
import bidding.BidProvider;
import app.experiments.ExperimentSettings;
import liftoff.LiftoffController;
import mediation.MediationSettings;
import sourcetype.SourceType;
import threads.ThreadController;

public final class AdsMediatorProvider implements yz.c_2<BidProvider> {

    /**
     * Forwards every argument unchanged and in declared order to ApiModule.provideAdsMediator. The
     * xz.a_2 arguments are handed over as they are, without calling get() here. Keep both
     * parameter lists aligned when adding inputs.
     */
    public static BidProvider provideAdsMediator(
            ApiModule module,
            xz.a_2<AdProvider> adProvider,
            AppVersionService appVersionService,
            ExperimentSettings experimentSettings,
            xz.a_2<MediationSettings> mediationSettings,
            xz.a_2<LiftoffController> liftOff,
            SourceType sourceType,
            xz.a_2<ThreadController> thread, AdEligibilityConfig adEligibilityConfig
    ) {
        return yz.e_2.d(
                module.provideAdsMediator(
                        adProvider,
                        appVersionService,
                        experimentSettings,
                        mediationSettings,
                        liftOff,
                        sourceType,
                        thread, adEligibilityConfig));
    }
}
