/*
 * Sets the five injected fields of an AbstractEmailLoginView. injectMembers fetches one value from
 * each provider and writes it through the matching static method. Because these methods are
 * public, injectors for subclasses in other packages can reuse them;
 * NewFragmentLoginView_MembersInjector calls all five before setting its own fields. Keeping these
 * method names and parameter types stable keeps such callers compiling. The providers are fixed at
 * construction, and nothing is fetched until injectMembers runs.
 */
package mobi.garlavel.social.auth.login.email;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider;

@DaggerGenerated
public final class AbstractEmailLoginView_MembersInjector implements MembersInjector<AbstractEmailLoginView> {
  private final Provider<KeyboardController> keyboardControllerProvider;

  /**
   * When this provider is backed by EmailLoginModule_ProvideEmailLoginPresenterFactory, each get
   * call runs the module's provide method and passes the null check there.
   */
  private final Provider<IEmailLoginPresenter> loginPresenterProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<AuthReasonProvider> authReasonProviderProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  public AbstractEmailLoginView_MembersInjector(
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<IEmailLoginPresenter> loginPresenterProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AuthReasonProvider> authReasonProviderProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.authReasonProviderProvider = authReasonProviderProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  @Override
  public void injectMembers(AbstractEmailLoginView instance) {
    // Fields are written in a fixed order. If a provider's get throws, the fields after it stay
    // unset, so a view can be left partly injected.
    injectKeyboardController(instance, keyboardControllerProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
    injectAuthReasonProvider(instance, authReasonProviderProvider.get());
    injectAppFeaturesHelper(instance, appFeaturesHelperProvider.get());
  }

  /**
   * Forwards the five providers to the constructor in the same order and exposes the result only
   * as a MembersInjector.
   */
  public static MembersInjector<AbstractEmailLoginView> create(
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<IEmailLoginPresenter> loginPresenterProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<AuthReasonProvider> authReasonProviderProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new AbstractEmailLoginView_MembersInjector(keyboardControllerProvider, loginPresenterProvider, innerEventsTrackerProvider, authReasonProviderProvider, appFeaturesHelperProvider);
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.keyboardController")
  public static void injectKeyboardController(AbstractEmailLoginView instance,
      KeyboardController keyboardController) {
    // A plain field assignment with no null check; a null from the provider is stored as it is.
    instance.keyboardController = keyboardController;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.loginPresenter")
  public static void injectLoginPresenter(AbstractEmailLoginView instance,
      IEmailLoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.innerEventsTracker")
  public static void injectInnerEventsTracker(AbstractEmailLoginView instance,
      InnerEventsTracker innerEventsTracker) {
    instance.innerEventsTracker = innerEventsTracker;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.authReasonProvider")
  public static void injectAuthReasonProvider(AbstractEmailLoginView instance,
      AuthReasonProvider authReasonProvider) {
    instance.authReasonProvider = authReasonProvider;
  }

  /**
   * Like the other four injectors here, this writes one field and returns nothing, so its only
   * effect is on the given instance.
   */
  @InjectedFieldSignature("mobi.garlavel.social.auth.login.email.AbstractEmailLoginView.appFeaturesHelper")
  public static void injectAppFeaturesHelper(AbstractEmailLoginView instance,
      GarlaVelAppFeaturesHelper appFeaturesHelper) {
    instance.appFeaturesHelper = appFeaturesHelper;
  }
}
