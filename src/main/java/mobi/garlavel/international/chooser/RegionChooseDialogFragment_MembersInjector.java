/*
 * Sets the SplashTimersController field on a RegionChooseDialogFragment from a provider when
 * injectMembers runs. The value is resolved at injection time. The fragment calls it in onAttach
 * and onDetach, so injection has to happen before onAttach reaches its stop call.
 */
package mobi.garlavel.international.chooser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.splash.SplashTimersController;

@DaggerGenerated
public final class RegionChooseDialogFragment_MembersInjector implements MembersInjector<RegionChooseDialogFragment> {
  private final Provider<SplashTimersController> splashTimersControllerProvider;

  public RegionChooseDialogFragment_MembersInjector(
      Provider<SplashTimersController> splashTimersControllerProvider) {
    this.splashTimersControllerProvider = splashTimersControllerProvider;
  }

  @Override
  public void injectMembers(RegionChooseDialogFragment instance) {
    injectMSplashTimersController(instance, splashTimersControllerProvider.get());
  }

  public static MembersInjector<RegionChooseDialogFragment> create(
      Provider<SplashTimersController> splashTimersControllerProvider) {
    return new RegionChooseDialogFragment_MembersInjector(splashTimersControllerProvider);
  }

  @InjectedFieldSignature("mobi.garlavel.international.chooser.RegionChooseDialogFragment.mSplashTimersController")
  public static void injectMSplashTimersController(RegionChooseDialogFragment instance,
      SplashTimersController mSplashTimersController) {
    // Assigns the fragment's field directly, which is why that field cannot be private.
    instance.mSplashTimersController = mSplashTimersController;
  }
}
