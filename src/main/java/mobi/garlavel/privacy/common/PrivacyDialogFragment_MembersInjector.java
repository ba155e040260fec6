/*
 * Dagger members injector that fills five fields of a PrivacyDialogFragment: its dialog
 * controller, splash timers controller, screen criterion, analytics tracker and UI session
 * storage. Each field has its own provider, passed in through the constructor or create, and no
 * provider is resolved until injectMembers runs. injectMembers then resolves them one at a time
 * and assigns each value through a static per-field injector, in the order the fields are
 * declared. The static injectors can also be called on their own with a value that is already
 * built.
 */
package mobi.garlavel.privacy.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.splash.SplashTimersController;
import mobi.garlavel.terms.model.UserUISessionStorage;

@DaggerGenerated
public final class PrivacyDialogFragment_MembersInjector implements MembersInjector<PrivacyDialogFragment> {
  private final Provider<PrivacyDialogController> dialogControllerProvider;

  private final Provider<SplashTimersController> splashTimersControllerProvider;

  private final Provider<PrivacyScreenCriterion> screenCriterionProvider;

  private final Provider<PrivacyAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserUISessionStorage> userUISessionStorageProvider;

  /**
   * The five providers are positional and must be given in this order; they are stored as they
   * are, with no null checks.
   */
  public PrivacyDialogFragment_MembersInjector(
      Provider<PrivacyDialogController> dialogControllerProvider,
      Provider<SplashTimersController> splashTimersControllerProvider,
      Provider<PrivacyScreenCriterion> screenCriterionProvider,
      Provider<PrivacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<UserUISessionStorage> userUISessionStorageProvider) {
    this.dialogControllerProvider = dialogControllerProvider;
    this.splashTimersControllerProvider = splashTimersControllerProvider;
    this.screenCriterionProvider = screenCriterionProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userUISessionStorageProvider = userUISessionStorageProvider;
  }

  public static MembersInjector<PrivacyDialogFragment> create(
      Provider<PrivacyDialogController> dialogControllerProvider,
      Provider<SplashTimersController> splashTimersControllerProvider,
      Provider<PrivacyScreenCriterion> screenCriterionProvider,
      Provider<PrivacyAnalyticsTracker> analyticsTrackerProvider,
      Provider<UserUISessionStorage> userUISessionStorageProvider) {
    // Forwards the providers to the constructor in the same order.
    return new PrivacyDialogFragment_MembersInjector(dialogControllerProvider, splashTimersControllerProvider, screenCriterionProvider, analyticsTrackerProvider, userUISessionStorageProvider);
  }

  @Override
  public void injectMembers(PrivacyDialogFragment instance) {
    // Each get runs just before its assignment, so a provider that throws leaves the earlier
    // fields set and the later ones untouched.
    injectDialogController(instance, dialogControllerProvider.get());
    injectSplashTimersController(instance, splashTimersControllerProvider.get());
    injectScreenCriterion(instance, screenCriterionProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectUserUISessionStorage(instance, userUISessionStorageProvider.get());
  }

  /**
   * Writes the field directly, so the fragment field cannot be private, and a second call on the
   * same instance simply overwrites it.
   */
  @InjectedFieldSignature("mobi.garlavel.privacy.common.PrivacyDialogFragment.dialogController")
  public static void injectDialogController(PrivacyDialogFragment instance,
      PrivacyDialogController dialogController) {
    instance.dialogController = dialogController;
  }

  /**
   * Like the other static injectors, this one does no null check, so a null value is assigned as
   * given.
   */
  @InjectedFieldSignature("mobi.garlavel.privacy.common.PrivacyDialogFragment.splashTimersController")
  public static void injectSplashTimersController(PrivacyDialogFragment instance,
      SplashTimersController splashTimersController) {
    instance.splashTimersController = splashTimersController;
  }

  @InjectedFieldSignature("mobi.garlavel.privacy.common.PrivacyDialogFragment.screenCriterion")
  public static void injectScreenCriterion(PrivacyDialogFragment instance,
      PrivacyScreenCriterion screenCriterion) {
    instance.screenCriterion = screenCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.privacy.common.PrivacyDialogFragment.analyticsTracker")
  public static void injectAnalyticsTracker(PrivacyDialogFragment instance,
      PrivacyAnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("mobi.garlavel.privacy.common.PrivacyDialogFragment.userUISessionStorage")
  public static void injectUserUISessionStorage(PrivacyDialogFragment instance,
      UserUISessionStorage userUISessionStorage) {
    instance.userUISessionStorage = userUISessionStorage;
  }
}
