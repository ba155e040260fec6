/*
 * Sets the interactor field of an AppIconInteractor.AppIconResultReceiver for Dagger. create wraps
 * a provider, and injectMembers takes one AppIconInteractor from it on each call. It passes that
 * interactor to the static injectInteractor, which writes the field directly.
 */
package mobi.garlavel.app.icon.interactors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppIconInteractor_AppIconResultReceiver_MembersInjector implements MembersInjector<AppIconInteractor.AppIconResultReceiver> {
  private final Provider<AppIconInteractor> interactorProvider;

  public AppIconInteractor_AppIconResultReceiver_MembersInjector(
      Provider<AppIconInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AppIconInteractor.AppIconResultReceiver> create(
      Provider<AppIconInteractor> interactorProvider) {
    return new AppIconInteractor_AppIconResultReceiver_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(AppIconInteractor.AppIconResultReceiver instance) {
    // A fresh get() happens on every injection, so whether receivers share one interactor depends
    // on how the provider is scoped.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.app.icon.interactors.AppIconInteractor.AppIconResultReceiver.interactor")
  public static void injectInteractor(AppIconInteractor.AppIconResultReceiver instance,
      AppIconInteractor interactor) {
    // This is a plain field assignment, so the interactor field must stay visible from this
    // package and cannot become private.
    instance.interactor = interactor;
  }
}
