/*
 * Builds the GoogleAdsInitializer through DataModule from a Context, privacy settings, the app
 * features helper, preferences, a string provider and a stats provider. Unlike
 * AdsInitializerFactory, which passes preferences lazily, this factory resolves all six inputs,
 * preferences included, on every get() before the module call. GoogleAdsInitializer is in turn one
 * of the input types AdsInitializerFactory takes.
 */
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

public final class GoogleAdsInitializerFactory implements Factory<GoogleAdsInitializer> {
    private final DataModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PrivacySettings> privacySettingsProvider;
    private final javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;
    private final javax.inject.Provider<Preferences> preferencesProvider;
    private final javax.inject.Provider<StringProvider> stringProvider;
    private final javax.inject.Provider<StatsProvider> statsProvider;

    /**
     * Stores providers only; the Context and the rest are first requested in get().
     */
    public GoogleAdsInitializerFactory(DataModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PrivacySettings> privacySettingsProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<StringProvider> stringProvider, javax.inject.Provider<StatsProvider> statsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.privacySettingsProvider = privacySettingsProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.stringProvider = stringProvider;
        this.statsProvider = statsProvider;
    }

    @Override
    public GoogleAdsInitializer get() {
        // Providers run left to right, the Context first and the stats provider last; an exception
        // from, say, preferencesProvider means the string and stats providers are never asked, and
        // no initializer exists.
        return provideGoogleAdsInitializer(module, contextProvider.get(), privacySettingsProvider.get(), appFeaturesHelperProvider.get(), preferencesProvider.get(), stringProvider.get(), statsProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same seven arguments in the same order; all
     * Provider types differ, so misordering fails to compile.
     */
    public static GoogleAdsInitializerFactory create(DataModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PrivacySettings> privacySettingsProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<StringProvider> stringProvider, javax.inject.Provider<StatsProvider> statsProvider) {
        return new GoogleAdsInitializerFactory(module, contextProvider, privacySettingsProvider, appFeaturesHelperProvider, preferencesProvider, stringProvider, statsProvider);
    }

    public static GoogleAdsInitializer provideGoogleAdsInitializer(DataModule module, Context context, PrivacySettings privacySettings, GarlaVelAppFeaturesHelper appFeaturesHelper, Preferences preferences, StringProvider stringProvider, StatsProvider statsProvider) {
        // A null from createGoogleAdsInitializer becomes NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createGoogleAdsInitializer(context, privacySettings, appFeaturesHelper, preferences, stringProvider, statsProvider));
    }
}
