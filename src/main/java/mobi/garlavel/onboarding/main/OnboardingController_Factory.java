/*
 * Builds OnboardingController objects from six dependencies. On each get the factory pulls one
 * value from every provider it holds, in constructor order, and hands them to newInstance, which
 * calls the constructor. Nothing is cached here, so every get yields a new controller; any sharing
 * must come from how the binding is scoped. The static newInstance serves callers that already
 * hold the six dependencies and need no providers.
 */
package mobi.garlavel.onboarding.main;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.interstitial.InterstitialOnStartManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.splash.StartIntentHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingController_Factory implements Factory<OnboardingController> {
  // Each field holds the provider for the constructor parameter of the same position; the
  // providers are stored as given, with no null checks.
  private final Provider<Activity> activityProvider;

  private final Provider<StartIntentHandler> startIntentHandlerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider;

  private final Provider<OnboardingScreenControllersProvider> onboardingScreenControllersProvider;

  private final Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider;

  public OnboardingController_Factory(Provider<Activity> activityProvider,
      Provider<StartIntentHandler> startIntentHandlerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider,
      Provider<OnboardingScreenControllersProvider> onboardingScreenControllersProvider,
      Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider) {
    this.activityProvider = activityProvider;
    this.startIntentHandlerProvider = startIntentHandlerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.onboardingScreenInteractionsProvider = onboardingScreenInteractionsProvider;
    this.onboardingScreenControllersProvider = onboardingScreenControllersProvider;
    this.interstitialOnStartManagerProvider = interstitialOnStartManagerProvider;
  }

  @Override
  public OnboardingController get() {
    // The providers are called left to right in argument order, so their get calls happen in that
    // order, and an exception from one stops the remaining ones and no controller is built.
    return newInstance(activityProvider.get(), startIntentHandlerProvider.get(), rootNavigationControllerProvider.get(), onboardingScreenInteractionsProvider.get(), onboardingScreenControllersProvider.get(), interstitialOnStartManagerProvider.get());
  }

  // Equivalent to the constructor; it returns the concrete factory type, so the caller can also
  // use its get method.
  public static OnboardingController_Factory create(Provider<Activity> activityProvider,
      Provider<StartIntentHandler> startIntentHandlerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider,
      Provider<OnboardingScreenControllersProvider> onboardingScreenControllersProvider,
      Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider) {
    return new OnboardingController_Factory(activityProvider, startIntentHandlerProvider, rootNavigationControllerProvider, onboardingScreenInteractionsProvider, onboardingScreenControllersProvider, interstitialOnStartManagerProvider);
  }

  // Arguments pass through unchanged and in the same order as the OnboardingController
  // constructor, so any new constructor parameter needs a matching parameter here, in get and in
  // create.
  public static OnboardingController newInstance(Activity activity,
      StartIntentHandler startIntentHandler, RootNavigationController rootNavigationController,
      OnboardingScreenInteractions onboardingScreenInteractions,
      OnboardingScreenControllersProvider onboardingScreenControllersProvider,
      InterstitialOnStartManager interstitialOnStartManager) {
    return new OnboardingController(activity, startIntentHandler, rootNavigationController, onboardingScreenInteractions, onboardingScreenControllersProvider, interstitialOnStartManager);
  }
}
