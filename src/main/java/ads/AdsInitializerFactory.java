/*
 * Builds the ads initializer through DataModule.createAdsInitializer from the application, privacy
 * settings, user session, app state, ad storage, the Google ads initializer, the features helper,
 * experiment settings and preferences. Because preferences reach the module behind a memoizing
 * Lazy, the preferences provider is not touched until the created initializer first asks for it,
 * and then only once through that wrapper. The factory holds only the module and its providers, so
 * it keeps no state between calls.
 */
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
import dagger.Lazy;

public final class AdsInitializerFactory implements Factory<AdsInitializer> {
    /**
     * Source of createAdsInitializer; the constructor does not check it, so a null module fails
     * with NullPointerException on the first get() rather than at construction.
     */
    private final DataModule module;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<PrivacySettings> privacySettingsProvider;
    private final javax.inject.Provider<UserSessionProvider> userSessionProvider;
    private final javax.inject.Provider<AppStateProvider> appStateProvider;
    private final javax.inject.Provider<AdStorage> adStorageProvider;
    private final javax.inject.Provider<GoogleAdsInitializer> googleAdsInitializerProvider;
    private final javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;
    private final javax.inject.Provider<ExperimentSettings> experimentSettingsProvider;
    /**
     * Kept as a raw Provider and never resolved in get(), because it is handed on wrapped instead.
     */
    private final javax.inject.Provider<Preferences> preferencesProvider;

    public AdsInitializerFactory(DataModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<PrivacySettings> privacySettingsProvider, javax.inject.Provider<UserSessionProvider> userSessionProvider, javax.inject.Provider<AppStateProvider> appStateProvider, javax.inject.Provider<AdStorage> adStorageProvider, javax.inject.Provider<GoogleAdsInitializer> googleAdsInitializerProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<Preferences> preferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.privacySettingsProvider = privacySettingsProvider;
        this.userSessionProvider = userSessionProvider;
        this.appStateProvider = appStateProvider;
        this.adStorageProvider = adStorageProvider;
        this.googleAdsInitializerProvider = googleAdsInitializerProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
        this.experimentSettingsProvider = experimentSettingsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AdsInitializer get() {
        // Arguments are evaluated left to right, so the application is obtained first and the
        // Google ads initializer before the features helper; if any provider throws, the later
        // ones are never called and no initializer is built. DoubleCheck.lazy gives a wrapper that
        // calls preferencesProvider.get() at most once, on its first get().
        return provideAdsInitializer(module, applicationProvider.get(), privacySettingsProvider.get(), userSessionProvider.get(), appStateProvider.get(), adStorageProvider.get(), googleAdsInitializerProvider.get(), appFeaturesHelperProvider.get(), experimentSettingsProvider.get(), dagger.internal.DoubleCheck.lazy(preferencesProvider));
    }

    /**
     * Equivalent to the constructor, taking the same ten arguments in the same order.
     */
    public static AdsInitializerFactory create(DataModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<PrivacySettings> privacySettingsProvider, javax.inject.Provider<UserSessionProvider> userSessionProvider, javax.inject.Provider<AppStateProvider> appStateProvider, javax.inject.Provider<AdStorage> adStorageProvider, javax.inject.Provider<GoogleAdsInitializer> googleAdsInitializerProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider, javax.inject.Provider<ExperimentSettings> experimentSettingsProvider, javax.inject.Provider<Preferences> preferencesProvider) {
        return new AdsInitializerFactory(module, applicationProvider, privacySettingsProvider, userSessionProvider, appStateProvider, adStorageProvider, googleAdsInitializerProvider, appFeaturesHelperProvider, experimentSettingsProvider, preferencesProvider);
    }

    /**
     * Only Preferences stays a Lazy wrapper; the other eight arguments are resolved before this
     * call.
     */
    public static AdsInitializer provideAdsInitializer(DataModule module, Application application, PrivacySettings privacySettings, UserSessionProvider userSessionProvider, AppStateProvider appStateProvider, AdStorage adStorage, GoogleAdsInitializer googleAdsInitializer, GarlaVelAppFeaturesHelper appFeaturesHelper, ExperimentSettings experimentSettings, Lazy<Preferences> preferencesProvider) {
        // A null result from createAdsInitializer becomes a NullPointerException here instead of
        // reaching the consumer.
        return Preconditions.checkNotNullFromProvides(module.createAdsInitializer(application, privacySettings, userSessionProvider, appStateProvider, adStorage, googleAdsInitializer, appFeaturesHelper, experimentSettings, preferencesProvider));
    }
}
