/*
 * Creates AppsFlyerConversionCarrier objects for dependency injection from providers of an
 * AppsFlyerProxy, a LogsFacade and Prefs. get() takes one value from each provider and passes them
 * to the static newInstance, the only place here that calls the carrier's constructor. create only
 * wraps the three providers.
 */
package mobi.garlavel.analytics.flyer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.logs.LogsFacade;
import mobi.garlavel.app.prefs.Prefs;

@DaggerGenerated
public final class AppsFlyerConversionCarrier_Factory implements Factory<AppsFlyerConversionCarrier> {
  private final Provider<AppsFlyerProxy> proxyProvider;

  private final Provider<LogsFacade> logsFacadeProvider;

  private final Provider<Prefs> prefsProvider;

  public AppsFlyerConversionCarrier_Factory(Provider<AppsFlyerProxy> proxyProvider,
      Provider<LogsFacade> logsFacadeProvider, Provider<Prefs> prefsProvider) {
    this.proxyProvider = proxyProvider;
    this.logsFacadeProvider = logsFacadeProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppsFlyerConversionCarrier get() {
    // No instance is cached, so each get() returns a new carrier built from whatever the providers
    // return at that moment.
    return newInstance(proxyProvider.get(), logsFacadeProvider.get(), prefsProvider.get());
  }

  public static AppsFlyerConversionCarrier_Factory create(Provider<AppsFlyerProxy> proxyProvider,
      Provider<LogsFacade> logsFacadeProvider, Provider<Prefs> prefsProvider) {
    return new AppsFlyerConversionCarrier_Factory(proxyProvider, logsFacadeProvider, prefsProvider);
  }

  public static AppsFlyerConversionCarrier newInstance(AppsFlyerProxy proxy,
      LogsFacade logsFacade, Prefs prefs) {
    return new AppsFlyerConversionCarrier(proxy, logsFacade, prefs);
  }
}
