package ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import app.ads.GoogleAdsInitializer;
import prefs.Preferences;
import privacy.PrivacySettings;
import app.analytics.StatsProvider;
import stats.StringProvider;

/**
 * The initializer built here is an input to AdsInitializerFactory, so it must be provided before
 * that one.
 */
public final class GoogleAdsInitializerFactory implements Factory<GoogleAdsInitializer> {
    /**
     * Privacy settings, preferences, string and stats providers are forwarded unchanged.
     */
    public static GoogleAdsInitializer provideGoogleAdsInitializer(DataModule module, Context context, PrivacySettings privacySettings, GarlaVelAppFeaturesHelper appFeaturesHelper, Preferences preferences, StringProvider stringProvider, StatsProvider statsProvider) {
        return Preconditions.d(module.createGoogleAdsInitializer(context, privacySettings, appFeaturesHelper, preferences, stringProvider, statsProvider));
    }
}
