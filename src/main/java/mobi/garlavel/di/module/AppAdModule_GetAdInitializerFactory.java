/*
 * Produces the ad Initializer by handing resolved instances from eleven providers to
 * AppAdModule.getAdInitializer. A get call resolves the providers in constructor order, from the
 * Application through to the experiments helper. The static getAdInitializer then forwards them to
 * the module and rejects a null result. The factory keeps no result, so every get call resolves
 * the providers and calls the module again.
 */
package mobi.garlavel.di.module;

import android.app.Application;

import co.milavia.bricks.ads.network.MoPubConnectionInfoProvider;
import co.milavia.bricks.ads.util.init.InitializerProvider;
import co.milavia.bricks.rx.Initializer;

import com.mopub.common.SdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.ads.ImpressionListenerProvider;
import mobi.garlavel.ads.MoPubSoundStateProvider;
import mobi.garlavel.analytics.logs.MopubTechEventsLogger;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.gps.GooglePlayServicesProvider;
import mobi.garlavel.privacy.gdpr.GdprConsentController;

/**
 * Generated Dagger factory for AppAdModule.getAdInitializer, which binds the co.milavia.bricks.rx
 * Initializer. Construction only stores the module and the eleven providers.
 */
@DaggerGenerated
public final class AppAdModule_GetAdInitializerFactory implements Factory<Initializer> {
  /**
   * Module instance whose getAdInitializer builds the result on every get.
   */
  private final AppAdModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GooglePlayServicesProvider> googlePlayServicesProvider;

  /**
   * Provider of the MoPub SdkConfiguration, resolved on each get together with the other ten
   * providers.
   */
  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  private final Provider<InitializerProvider> initializerProvider;

  private final Provider<GdprConsentController> gdprConsentControllerProvider;

  private final Provider<MoPubSoundStateProvider> moPubSoundStateProvider;

  private final Provider<MoPubConnectionInfoProvider> moPubConnectionInfoProvider;

  private final Provider<MopubTechEventsLogger> mopubTechEventsLoggerProvider;

  private final Provider<ImpressionListenerProvider> impressionListenerProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  private final Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider;

  public AppAdModule_GetAdInitializerFactory(AppAdModule module,
      Provider<Application> applicationProvider,
      Provider<GooglePlayServicesProvider> googlePlayServicesProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<InitializerProvider> initializerProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<MoPubSoundStateProvider> moPubSoundStateProvider,
      Provider<MoPubConnectionInfoProvider> moPubConnectionInfoProvider,
      Provider<MopubTechEventsLogger> mopubTechEventsLoggerProvider,
      Provider<ImpressionListenerProvider> impressionListenerProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.googlePlayServicesProvider = googlePlayServicesProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.initializerProvider = initializerProvider;
    this.gdprConsentControllerProvider = gdprConsentControllerProvider;
    this.moPubSoundStateProvider = moPubSoundStateProvider;
    this.moPubConnectionInfoProvider = moPubConnectionInfoProvider;
    this.mopubTechEventsLoggerProvider = mopubTechEventsLoggerProvider;
    this.impressionListenerProvider = impressionListenerProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.appExperimentsHelperProvider = appExperimentsHelperProvider;
  }

  @Override
  public Initializer get() {
    // Java evaluates arguments left to right, so applicationProvider is queried first and
    // appExperimentsHelperProvider last. If one provider throws, the later ones are not queried
    // and the module is not called.
    return getAdInitializer(module, applicationProvider.get(), googlePlayServicesProvider.get(), sdkConfigurationProvider.get(), initializerProvider.get(), gdprConsentControllerProvider.get(), moPubSoundStateProvider.get(), moPubConnectionInfoProvider.get(), mopubTechEventsLoggerProvider.get(), impressionListenerProvider.get(), appFeaturesHelperProvider.get(), appExperimentsHelperProvider.get());
  }

  /**
   * Static entry point taking the same twelve arguments as the constructor.
   */
  public static AppAdModule_GetAdInitializerFactory create(AppAdModule module,
      Provider<Application> applicationProvider,
      Provider<GooglePlayServicesProvider> googlePlayServicesProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<InitializerProvider> initializerProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<MoPubSoundStateProvider> moPubSoundStateProvider,
      Provider<MoPubConnectionInfoProvider> moPubConnectionInfoProvider,
      Provider<MopubTechEventsLogger> mopubTechEventsLoggerProvider,
      Provider<ImpressionListenerProvider> impressionListenerProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider) {
    return new AppAdModule_GetAdInitializerFactory(module, applicationProvider, googlePlayServicesProvider, sdkConfigurationProvider, initializerProvider, gdprConsentControllerProvider, moPubSoundStateProvider, moPubConnectionInfoProvider, mopubTechEventsLoggerProvider, impressionListenerProvider, appFeaturesHelperProvider, appExperimentsHelperProvider);
  }

  /**
   * Static, so a caller that already holds the eleven instances can build the initializer without
   * a factory instance.
   */
  public static Initializer getAdInitializer(AppAdModule instance, Application application,
      GooglePlayServicesProvider googlePlayServicesProvider,
      SdkConfiguration sdkConfiguration, InitializerProvider initializerProvider,
      GdprConsentController gdprConsentController, MoPubSoundStateProvider moPubSoundStateProvider,
      MoPubConnectionInfoProvider moPubConnectionInfoProvider,
      MopubTechEventsLogger mopubTechEventsLogger,
      ImpressionListenerProvider impressionListenerProvider,
      GarlaVelAppFeaturesHelper appFeaturesHelper,
      GarlaVelAppExperimentsHelper appExperimentsHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of letting a null Initializer into the graph.
    return Preconditions.checkNotNullFromProvides(instance.getAdInitializer(application, googlePlayServicesProvider, sdkConfiguration, initializerProvider, gdprConsentController, moPubSoundStateProvider, moPubConnectionInfoProvider, mopubTechEventsLogger, impressionListenerProvider, appFeaturesHelper, appExperimentsHelper));
  }
}
