/*
 * Builds ProtectiveInteractor instances for Dagger from six dependency providers. The constructor
 * or create only stores the providers, and nothing is resolved until get runs. get asks each
 * provider for a value and hands the results to newInstance, which calls the ProtectiveInteractor
 * constructor with them in the same order. Whether a dependency is new or shared on each call is
 * decided by its provider, not here.
 */
package mobi.garlavel.ads.antifraud.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.ads.antifraud.DigestAlgorithms;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.installation.InstallationRepository;
import mobi.garlavel.rest.protective.ProtectiveMediaServiceInterface;
import mobi.garlavel.secretKeeper.SecretKeeper;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
public final class ProtectiveInteractor_Factory implements Factory<ProtectiveInteractor> {
  /**
   * Each field holds a provider rather than its value, so every get call looks the dependency up
   * again instead of reusing one captured at construction.
   */
  private final Provider<ProtectiveMediaServiceInterface> protectiveMediaServiceProvider;

  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<InstallationRepository> installationRepositoryProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<DigestAlgorithms> digestAlgorithmsProvider;

  private final Provider<SecretKeeper> secretKeeperProvider;

  public ProtectiveInteractor_Factory(
      Provider<ProtectiveMediaServiceInterface> protectiveMediaServiceProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<DigestAlgorithms> digestAlgorithmsProvider,
      Provider<SecretKeeper> secretKeeperProvider) {
    this.protectiveMediaServiceProvider = protectiveMediaServiceProvider;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.installationRepositoryProvider = installationRepositoryProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.digestAlgorithmsProvider = digestAlgorithmsProvider;
    this.secretKeeperProvider = secretKeeperProvider;
  }

  @Override
  public ProtectiveInteractor get() {
    // Arguments are evaluated left to right, so the media service provider is asked first and the
    // secret keeper provider last. If one provider throws, those before it have already run and no
    // interactor is made. Each successful call yields a new ProtectiveInteractor.
    return newInstance(protectiveMediaServiceProvider.get(), appInstallationManagerProvider.get(), installationRepositoryProvider.get(), authSessionManagerProvider.get(), digestAlgorithmsProvider.get(), secretKeeperProvider.get());
  }

  public static ProtectiveInteractor_Factory create(
      Provider<ProtectiveMediaServiceInterface> protectiveMediaServiceProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<DigestAlgorithms> digestAlgorithmsProvider,
      Provider<SecretKeeper> secretKeeperProvider) {
    return new ProtectiveInteractor_Factory(protectiveMediaServiceProvider, appInstallationManagerProvider, installationRepositoryProvider, authSessionManagerProvider, digestAlgorithmsProvider, secretKeeperProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers or tests can build an interactor without
   * wrapping values in providers. get also routes through here, so both paths share one
   * constructor call.
   */
  public static ProtectiveInteractor newInstance(
      ProtectiveMediaServiceInterface protectiveMediaService,
      AppInstallationManager appInstallationManager, InstallationRepository installationRepository,
      AuthSessionManager authSessionManager, DigestAlgorithms digestAlgorithms,
      SecretKeeper secretKeeper) {
    return new ProtectiveInteractor(protectiveMediaService, appInstallationManager, installationRepository, authSessionManager, digestAlgorithms, secretKeeper);
  }
}
