/*
 * Fills the garlaVelXTransitionPresenter field of a GarlaVelXTransitionFragment that already
 * exists, rather than constructing the fragment, so it must be run on an instance after that
 * instance is created.
 */
package mobi.garlavel.onboarding.ifunnyx.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("QualifierMetadata")
public final class GarlaVelXTransitionFragment_MembersInjector implements MembersInjector<GarlaVelXTransitionFragment> {
  private final Provider<GarlaVelXTransitionPresenter> presenterProvider;

  public GarlaVelXTransitionFragment_MembersInjector(
      Provider<GarlaVelXTransitionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GarlaVelXTransitionFragment> create(
      Provider<GarlaVelXTransitionPresenter> presenterProvider) {
    return new GarlaVelXTransitionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GarlaVelXTransitionFragment instance) {
    // Asks the provider on every call, so injecting the same fragment twice replaces its presenter
    // with whatever the provider returns the second time.
    injectGarlaVelXTransitionPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionFragment.garlaVelXTransitionPresenter")
  public static void injectGarlaVelXTransitionPresenter(GarlaVelXTransitionFragment instance,
      GarlaVelXTransitionPresenter garlaVelXTransitionPresenter) {
    // A plain field write from another class, which compiles only because the field is not
    // private.
    instance.garlaVelXTransitionPresenter = garlaVelXTransitionPresenter;
  }
}
