/*
 * Builds email-login presenters for Dagger by resolving six providers and passing their values,
 * along with the EmailLoginModule instance, to that module's provideEmailLoginPresenter method.
 * Generated code either calls create once and later calls get, or calls the static
 * provideEmailLoginPresenter directly with values it has already resolved. Both routes end in the
 * same module call and the same null check. The factory holds no state beyond the module and
 * providers given at construction.
 */
package mobi.garlavel.social.auth.injection.email;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.social.auth.login.GarlaVelLoginController;
import mobi.garlavel.social.auth.login.email.IEmailLoginInteractor;
import mobi.garlavel.social.auth.login.email.IEmailLoginPresenter;
import mobi.garlavel.social.auth.login.email.IEmailLoginView;
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor;

@DaggerGenerated
public final class EmailLoginModule_ProvideEmailLoginPresenterFactory implements Factory<IEmailLoginPresenter> {
  /**
   * The module is held directly rather than through a provider, so every get call goes to this
   * same module object.
   */
  private final EmailLoginModule module;

  private final Provider<IEmailLoginView> viewProvider;

  private final Provider<IEmailLoginInteractor> interactorProvider;

  private final Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider;

  private final Provider<GarlaVelLoginController> loginControllerProvider;

  private final Provider<RequestErrorConsumer> errorConsumerProvider;

  private final Provider<Activity> activityProvider;

  public EmailLoginModule_ProvideEmailLoginPresenterFactory(EmailLoginModule module,
      Provider<IEmailLoginView> viewProvider, Provider<IEmailLoginInteractor> interactorProvider,
      Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider,
      Provider<GarlaVelLoginController> loginControllerProvider,
      Provider<RequestErrorConsumer> errorConsumerProvider,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.sessionUpdateInteractorProvider = sessionUpdateInteractorProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public IEmailLoginPresenter get() {
    // Each get call asks all six providers again, in this order: view, interactor, session-update
    // interactor, login controller, error consumer, activity. Whether that yields fresh objects
    // depends on how those providers are bound.
    return provideEmailLoginPresenter(module, viewProvider.get(), interactorProvider.get(), sessionUpdateInteractorProvider.get(), loginControllerProvider.get(), errorConsumerProvider.get(), activityProvider.get());
  }

  /**
   * This static entry point is used instead of the constructor. It only forwards its arguments,
   * unchanged and in the same order.
   */
  public static EmailLoginModule_ProvideEmailLoginPresenterFactory create(EmailLoginModule module,
      Provider<IEmailLoginView> viewProvider, Provider<IEmailLoginInteractor> interactorProvider,
      Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider,
      Provider<GarlaVelLoginController> loginControllerProvider,
      Provider<RequestErrorConsumer> errorConsumerProvider,
      Provider<Activity> activityProvider) {
    return new EmailLoginModule_ProvideEmailLoginPresenterFactory(module, viewProvider, interactorProvider, sessionUpdateInteractorProvider, loginControllerProvider, errorConsumerProvider, activityProvider);
  }

  public static IEmailLoginPresenter provideEmailLoginPresenter(EmailLoginModule instance,
      IEmailLoginView view, IEmailLoginInteractor interactor,
      SocialLoginSessionUpdateInteractor sessionUpdateInteractor,
      GarlaVelLoginController loginController, RequestErrorConsumer errorConsumer,
      Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a presenter that comes out of this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailLoginPresenter(view, interactor, sessionUpdateInteractor, loginController, errorConsumer, activity));
  }
}
