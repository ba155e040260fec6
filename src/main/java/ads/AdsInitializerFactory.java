package ads;

import android.app.Application;

import adsinit.AdsInitializer;
import adstorage.AdStorage;
import appstate.AppStateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import app.experiments.ExperimentSettings;
import app.ads.GoogleAdsInitializer;
import prefs.Preferences;
import privacy.PrivacySettings;
import userdata.UserSessionProvider;
import xz.a_2;

/**
 * Depends on a GoogleAdsInitializer, so GoogleAdsInitializerFactory must have produced one first.
 */
public final class AdsInitializerFactory implements Factory<AdsInitializer> {
    /**
     * Only Preferences stays an a_2 wrapper; the other eight arguments are resolved before this
     * call.
     */
    public static AdsInitializer provideAdsInitializer(DataModule module, Application application, PrivacySettings privacySettings, UserSessionProvider userSessionProvider, AppStateProvider appStateProvider, AdStorage adStorage, GoogleAdsInitializer googleAdsInitializer, GarlaVelAppFeaturesHelper appFeaturesHelper, ExperimentSettings experimentSettings, a_2<Preferences> preferencesProvider) {
        return Preconditions.d(module.createAdsInitializer(application, privacySettings, userSessionProvider, appStateProvider, adStorage, googleAdsInitializer, appFeaturesHelper, experimentSettings, preferencesProvider));
    }
}
