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

public final class CoreDataProvider implements yz.c_2<CoreDataManager> {

    /**
     * Forwards thirteen inputs to DataModule.provideCoreData in declared order. Only
     * AdsInitializer arrives as xz.a_2 and is passed on without get(), while the rest are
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
            xz.a_2<AdsInitializer> provider, FeatureFlagCriterion featureFlagCriterion
    ) {
        return yz.e_2.d(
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
