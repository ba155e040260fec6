/*
 * Builds ForceUpdatePopupCriterion objects for injection from three providers: the user UI session
 * data manager, the popup prefs repository and ForceUpdateCriterion. get() resolves the three
 * providers in that order and hands them to newInstance, which calls the constructor. create
 * builds the factory itself from the same providers.
 */
package mobi.garlavel.forceupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.terms.model.UserUISessionDataManager;

@DaggerGenerated
public final class ForceUpdatePopupCriterion_Factory implements Factory<ForceUpdatePopupCriterion> {
  private final Provider<UserUISessionDataManager> userUISessionDataManagerProvider;

  private final Provider<ForceUpdatePopupPrefsRepository> forceUpdatePopupPrefsRepositoryProvider;

  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  public ForceUpdatePopupCriterion_Factory(
      Provider<UserUISessionDataManager> userUISessionDataManagerProvider,
      Provider<ForceUpdatePopupPrefsRepository> forceUpdatePopupPrefsRepositoryProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider) {
    this.userUISessionDataManagerProvider = userUISessionDataManagerProvider;
    this.forceUpdatePopupPrefsRepositoryProvider = forceUpdatePopupPrefsRepositoryProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
  }

  @Override
  public ForceUpdatePopupCriterion get() {
    // All three providers are looked up afresh on every call, so whether instances are shared is
    // decided by the bindings' scopes rather than by this factory.
    return newInstance(userUISessionDataManagerProvider.get(), forceUpdatePopupPrefsRepositoryProvider.get(), forceUpdateCriterionProvider.get());
  }

  public static ForceUpdatePopupCriterion_Factory create(
      Provider<UserUISessionDataManager> userUISessionDataManagerProvider,
      Provider<ForceUpdatePopupPrefsRepository> forceUpdatePopupPrefsRepositoryProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider) {
    return new ForceUpdatePopupCriterion_Factory(userUISessionDataManagerProvider, forceUpdatePopupPrefsRepositoryProvider, forceUpdateCriterionProvider);
  }

  /**
   * Argument order must match the criterion's constructor: session data manager, prefs repository,
   * then the update criterion.
   */
  public static ForceUpdatePopupCriterion newInstance(
      UserUISessionDataManager userUISessionDataManager,
      ForceUpdatePopupPrefsRepository forceUpdatePopupPrefsRepository,
      ForceUpdateCriterion forceUpdateCriterion) {
    return new ForceUpdatePopupCriterion(userUISessionDataManager, forceUpdatePopupPrefsRepository, forceUpdateCriterion);
  }
}
