/*
 * Supplies OnboardingCriterion to Dagger by resolving an OnboardingScreenControllersProvider and
 * passing it to the module's provideOnboardingCriterion. The result is null-checked. No caching
 * happens in this class.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.onboarding.main.OnboardingCriterion;
import mobi.garlavel.onboarding.main.OnboardingScreenControllersProvider;

@DaggerGenerated
public final class AppModule_ProvideOnboardingCriterionFactory implements Factory<OnboardingCriterion> {
  private final AppModule module;

  /**
   * Source of the screen controllers provider. It is read again on every get().
   */
  private final Provider<OnboardingScreenControllersProvider> providerProvider;

  public AppModule_ProvideOnboardingCriterionFactory(AppModule module,
      Provider<OnboardingScreenControllersProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public OnboardingCriterion get() {
    // Each get() resolves the dependency and calls the module again.
    return provideOnboardingCriterion(module, providerProvider.get());
  }

  public static AppModule_ProvideOnboardingCriterionFactory create(AppModule module,
      Provider<OnboardingScreenControllersProvider> providerProvider) {
    return new AppModule_ProvideOnboardingCriterionFactory(module, providerProvider);
  }

  public static OnboardingCriterion provideOnboardingCriterion(AppModule instance,
      OnboardingScreenControllersProvider provider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingCriterion(provider));
  }
}
