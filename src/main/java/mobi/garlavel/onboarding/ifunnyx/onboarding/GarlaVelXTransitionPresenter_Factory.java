/*
 * The factory captures providers only, so the Activity, Prefs, criterion, VersionManager, screen
 * interactions and tracker are looked up inside get() and nowhere else. create() and the
 * constructor are interchangeable ways to obtain a factory, while newInstance() skips the
 * providers entirely.
 */
package mobi.garlavel.onboarding.ifunnyx.onboarding;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.controllers.VersionManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;

/**
 * Builds GarlaVelXTransitionPresenter from six dependencies, including the Activity, VersionManager
 * and onboarding screen interactions. Each get() returns a new presenter.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarlaVelXTransitionPresenter_Factory implements Factory<GarlaVelXTransitionPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelXTransitionCriterion> criterionProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<OnboardingScreenInteractions> interactionsProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  public GarlaVelXTransitionPresenter_Factory(Provider<Activity> activityProvider,
      Provider<Prefs> prefsProvider, Provider<GarlaVelXTransitionCriterion> criterionProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<OnboardingScreenInteractions> interactionsProvider,
      Provider<InnerEventsTracker> trackerProvider) {
    this.activityProvider = activityProvider;
    this.prefsProvider = prefsProvider;
    this.criterionProvider = criterionProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.interactionsProvider = interactionsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GarlaVelXTransitionPresenter get() {
    // Java evaluates these calls left to right, so the Activity is fetched first and the tracker
    // last; an exception from any provider stops the remaining calls, and no presenter is created.
    return newInstance(activityProvider.get(), prefsProvider.get(), criterionProvider.get(), versionManagerProvider.get(), interactionsProvider.get(), trackerProvider.get());
  }

  // Same effect as calling the constructor: it stores the six providers and calls none of them, so
  // no dependency has to be resolvable yet.
  public static GarlaVelXTransitionPresenter_Factory create(Provider<Activity> activityProvider,
      Provider<Prefs> prefsProvider, Provider<GarlaVelXTransitionCriterion> criterionProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<OnboardingScreenInteractions> interactionsProvider,
      Provider<InnerEventsTracker> trackerProvider) {
    return new GarlaVelXTransitionPresenter_Factory(activityProvider, prefsProvider, criterionProvider, versionManagerProvider, interactionsProvider, trackerProvider);
  }

  // Takes resolved values and hands them to the constructor in the same order that get() uses, so
  // both paths build presenters the same way from the same inputs.
  public static GarlaVelXTransitionPresenter newInstance(Activity activity, Prefs prefs,
      GarlaVelXTransitionCriterion criterion, VersionManager versionManager,
      OnboardingScreenInteractions interactions, InnerEventsTracker tracker) {
    return new GarlaVelXTransitionPresenter(activity, prefs, criterion, versionManager, interactions, tracker);
  }
}
