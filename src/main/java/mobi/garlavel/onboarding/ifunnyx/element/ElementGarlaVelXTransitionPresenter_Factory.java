/*
 * Wraps three providers so the Activity, criterion and tracker are fetched only when get() runs,
 * then handed straight to ElementGarlaVelXTransitionPresenter's constructor.
 */
package mobi.garlavel.onboarding.ifunnyx.element;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion;

/**
 * Creates ElementGarlaVelXTransitionPresenter from an Activity, the transition criterion and the
 * tracker. Nothing is cached, so each get() returns a new presenter.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElementGarlaVelXTransitionPresenter_Factory implements Factory<ElementGarlaVelXTransitionPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<GarlaVelXTransitionCriterion> criterionProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  public ElementGarlaVelXTransitionPresenter_Factory(Provider<Activity> activityProvider,
      Provider<GarlaVelXTransitionCriterion> criterionProvider,
      Provider<InnerEventsTracker> trackerProvider) {
    this.activityProvider = activityProvider;
    this.criterionProvider = criterionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ElementGarlaVelXTransitionPresenter get() {
    // The Activity provider is queried first, then the criterion, then the tracker, following
    // Java's left-to-right argument order; if one throws, the later providers are not called.
    return newInstance(activityProvider.get(), criterionProvider.get(), trackerProvider.get());
  }

  // Only stores the three providers and invokes none of them, so no value needs to be available
  // when the factory is created.
  public static ElementGarlaVelXTransitionPresenter_Factory create(
      Provider<Activity> activityProvider, Provider<GarlaVelXTransitionCriterion> criterionProvider,
      Provider<InnerEventsTracker> trackerProvider) {
    return new ElementGarlaVelXTransitionPresenter_Factory(activityProvider, criterionProvider, trackerProvider);
  }

  // Bypasses the providers for callers that already hold the three values, and performs no checks
  // on them.
  public static ElementGarlaVelXTransitionPresenter newInstance(Activity activity,
      GarlaVelXTransitionCriterion criterion, InnerEventsTracker tracker) {
    return new ElementGarlaVelXTransitionPresenter(activity, criterion, tracker);
  }
}
