/*
 * Builds DisableShortcutCriterion objects for Dagger from two providers, one for VersionManager
 * and one for GarlaVelAppExperimentsHelper. get resolves both providers on each call and passes
 * the results to newInstance. newInstance is the only place here that calls the constructor, and
 * create just wraps the providers in a new factory.
 */
package mobi.garlavel.app.icon.managers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.controllers.VersionManager;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisableShortcutCriterion_Factory implements Factory<DisableShortcutCriterion> {
  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public DisableShortcutCriterion_Factory(Provider<VersionManager> versionManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.versionManagerProvider = versionManagerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public DisableShortcutCriterion get() {
    // Arguments are resolved in constructor order, version manager first. A new constructor
    // parameter needs a matching provider field, constructor argument and create parameter here.
    return newInstance(versionManagerProvider.get(), experimentsHelperProvider.get());
  }

  public static DisableShortcutCriterion_Factory create(
      Provider<VersionManager> versionManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new DisableShortcutCriterion_Factory(versionManagerProvider, experimentsHelperProvider);
  }

  // It is static, so code that already holds both dependencies can build an instance without going
  // through providers.
  public static DisableShortcutCriterion newInstance(VersionManager versionManager,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new DisableShortcutCriterion(versionManager, experimentsHelper);
  }
}
