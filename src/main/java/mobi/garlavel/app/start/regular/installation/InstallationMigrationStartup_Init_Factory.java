/*
 * Builds InstallationMigrationStartup.Init objects for Dagger from three providers that are kept
 * for the factory's whole life. Each get() call makes a new Init, resolving Prefs and
 * AuthSessionManager right away. The static create() and newInstance() methods let generated code
 * build the factory, or build Init directly from values it already has.
 */
package mobi.garlavel.app.start.regular.installation;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
public final class InstallationMigrationStartup_Init_Factory implements Factory<InstallationMigrationStartup.Init> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  /**
   * Kept as a Provider rather than an instance, so get() can wrap it lazily.
   */
  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  public InstallationMigrationStartup_Init_Factory(Provider<Prefs> prefsProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
  }

  @Override
  public InstallationMigrationStartup.Init get() {
    // DoubleCheck.lazy delays the AppInstallationManager lookup until Init first calls Lazy.get(),
    // then reuses that one result for later calls on the same Lazy.
    return newInstance(prefsProvider.get(), authSessionManagerProvider.get(), DoubleCheck.lazy(appInstallationManagerProvider));
  }

  public static InstallationMigrationStartup_Init_Factory create(
      Provider<Prefs> prefsProvider, Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider) {
    return new InstallationMigrationStartup_Init_Factory(prefsProvider, authSessionManagerProvider, appInstallationManagerProvider);
  }

  public static InstallationMigrationStartup.Init newInstance(Prefs prefs,
      AuthSessionManager authSessionManager,
      Lazy<AppInstallationManager> appInstallationManager) {
    return new InstallationMigrationStartup.Init(prefs, authSessionManager, appInstallationManager);
  }
}
