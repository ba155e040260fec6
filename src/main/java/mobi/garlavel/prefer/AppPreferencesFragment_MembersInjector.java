/*
 * Dagger members injector that sets the appPreferencesPresenter field of an
 * AppPreferencesFragment. injectMembers asks the provider for a value on every call and passes it
 * to the static injector, which writes the field directly.
 */
package mobi.garlavel.prefer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AppPreferencesFragment_MembersInjector implements MembersInjector<AppPreferencesFragment> {
  private final Provider<AppPreferencesPresenter> appPreferencesPresenterProvider;

  public AppPreferencesFragment_MembersInjector(
      Provider<AppPreferencesPresenter> appPreferencesPresenterProvider) {
    this.appPreferencesPresenterProvider = appPreferencesPresenterProvider;
  }

  public static MembersInjector<AppPreferencesFragment> create(
      Provider<AppPreferencesPresenter> appPreferencesPresenterProvider) {
    return new AppPreferencesFragment_MembersInjector(appPreferencesPresenterProvider);
  }

  @Override
  public void injectMembers(AppPreferencesFragment instance) {
    injectAppPreferencesPresenter(instance, appPreferencesPresenterProvider.get());
  }

  /**
   * The annotation names the target field, and the direct assignment needs that field to be
   * non-private in the fragment.
   */
  @InjectedFieldSignature("mobi.garlavel.prefer.AppPreferencesFragment.appPreferencesPresenter")
  public static void injectAppPreferencesPresenter(AppPreferencesFragment instance,
      AppPreferencesPresenter appPreferencesPresenter) {
    instance.appPreferencesPresenter = appPreferencesPresenter;
  }
}
