/*
 * Supplies the ad IUserDataProvider to Dagger. get() resolves an AuthSessionManager, a
 * LastGeoLocationHolder and a GarlaVelAppFeaturesHelper from their providers and passes them with
 * the AppAdModule instance to the static provideUserDataProvider. That method calls the module and
 * throws if the module returns null. No result is cached, so every get() resolves all three
 * dependencies again and calls the module again. create() builds the same object as the
 * constructor.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.IUserDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.map.LastGeoLocationHolder;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
public final class AppAdModule_ProvideUserDataProviderFactory implements Factory<IUserDataProvider> {
  /**
   * Module instance that does the building. It is stored so get() can call provideUserDataProvider
   * on it each time.
   */
  private final AppAdModule module;

  /**
   * The three providers are only read inside get(), never at construction. A dependency is
   * therefore not resolved until the first request.
   */
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<LastGeoLocationHolder> lastGeoLocationHolderProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public AppAdModule_ProvideUserDataProviderFactory(AppAdModule module,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<LastGeoLocationHolder> lastGeoLocationHolderProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.module = module;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.lastGeoLocationHolderProvider = lastGeoLocationHolderProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public IUserDataProvider get() {
    // Dependencies are resolved in argument order, auth session, then location holder, then
    // features helper, before the module runs.
    return provideUserDataProvider(module, authSessionManagerProvider.get(), lastGeoLocationHolderProvider.get(), featuresHelperProvider.get());
  }

  public static AppAdModule_ProvideUserDataProviderFactory create(AppAdModule module,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<LastGeoLocationHolder> lastGeoLocationHolderProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new AppAdModule_ProvideUserDataProviderFactory(module, authSessionManagerProvider, lastGeoLocationHolderProvider, featuresHelperProvider);
  }

  public static IUserDataProvider provideUserDataProvider(AppAdModule instance,
      AuthSessionManager authSessionManager, LastGeoLocationHolder lastGeoLocationHolder,
      GarlaVelAppFeaturesHelper featuresHelper) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataProvider(authSessionManager, lastGeoLocationHolder, featuresHelper));
  }
}
