/*
 * Sets the presenter field of a ProfileAboutFragment: create wraps a presenter provider, and
 * injectMembers asks it for one presenter per call and passes that to the static injectPresenter,
 * which assigns the field directly.
 */
package mobi.garlavel.profile.about;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileAboutFragment_MembersInjector implements MembersInjector<ProfileAboutFragment> {
  private final Provider<ProfileAboutPresenter> presenterProvider;

  public ProfileAboutFragment_MembersInjector(Provider<ProfileAboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileAboutFragment> create(
      Provider<ProfileAboutPresenter> presenterProvider) {
    return new ProfileAboutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileAboutFragment instance) {
    // The provider is queried on every call, so whether two fragments share a presenter depends on
    // the provider's own scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.profile.about.ProfileAboutFragment.presenter")
  public static void injectPresenter(ProfileAboutFragment instance,
      ProfileAboutPresenter presenter) {
    instance.presenter = presenter;
  }
}
