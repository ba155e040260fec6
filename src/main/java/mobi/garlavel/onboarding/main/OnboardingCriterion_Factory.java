/*
 * Supplies OnboardingCriterion objects: each get obtains an OnboardingScreenControllersProvider
 * from the one provider held and passes it through newInstance to the constructor, with no caching
 * here.
 */
package mobi.garlavel.onboarding.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingCriterion_Factory implements Factory<OnboardingCriterion> {
  private final Provider<OnboardingScreenControllersProvider> onboardingScreenControllersProvider;

  public OnboardingCriterion_Factory(
      Provider<OnboardingScreenControllersProvider> onboardingScreenControllersProvider) {
    this.onboardingScreenControllersProvider = onboardingScreenControllersProvider;
  }

  @Override
  public OnboardingCriterion get() {
    return newInstance(onboardingScreenControllersProvider.get());
  }

  public static OnboardingCriterion_Factory create(
      Provider<OnboardingScreenControllersProvider> onboardingScreenControllersProvider) {
    return new OnboardingCriterion_Factory(onboardingScreenControllersProvider);
  }

  // Builds a criterion from a dependency already in hand, skipping the provider lookup that get
  // performs.
  public static OnboardingCriterion newInstance(
      OnboardingScreenControllersProvider onboardingScreenControllersProvider) {
    return new OnboardingCriterion(onboardingScreenControllersProvider);
  }
}
