/*
 * Sets the nine injected fields of a NewFragmentLoginView when Dagger calls injectMembers, reading
 * one value from each provider at that moment. Both create and the constructor take the providers
 * in a fixed order: the five for the parent class first, then the four for the subclass. Each
 * static inject method writes a single field directly, so those fields must be accessible from
 * this package. The @InjectedFieldSignature strings name each field by its full path. Calling
 * injectMembers again on the same view overwrites every field with values fetched anew.
 */
package mobi.garlavel.social.auth.login.ab;

import auth.email.view.EmailAuthExperimentGate;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;
import mobi.garlavel.social.auth.home.AuthController;
import mobi.garlavel.social.auth.login.email.AbstractEmailLoginView_MembersInjector;
import mobi.garlavel.social.auth.login.email.IEmailLoginPresenter;
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter;

/**
 * Field injector for NewFragmentLoginView. It sets the five fields that AbstractEmailLoginView
 * declares, using that class's static injectors, and then sets the four fields this subclass
 * declares. Changing a signature in AbstractEmailLoginView_MembersInjector breaks these calls.
 */
@DaggerGenerated
public final class NewFragmentLoginView_MembersInjector implements MembersInjector<NewFragmentLoginView> {
  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<IEmailLoginPresenter> loginPresenterProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<AuthReasonProvider> authReasonProviderProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider;

  /**
   * The gate object from this provider is stored in the view's emailAuthCriterion field by
   * injectEmailAuthCriterion.
   */
  private final Provider<EmailAuthExperimentGate> emailAuthCriterionProvider;

  /**
   * The constructor only stores the providers. No provider is asked for a value until
   * injectMembers runs, so building this injector creates no dependency.
   */
  public NewFragmentLoginView_MembersInjector(Provider<KeyboardController> keyboardControllerProvider,
      Provider<IEmailLoginPresenter> loginPresenterProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AuthReasonProvider> authReasonProviderProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<AuthController> authControllerProvider,
      Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider,
      Provider<EmailAuthExperimentGate> emailAuthCriterionProvider) {
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.authReasonProviderProvider = authReasonProviderProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.authControllerProvider = authControllerProvider;
    this.parentViewFocusPresenterProvider = parentViewFocusPresenterProvider;
    this.fragmentAppearedProviderProvider = fragmentAppearedProviderProvider;
    this.emailAuthCriterionProvider = emailAuthCriterionProvider;
  }

  @Override
  public void injectMembers(NewFragmentLoginView instance) {
    // Each of the nine provider lookups happens once per injectMembers call, at its own line. If a
    // provider's get throws, injection stops there and the fields after it stay unset.
    AbstractEmailLoginView_MembersInjector.injectKeyboardController(instance, keyboardControllerProvider.get());
    AbstractEmailLoginView_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
    AbstractEmailLoginView_MembersInjector.injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
    AbstractEmailLoginView_MembersInjector.injectAuthReasonProvider(instance, authReasonProviderProvider.get());
    AbstractEmailLoginView_MembersInjector.injectAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
    // These four fields exist only on NewFragmentLoginView, so this class's own static methods
    // set them.
    injectAuthController(instance, authControllerProvider.get());
    injectParentViewFocusPresenter(instance, parentViewFocusPresenterProvider.get());
    injectFragmentAppearedProvider(instance, fragmentAppearedProviderProvider.get());
    injectEmailAuthCriterion(instance, emailAuthCriterionProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers. It
   * forwards the nine providers to the constructor in the same order.
   */
  public static MembersInjector<NewFragmentLoginView> create(
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<IEmailLoginPresenter> loginPresenterProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AuthReasonProvider> authReasonProviderProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<AuthController> authControllerProvider,
      Provider<ParentViewFocusPresenter> parentViewFocusPresenterProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider,
      Provider<EmailAuthExperimentGate> emailAuthCriterionProvider) {
    return new NewFragmentLoginView_MembersInjector(keyboardControllerProvider, loginPresenterProvider, innerEventsTrackerProvider, authReasonProviderProvider, appFeaturesHelperProvider, authControllerProvider, parentViewFocusPresenterProvider, fragmentAppearedProviderProvider, emailAuthCriterionProvider);
  }

  /**
   * Assigns the field directly with no null check, so whatever the provider returned, including
   * null, is stored.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.login.ab.NewFragmentLoginView.authController")
  public static void injectAuthController(NewFragmentLoginView instance,
      AuthController authController) {
    instance.authController = authController;
  }

  /**
   * Because this method is public and static, generated component code can set this one field
   * without building a whole injector.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.login.ab.NewFragmentLoginView.parentViewFocusPresenter")
  public static void injectParentViewFocusPresenter(NewFragmentLoginView instance,
      ParentViewFocusPresenter parentViewFocusPresenter) {
    instance.parentViewFocusPresenter = parentViewFocusPresenter;
  }

  /**
   * Overwrites any value already in fragmentAppearedProvider; nothing here checks whether the view
   * was injected before.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.login.ab.NewFragmentLoginView.fragmentAppearedProvider")
  public static void injectFragmentAppearedProvider(NewFragmentLoginView instance,
      FragmentAppearedProvider fragmentAppearedProvider) {
    instance.fragmentAppearedProvider = fragmentAppearedProvider;
  }

  /**
   * The annotation records the full name of the field this method writes: package, class and
   * field.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.login.ab.NewFragmentLoginView.emailAuthCriterion")
  public static void injectEmailAuthCriterion(NewFragmentLoginView instance,
      EmailAuthExperimentGate emailAuthCriterion) {
    instance.emailAuthCriterion = emailAuthCriterion;
  }
}
