/*
 * Builds the BidProvider binding through ApiModule.provideAdsMediator. get() calls four of its
 * Providers directly and wraps the other four with DoubleCheck.lazy. As a result, the ad provider,
 * mediation settings, controller and thread controller are created only if the module's result
 * opens those handles. Each get() makes new Lazy wrappers, so any memoized value belongs to one
 * BidProvider and is not shared with the next one this factory produces. The module's result is
 * null-checked before it is returned.
 */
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

public final class AdsMediatorProvider implements dagger.internal.Factory<BidProvider> {
    private final ApiModule module;
    /**
     * Never called in get(). A DoubleCheck Lazy around it calls this Provider on its first get()
     * and returns that same AdProvider on later calls.
     */
    private final javax.inject.Provider<AdProvider> adProvider;
    private final javax.inject.Provider<AppVersionService> appVersionServiceProvider;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;
    private final javax.inject.Provider<MediationSettings> mediationSettingsProvider;
    private final javax.inject.Provider<LiftoffController> liftOffProvider;
    private final javax.inject.Provider<SourceType> sourceTypeProvider;
    /**
     * Deferred like the ad provider. ThreadController is also built eagerly by ThreadProvider, but
     * here it is obtained only when first needed.
     */
    private final javax.inject.Provider<ThreadController> threadProvider;
    private final javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider;

    /**
     * Stores the Providers only. No dependency is resolved until get().
     */
    public AdsMediatorProvider(ApiModule module, javax.inject.Provider<AdProvider> adProvider, javax.inject.Provider<AppVersionService> appVersionServiceProvider, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<MediationSettings> mediationSettingsProvider, javax.inject.Provider<LiftoffController> liftOffProvider, javax.inject.Provider<SourceType> sourceTypeProvider, javax.inject.Provider<ThreadController> threadProvider, javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider) {
        this.module = module;
        this.adProvider = adProvider;
        this.appVersionServiceProvider = appVersionServiceProvider;
        this.experimentSettingsProvider = experimentSettingsProvider;
        this.mediationSettingsProvider = mediationSettingsProvider;
        this.liftOffProvider = liftOffProvider;
        this.sourceTypeProvider = sourceTypeProvider;
        this.threadProvider = threadProvider;
        this.adEligibilityConfigProvider = adEligibilityConfigProvider;
    }

    @Override
    public BidProvider get() {
        // Only appVersionService, experimentSettings, sourceType and adEligibilityConfig are
        // resolved during this call, in that order. A failure in any of them aborts creation,
        // while the Lazy wrappers cannot fail at this point. DoubleCheck makes each Lazy's first
        // get() thread-safe and single-shot.
        return provideAdsMediator(module, dagger.internal.DoubleCheck.lazy(adProvider), appVersionServiceProvider.get(), experimentSettingsProvider.get(), dagger.internal.DoubleCheck.lazy(mediationSettingsProvider), dagger.internal.DoubleCheck.lazy(liftOffProvider), sourceTypeProvider.get(), dagger.internal.DoubleCheck.lazy(threadProvider), adEligibilityConfigProvider.get());
    }

    /**
     * Static wiring entry. It mirrors the constructor's argument order, which the caller must
     * keep.
     */
    public static AdsMediatorProvider create(ApiModule module, javax.inject.Provider<AdProvider> adProvider, javax.inject.Provider<AppVersionService> appVersionServiceProvider, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<MediationSettings> mediationSettingsProvider, javax.inject.Provider<LiftoffController> liftOffProvider, javax.inject.Provider<SourceType> sourceTypeProvider, javax.inject.Provider<ThreadController> threadProvider, javax.inject.Provider<AdEligibilityConfig> adEligibilityConfigProvider) {
        return new AdsMediatorProvider(module, adProvider, appVersionServiceProvider, experimentSettingsProvider, mediationSettingsProvider, liftOffProvider, sourceTypeProvider, threadProvider, adEligibilityConfigProvider);
    }


    /**
     * Forwards every argument unchanged and in declared order to ApiModule.provideAdsMediator. The
     * dagger.Lazy arguments are handed over as they are, without calling get() here. Keep both
     * parameter lists aligned when adding inputs.
     */
    public static BidProvider provideAdsMediator(
            ApiModule module,
            dagger.Lazy<AdProvider> adProvider,
            AppVersionService appVersionService,
            ExperimentSettings experimentSettings,
            dagger.Lazy<MediationSettings> mediationSettings,
            dagger.Lazy<LiftoffController> liftOff,
            SourceType sourceType,
            dagger.Lazy<ThreadController> thread, AdEligibilityConfig adEligibilityConfig
    ) {
        // A null BidProvider from the module raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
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
