/*
 * Supplies the ad InitializerProvider to Dagger. get() asks each of its four providers for an
 * Application, GdprConsentController, PrivacyController and Prefs, then hands them and the
 * AppAdModule instance to the static provideInitializerProvider. That method calls the module and
 * rejects a null result. The factory keeps no state beyond its constructor arguments, so each
 * get() repeats the whole lookup and module call. create() builds the same object as the
 * constructor.
 */
package mobi.garlavel.di.module;

import android.app.Application;

import co.milavia.bricks.ads.util.init.InitializerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.privacy.gdpr.GdprConsentController;

@DaggerGenerated
public final class AppAdModule_ProvideInitializerProviderFactory implements Factory<InitializerProvider> {
  /**
   * Module instance whose provideInitializerProvider method builds the object. It is kept so get()
   * can call it on every request.
   */
  private final AppAdModule module;

  /**
   * Each provider is asked for a value on every get(). Whether that value is shared depends on
   * that provider's own scope, not on this class.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<GdprConsentController> gdprConsentControllerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<Prefs> prefsProvider;

  public AppAdModule_ProvideInitializerProviderFactory(AppAdModule module,
      Provider<Application> applicationProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<PrivacyController> privacyControllerProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gdprConsentControllerProvider = gdprConsentControllerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public InitializerProvider get() {
    // Nothing is cached here, so two get() calls return one object only if the module method
    // itself returns one.
    return provideInitializerProvider(module, applicationProvider.get(), gdprConsentControllerProvider.get(), privacyControllerProvider.get(), prefsProvider.get());
  }

  public static AppAdModule_ProvideInitializerProviderFactory create(AppAdModule module,
      Provider<Application> applicationProvider,
      Provider<GdprConsentController> gdprConsentControllerProvider,
      Provider<PrivacyController> privacyControllerProvider, Provider<Prefs> prefsProvider) {
    return new AppAdModule_ProvideInitializerProviderFactory(module, applicationProvider, gdprConsentControllerProvider, privacyControllerProvider, prefsProvider);
  }

  public static InitializerProvider provideInitializerProvider(AppAdModule instance,
      Application application, GdprConsentController gdprConsentController,
      PrivacyController privacyController, Prefs prefs) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializerProvider(application, gdprConsentController, privacyController, prefs));
  }
}
