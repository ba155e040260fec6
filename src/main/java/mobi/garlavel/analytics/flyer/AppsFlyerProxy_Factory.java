/*
 * Provides AppsFlyerProxy objects to dependency injection, built from an AppsFlyerAnalytics, an
 * InstallationRepository and a SecretKeeper. get() resolves the three providers in that order and
 * forwards the results to newInstance. create is a static shortcut to the constructor, and
 * newInstance lets callers build a proxy directly from existing objects.
 */
package mobi.garlavel.analytics.flyer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.installation.InstallationRepository;
import mobi.garlavel.secretKeeper.SecretKeeper;

@DaggerGenerated
public final class AppsFlyerProxy_Factory implements Factory<AppsFlyerProxy> {
  private final Provider<AppsFlyerAnalytics> analyticsProvider;

  private final Provider<InstallationRepository> repositoryProvider;

  private final Provider<SecretKeeper> keeperProvider;

  public AppsFlyerProxy_Factory(Provider<AppsFlyerAnalytics> analyticsProvider,
      Provider<InstallationRepository> repositoryProvider, Provider<SecretKeeper> keeperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.keeperProvider = keeperProvider;
  }

  @Override
  public AppsFlyerProxy get() {
    // Runs on every request, so each call constructs another proxy. Reuse depends on how the
    // caller or the providers are scoped.
    return newInstance(analyticsProvider.get(), repositoryProvider.get(), keeperProvider.get());
  }

  public static AppsFlyerProxy_Factory create(Provider<AppsFlyerAnalytics> analyticsProvider,
      Provider<InstallationRepository> repositoryProvider, Provider<SecretKeeper> keeperProvider) {
    return new AppsFlyerProxy_Factory(analyticsProvider, repositoryProvider, keeperProvider);
  }

  public static AppsFlyerProxy newInstance(AppsFlyerAnalytics analytics,
      InstallationRepository repository, SecretKeeper keeper) {
    return new AppsFlyerProxy(analytics, repository, keeper);
  }
}
