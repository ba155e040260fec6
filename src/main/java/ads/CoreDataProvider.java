/*
 * Builds a CoreDataManager through DataModule.provideCoreData. The factory holds the module and
 * one Provider per dependency. get() resolves nearly all of them in field order before the call,
 * so asking for the manager forces application, networking, session, experiment, device, build,
 * revenue, version, search, targeting and feature-flag objects to exist first. The ads initializer
 * is built only if its handle is opened later. The module's result is null-checked before return.
 */
package ads;

import android.app.Application;

import app.lanmelia.AdRevenueTracker;
import app.lanmelia.FeatureFlagCriterion;
import adsinit.AdsInitializer;
import appversion.AppBuildInfo;
import appversion.AppVersionService;
import coredata.CoreDataManager;
import device.DeviceInfo;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import app.experiments.ExperimentSettings;
import netclient.NetworkClient;
import searchconfig.SearchConfig;
import targeting.AdsTargeting;
import usersession.UserSession;

public final class CoreDataProvider implements dagger.internal.Factory<CoreDataManager> {
    private final DataModule module;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<NetworkClient> networkClientProvider;
    private final javax.inject.Provider<UserSession> userSessionProvider;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;
    /**
     * GarlaVelAppFeaturesHelper is also the sole input of CompressCriterionProvider. Each factory
     * resolves it through its own Provider.
     */
    private final javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;
    private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;
    private final javax.inject.Provider<AppBuildInfo> appBuildInfoProvider;
    private final javax.inject.Provider<AdRevenueTracker> adRevenueTrackerProvider;
    /**
     * AppVersionService is also an input of AdsLoaderProvider and AdsMediatorProvider, and it is
     * resolved independently in each.
     */
    private final javax.inject.Provider<AppVersionService> appVersionServiceProvider;
    /**
     * SearchConfig is also an eager input of SearchProvider.
     */
    private final javax.inject.Provider<SearchConfig> searchConfigProvider;
    private final javax.inject.Provider<AdsTargeting> adsTargetingProvider;
    /**
     * Provider of the AdsInitializer. get() never calls it but wraps it with DoubleCheck.lazy, so
     * it is called on the first get() of that Lazy and the result is reused for that manager.
     */
    private final javax.inject.Provider<AdsInitializer> providerProvider;
    /**
     * FeatureFlagCriterion is also passed to AdsLoaderProvider. Here it is resolved last, after
     * the Lazy is made.
     */
    private final javax.inject.Provider<FeatureFlagCriterion> featureFlagCriterionProvider;

    /**
     * Stores the Providers only. No dependency is resolved until get().
     */
    public CoreDataProvider(DataModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<NetworkClient> networkClientProvider, javax.inject.Provider<UserSession> userSessionProvider, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, javax.inject.Provider<DeviceInfo> deviceInfoProvider, javax.inject.Provider<AppBuildInfo> appBuildInfoProvider, javax.inject.Provider<AdRevenueTracker> adRevenueTrackerProvider, javax.inject.Provider<AppVersionService> appVersionServiceProvider, javax.inject.Provider<SearchConfig> searchConfigProvider, javax.inject.Provider<AdsTargeting> adsTargetingProvider, javax.inject.Provider<AdsInitializer> providerProvider, javax.inject.Provider<FeatureFlagCriterion> featureFlagCriterionProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.networkClientProvider = networkClientProvider;
        this.userSessionProvider = userSessionProvider;
        this.experimentSettingsProvider = experimentSettingsProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.appBuildInfoProvider = appBuildInfoProvider;
        this.adRevenueTrackerProvider = adRevenueTrackerProvider;
        this.appVersionServiceProvider = appVersionServiceProvider;
        this.searchConfigProvider = searchConfigProvider;
        this.adsTargetingProvider = adsTargetingProvider;
        this.providerProvider = providerProvider;
        this.featureFlagCriterionProvider = featureFlagCriterionProvider;
    }

    @Override
    public CoreDataManager get() {
        // If any eager Provider throws, the later ones are skipped and no manager is created. The
        // Lazy wrapper cannot fail here. A new wrapper is made per call, so each manager memoizes
        // its own AdsInitializer.
        return provideCoreData(module, applicationProvider.get(), networkClientProvider.get(), userSessionProvider.get(), experimentSettingsProvider.get(), appFeaturesHelperProvider.get(), deviceInfoProvider.get(), appBuildInfoProvider.get(), adRevenueTrackerProvider.get(), appVersionServiceProvider.get(), searchConfigProvider.get(), adsTargetingProvider.get(), dagger.internal.DoubleCheck.lazy(providerProvider), featureFlagCriterionProvider.get());
    }

    /**
     * Static wiring entry with the constructor's argument order. Adjacent Providers have distinct
     * types, so a swap fails to compile.
     */
    public static CoreDataProvider create(DataModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<NetworkClient> networkClientProvider, javax.inject.Provider<UserSession> userSessionProvider, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, javax.inject.Provider<DeviceInfo> deviceInfoProvider, javax.inject.Provider<AppBuildInfo> appBuildInfoProvider, javax.inject.Provider<AdRevenueTracker> adRevenueTrackerProvider, javax.inject.Provider<AppVersionService> appVersionServiceProvider, javax.inject.Provider<SearchConfig> searchConfigProvider, javax.inject.Provider<AdsTargeting> adsTargetingProvider, javax.inject.Provider<AdsInitializer> providerProvider, javax.inject.Provider<FeatureFlagCriterion> featureFlagCriterionProvider) {
        return new CoreDataProvider(module, applicationProvider, networkClientProvider, userSessionProvider, experimentSettingsProvider, appFeaturesHelperProvider, deviceInfoProvider, appBuildInfoProvider, adRevenueTrackerProvider, appVersionServiceProvider, searchConfigProvider, adsTargetingProvider, providerProvider, featureFlagCriterionProvider);
    }


    /**
     * Forwards thirteen inputs to DataModule.provideCoreData in declared order. Only
     * AdsInitializer arrives as dagger.Lazy and is passed on without get(), while the rest are
     * resolved. Both parameter lists must stay in the same order when inputs change.
     */
    public static CoreDataManager provideCoreData(
            DataModule module,
            Application application,
            NetworkClient networkClient,
            UserSession userSession,
            ExperimentSettings experimentSettings,
            GarlaVelAppFeaturesHelper appFeaturesHelper,
            DeviceInfo deviceInfo,
            AppBuildInfo appBuildInfo,
            AdRevenueTracker adRevenueTracker,
            AppVersionService appVersionService,
            SearchConfig searchConfig,
            AdsTargeting adsTargeting,
            dagger.Lazy<AdsInitializer> provider, FeatureFlagCriterion featureFlagCriterion
    ) {
        // A null manager from DataModule raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideCoreData(
                        application,
                        networkClient,
                        userSession,
                        experimentSettings,
                        appFeaturesHelper,
                        deviceInfo,
                        appBuildInfo,
                        adRevenueTracker,
                        appVersionService,
                        searchConfig,
                        adsTargeting,
                        provider, featureFlagCriterion));
    }
}
