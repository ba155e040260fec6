/*
 * Supplies a RegionManager by fetching a PrivacyController and Prefs from their providers and
 * handing both to AppModule.provideRegionManager. The static create method builds the factory, and
 * the static provideRegionManager lets a caller run the module method directly with ready-made
 * arguments. get() goes through that same static method, so both paths share one null check.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.privacy.PrivacyController;

@DaggerGenerated
public final class AppModule_ProvideRegionManagerFactory implements Factory<RegionManager> {
  /**
   * The module instance whose provideRegionManager method actually builds the object; this factory
   * only forwards arguments to it.
   */
  private final AppModule module;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<Prefs> prefsProvider;

  public AppModule_ProvideRegionManagerFactory(AppModule module,
      Provider<PrivacyController> privacyControllerProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.privacyControllerProvider = privacyControllerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RegionManager get() {
    // Both dependencies are requested anew on every call, in argument order (privacy controller
    // first, then prefs). Nothing is cached here, so each get() runs the module method again.
    return provideRegionManager(module, privacyControllerProvider.get(), prefsProvider.get());
  }

  public static AppModule_ProvideRegionManagerFactory create(AppModule module,
      Provider<PrivacyController> privacyControllerProvider, Provider<Prefs> prefsProvider) {
    return new AppModule_ProvideRegionManagerFactory(module, privacyControllerProvider, prefsProvider);
  }

  public static RegionManager provideRegionManager(AppModule instance,
      PrivacyController privacyController, Prefs prefs) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null RegionManager from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideRegionManager(privacyController, prefs));
  }
}
