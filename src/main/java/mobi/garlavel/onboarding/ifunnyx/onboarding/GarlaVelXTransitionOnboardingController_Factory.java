/*
 * Keeps a Prefs provider and a criterion provider and combines their values into a
 * GarlaVelXTransitionOnboardingController only when get() is called.
 */
package mobi.garlavel.onboarding.ifunnyx.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion;

/**
 * Creates GarlaVelXTransitionOnboardingController from Prefs and the transition criterion, and
 * builds a new controller on every get().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarlaVelXTransitionOnboardingController_Factory implements Factory<GarlaVelXTransitionOnboardingController> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelXTransitionCriterion> criterionProvider;

  public GarlaVelXTransitionOnboardingController_Factory(Provider<Prefs> prefsProvider,
      Provider<GarlaVelXTransitionCriterion> criterionProvider) {
    this.prefsProvider = prefsProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public GarlaVelXTransitionOnboardingController get() {
    // Prefs is resolved before the criterion; both are fetched at call time, so which instances
    // the controller sees depends on how those providers are scoped.
    return newInstance(prefsProvider.get(), criterionProvider.get());
  }

  // Only stores the two providers; neither is called here.
  public static GarlaVelXTransitionOnboardingController_Factory create(
      Provider<Prefs> prefsProvider, Provider<GarlaVelXTransitionCriterion> criterionProvider) {
    return new GarlaVelXTransitionOnboardingController_Factory(prefsProvider, criterionProvider);
  }

  // Direct construction path that takes ready values, with no provider lookups and no checks on
  // the arguments.
  public static GarlaVelXTransitionOnboardingController newInstance(Prefs prefs,
      GarlaVelXTransitionCriterion criterion) {
    return new GarlaVelXTransitionOnboardingController(prefs, criterion);
  }
}
