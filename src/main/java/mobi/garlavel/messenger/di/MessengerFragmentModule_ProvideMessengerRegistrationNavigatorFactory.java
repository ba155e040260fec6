/*
 * Builds a MessengerRegistrationNavigator by delegating to
 * MessengerFragmentModule.provideMessengerRegistrationNavigator. Each get() resolves five
 * dependencies from their providers at that moment: activity, fragment, state model, root
 * navigation controller and messenger navigator. The achievements navigator is handed over as an
 * unresolved Provider, so the module decides whether and when that one is created. The static
 * create and provide methods let component code build the factory, or call the module directly
 * with values it already holds.
 */
package mobi.garlavel.messenger.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.achievements.phone.AchievementsPhoneRequestNavigator;
import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.messenger.ui.MessengerNavigator;
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator;

@DaggerGenerated
public final class MessengerFragmentModule_ProvideMessengerRegistrationNavigatorFactory implements Factory<MessengerRegistrationNavigator> {
  /**
   * Module instance whose provide method does the actual construction; every get() call on this
   * factory goes through it.
   */
  private final MessengerFragmentModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Kept as a Provider and never resolved here; only the module method can call get() on it, so
   * creation of that navigator can be deferred or skipped.
   */
  private final Provider<AchievementsPhoneRequestNavigator> achievementsNavigatorProvider;

  private final Provider<PhoneRequestStateModel> stateModelProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<MessengerNavigator> messengerNavigatorProvider;

  public MessengerFragmentModule_ProvideMessengerRegistrationNavigatorFactory(
      MessengerFragmentModule module, Provider<Activity> activityProvider,
      Provider<Fragment> fragmentProvider,
      Provider<AchievementsPhoneRequestNavigator> achievementsNavigatorProvider,
      Provider<PhoneRequestStateModel> stateModelProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.achievementsNavigatorProvider = achievementsNavigatorProvider;
    this.stateModelProvider = stateModelProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.messengerNavigatorProvider = messengerNavigatorProvider;
  }

  /**
   * Nothing is cached in this factory: every call resolves the five providers again and invokes
   * the module again. Whether callers share one navigator therefore depends on the providers and
   * the module, not on this class.
   */
  @Override
  public MessengerRegistrationNavigator get() {
    return provideMessengerRegistrationNavigator(module, activityProvider.get(), fragmentProvider.get(), achievementsNavigatorProvider, stateModelProvider.get(), rootNavigationControllerProvider.get(), messengerNavigatorProvider.get());
  }

  public static MessengerFragmentModule_ProvideMessengerRegistrationNavigatorFactory create(
      MessengerFragmentModule module, Provider<Activity> activityProvider,
      Provider<Fragment> fragmentProvider,
      Provider<AchievementsPhoneRequestNavigator> achievementsNavigatorProvider,
      Provider<PhoneRequestStateModel> stateModelProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider) {
    return new MessengerFragmentModule_ProvideMessengerRegistrationNavigatorFactory(module, activityProvider, fragmentProvider, achievementsNavigatorProvider, stateModelProvider, rootNavigationControllerProvider, messengerNavigatorProvider);
  }

  public static MessengerRegistrationNavigator provideMessengerRegistrationNavigator(
      MessengerFragmentModule instance, Activity activity, Fragment fragment,
      Provider<AchievementsPhoneRequestNavigator> achievementsNavigatorProvider,
      PhoneRequestStateModel stateModel, RootNavigationController rootNavigationController,
      MessengerNavigator messengerNavigator) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the class being injected; a non-null navigator passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerRegistrationNavigator(activity, fragment, achievementsNavigatorProvider, stateModel, rootNavigationController, messengerNavigator));
  }
}
