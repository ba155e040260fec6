/*
 * Builds email-registration presenters for Dagger. get resolves five providers and passes their
 * values, together with the EmailRegisterModule instance, to that module's
 * provideEmailLoginPresenter, which returns an IEmailRegisterPresenter. create wraps the
 * constructor. The static provideEmailLoginPresenter lets generated code call the module with
 * values it has already resolved. The module and providers are fixed at construction and shared by
 * every get call.
 */
package mobi.garlavel.social.auth.injection.email;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.social.auth.register.GarlaVelRegisterController;
import mobi.garlavel.social.auth.register.email.IEmailRegisterInteractor;
import mobi.garlavel.social.auth.register.email.IEmailRegisterPresenter;
import mobi.garlavel.social.auth.register.email.IEmailRegisterView;

@DaggerGenerated
public final class EmailRegisterModule_ProvideEmailLoginPresenterFactory implements Factory<IEmailRegisterPresenter> {
  /**
   * The module is held directly rather than through a provider, so all presenters from this
   * factory come from the same module object.
   */
  private final EmailRegisterModule module;

  private final Provider<IEmailRegisterView> viewProvider;

  private final Provider<IEmailRegisterInteractor> interactorProvider;

  private final Provider<GarlaVelRegisterController> registerControllerProvider;

  private final Provider<RequestErrorConsumer> errorConsumerProvider;

  /**
   * Supplies the Activity passed as the last argument to the module; which Activity that is
   * depends on the component that binds it.
   */
  private final Provider<Activity> activityProvider;

  public EmailRegisterModule_ProvideEmailLoginPresenterFactory(EmailRegisterModule module,
      Provider<IEmailRegisterView> viewProvider,
      Provider<IEmailRegisterInteractor> interactorProvider,
      Provider<GarlaVelRegisterController> registerControllerProvider,
      Provider<RequestErrorConsumer> errorConsumerProvider,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.registerControllerProvider = registerControllerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public IEmailRegisterPresenter get() {
    // This takes six dependencies. There is no session-update interactor, and
    // GarlaVelRegisterController takes the place of the login controller used by the login factory.
    return provideEmailLoginPresenter(module, viewProvider.get(), interactorProvider.get(), registerControllerProvider.get(), errorConsumerProvider.get(), activityProvider.get());
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order.
   */
  public static EmailRegisterModule_ProvideEmailLoginPresenterFactory create(
      EmailRegisterModule module, Provider<IEmailRegisterView> viewProvider,
      Provider<IEmailRegisterInteractor> interactorProvider,
      Provider<GarlaVelRegisterController> registerControllerProvider,
      Provider<RequestErrorConsumer> errorConsumerProvider,
      Provider<Activity> activityProvider) {
    return new EmailRegisterModule_ProvideEmailLoginPresenterFactory(module, viewProvider, interactorProvider, registerControllerProvider, errorConsumerProvider, activityProvider);
  }

  /**
   * Because this method is static, code that already holds the five dependencies can build the
   * presenter without creating a factory instance.
   */
  public static IEmailRegisterPresenter provideEmailLoginPresenter(EmailRegisterModule instance,
      IEmailRegisterView view, IEmailRegisterInteractor interactor,
      GarlaVelRegisterController registerController, RequestErrorConsumer errorConsumer,
      Activity activity) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to whatever injects the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailLoginPresenter(view, interactor, registerController, errorConsumer, activity));
  }
}
