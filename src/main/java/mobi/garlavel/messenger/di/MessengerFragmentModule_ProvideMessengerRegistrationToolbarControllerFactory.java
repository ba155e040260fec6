/*
 * Builds a MessengerRegistrationToolbarController by delegating to
 * MessengerFragmentModule.provideMessengerRegistrationToolbarController. Activity, fragment and
 * MessengerToolbarHelper are resolved on each get(). The achievements toolbar controller is passed
 * as a Provider, so the module can create it lazily or not at all. The static create and provide
 * methods give component code a way to build the factory or call the module directly.
 */
package mobi.garlavel.messenger.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.achievements.phone.AchievementsPhoneRequestToolbarController;
import mobi.garlavel.messenger.ui.MessengerToolbarHelper;
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController;

@DaggerGenerated
public final class MessengerFragmentModule_ProvideMessengerRegistrationToolbarControllerFactory implements Factory<MessengerRegistrationToolbarController> {
  private final MessengerFragmentModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Never resolved in this factory; the Provider itself goes to the module method, which alone
   * decides when to call get().
   */
  private final Provider<AchievementsPhoneRequestToolbarController> achievementsToolbarControllerProvider;

  private final Provider<MessengerToolbarHelper> toolbarHelperProvider;

  public MessengerFragmentModule_ProvideMessengerRegistrationToolbarControllerFactory(
      MessengerFragmentModule module, Provider<Activity> activityProvider,
      Provider<Fragment> fragmentProvider,
      Provider<AchievementsPhoneRequestToolbarController> achievementsToolbarControllerProvider,
      Provider<MessengerToolbarHelper> toolbarHelperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.achievementsToolbarControllerProvider = achievementsToolbarControllerProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
  }

  /**
   * No caching: each call resolves activity, fragment and toolbar helper again and invokes the
   * module again.
   */
  @Override
  public MessengerRegistrationToolbarController get() {
    return provideMessengerRegistrationToolbarController(module, activityProvider.get(), fragmentProvider.get(), achievementsToolbarControllerProvider, toolbarHelperProvider.get());
  }

  public static MessengerFragmentModule_ProvideMessengerRegistrationToolbarControllerFactory create(
      MessengerFragmentModule module, Provider<Activity> activityProvider,
      Provider<Fragment> fragmentProvider,
      Provider<AchievementsPhoneRequestToolbarController> achievementsToolbarControllerProvider,
      Provider<MessengerToolbarHelper> toolbarHelperProvider) {
    return new MessengerFragmentModule_ProvideMessengerRegistrationToolbarControllerFactory(module, activityProvider, fragmentProvider, achievementsToolbarControllerProvider, toolbarHelperProvider);
  }

  public static MessengerRegistrationToolbarController provideMessengerRegistrationToolbarController(
      MessengerFragmentModule instance, Activity activity, Fragment fragment,
      Provider<AchievementsPhoneRequestToolbarController> achievementsToolbarControllerProvider,
      MessengerToolbarHelper toolbarHelper) {
    // A null returned by the module method makes checkNotNullFromProvides throw instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerRegistrationToolbarController(activity, fragment, achievementsToolbarControllerProvider, toolbarHelper));
  }
}
