/*
 * Builds OnboardingScreenControllersProvider objects, each holding seven onboarding screen
 * controllers. Seven providers are stored, one per controller type. On each get every provider is
 * asked once, in a fixed order, and the seven results go through newInstance to the constructor.
 * The same fixed order runs through the fields, the constructor, create, get and newInstance.
 * Nothing is cached, so each get builds a new holder. Whether the controllers inside it are shared
 * or new depends on how each controller's provider is bound.
 */
package mobi.garlavel.onboarding.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.onboarding.age.UserAgeChoiceOnboardingController;
import mobi.garlavel.onboarding.ageV2.UserAgeChoice2Controller;
import mobi.garlavel.onboarding.classifier.UserClassifierOnboardingController;
import mobi.garlavel.onboarding.facebook.FacebookLoginOnboardingController;
import mobi.garlavel.onboarding.gender.controller.UserGenderChoiceOnboardingController;
import mobi.garlavel.onboarding.ifunnyx.onboarding.GarlaVelXTransitionOnboardingController;
import mobi.garlavel.prefer.AppPreferencesOnboardingController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingScreenControllersProvider_Factory implements Factory<OnboardingScreenControllersProvider> {
  // Every provider field has a distinct type argument, so passing two of them in swapped positions
  // would fail to compile instead of quietly wiring the wrong controller.
  private final Provider<FacebookLoginOnboardingController> facebookLoginOnboardingControllerProvider;

  private final Provider<UserClassifierOnboardingController> userClassifierOnboardingControllerProvider;

  private final Provider<UserGenderChoiceOnboardingController> userGenderChoiceOnboardingControllerProvider;

  private final Provider<UserAgeChoiceOnboardingController> userAgeChoiceOnboardingControllerProvider;

  // Both age choice controllers are requested side by side; each get obtains one of each,
  // whichever of them the resulting holder later uses.
  private final Provider<UserAgeChoice2Controller> userAgeChoice2ControllerProvider;

  private final Provider<AppPreferencesOnboardingController> appPreferencesOnboardingControllerProvider;

  private final Provider<GarlaVelXTransitionOnboardingController> garlaVelXTransitionOnboardingControllerProvider;

  // The providers are stored exactly as passed, without null checks; a null provider surfaces only
  // at the first get.
  public OnboardingScreenControllersProvider_Factory(
      Provider<FacebookLoginOnboardingController> facebookLoginOnboardingControllerProvider,
      Provider<UserClassifierOnboardingController> userClassifierOnboardingControllerProvider,
      Provider<UserGenderChoiceOnboardingController> userGenderChoiceOnboardingControllerProvider,
      Provider<UserAgeChoiceOnboardingController> userAgeChoiceOnboardingControllerProvider,
      Provider<UserAgeChoice2Controller> userAgeChoice2ControllerProvider,
      Provider<AppPreferencesOnboardingController> appPreferencesOnboardingControllerProvider,
      Provider<GarlaVelXTransitionOnboardingController> garlaVelXTransitionOnboardingControllerProvider) {
    this.facebookLoginOnboardingControllerProvider = facebookLoginOnboardingControllerProvider;
    this.userClassifierOnboardingControllerProvider = userClassifierOnboardingControllerProvider;
    this.userGenderChoiceOnboardingControllerProvider = userGenderChoiceOnboardingControllerProvider;
    this.userAgeChoiceOnboardingControllerProvider = userAgeChoiceOnboardingControllerProvider;
    this.userAgeChoice2ControllerProvider = userAgeChoice2ControllerProvider;
    this.appPreferencesOnboardingControllerProvider = appPreferencesOnboardingControllerProvider;
    this.garlaVelXTransitionOnboardingControllerProvider = garlaVelXTransitionOnboardingControllerProvider;
  }

  @Override
  public OnboardingScreenControllersProvider get() {
    // All seven controllers are obtained on every call, in parameter order; if any provider
    // throws, the later ones are not called and no holder is returned.
    return newInstance(facebookLoginOnboardingControllerProvider.get(), userClassifierOnboardingControllerProvider.get(), userGenderChoiceOnboardingControllerProvider.get(), userAgeChoiceOnboardingControllerProvider.get(), userAgeChoice2ControllerProvider.get(), appPreferencesOnboardingControllerProvider.get(), garlaVelXTransitionOnboardingControllerProvider.get());
  }

  // Equivalent to the constructor, returning the concrete factory type so callers can keep it as a
  // Factory or call get on it directly.
  public static OnboardingScreenControllersProvider_Factory create(
      Provider<FacebookLoginOnboardingController> facebookLoginOnboardingControllerProvider,
      Provider<UserClassifierOnboardingController> userClassifierOnboardingControllerProvider,
      Provider<UserGenderChoiceOnboardingController> userGenderChoiceOnboardingControllerProvider,
      Provider<UserAgeChoiceOnboardingController> userAgeChoiceOnboardingControllerProvider,
      Provider<UserAgeChoice2Controller> userAgeChoice2ControllerProvider,
      Provider<AppPreferencesOnboardingController> appPreferencesOnboardingControllerProvider,
      Provider<GarlaVelXTransitionOnboardingController> garlaVelXTransitionOnboardingControllerProvider) {
    return new OnboardingScreenControllersProvider_Factory(facebookLoginOnboardingControllerProvider, userClassifierOnboardingControllerProvider, userGenderChoiceOnboardingControllerProvider, userAgeChoiceOnboardingControllerProvider, userAgeChoice2ControllerProvider, appPreferencesOnboardingControllerProvider, garlaVelXTransitionOnboardingControllerProvider);
  }

  // Passes the seven controllers to the constructor unchanged and in the same order; adding a
  // controller to the holder means adding a matching provider field and parameter everywhere in
  // this class.
  public static OnboardingScreenControllersProvider newInstance(
      FacebookLoginOnboardingController facebookLoginOnboardingController,
      UserClassifierOnboardingController userClassifierOnboardingController,
      UserGenderChoiceOnboardingController userGenderChoiceOnboardingController,
      UserAgeChoiceOnboardingController userAgeChoiceOnboardingController,
      UserAgeChoice2Controller userAgeChoice2Controller,
      AppPreferencesOnboardingController appPreferencesOnboardingController,
      GarlaVelXTransitionOnboardingController garlaVelXTransitionOnboardingController) {
    return new OnboardingScreenControllersProvider(facebookLoginOnboardingController, userClassifierOnboardingController, userGenderChoiceOnboardingController, userAgeChoiceOnboardingController, userAgeChoice2Controller, appPreferencesOnboardingController, garlaVelXTransitionOnboardingController);
  }
}
