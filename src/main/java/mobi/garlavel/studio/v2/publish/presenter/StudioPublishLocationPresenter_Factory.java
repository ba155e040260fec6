/*
 * Builds StudioPublishLocationPresenter from an Activity, an RxActivityResultManager, a
 * GeoCriterion, a GeoAnalyticsManager and a StudioPublishViewModel. The first four are read from
 * their providers as soon as get() runs. The view model is handed over as a Lazy, so it is only
 * obtained when the presenter first asks for it. The static create and newInstance methods mirror
 * the constructor and get() for callers that wire these objects by hand.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import android.app.Activity;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.map.GeoAnalyticsManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@DaggerGenerated
public final class StudioPublishLocationPresenter_Factory implements Factory<StudioPublishLocationPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<RxActivityResultManager> resultManagerProvider;

  private final Provider<GeoCriterion> criterionProvider;

  private final Provider<GeoAnalyticsManager> analyticsManagerProvider;

  /**
   * Kept as a Provider rather than resolved at construction, so that get() can wrap it in a fresh
   * Lazy for each presenter.
   */
  private final Provider<StudioPublishViewModel> viewModelProvider;

  public StudioPublishLocationPresenter_Factory(Provider<Activity> activityProvider,
      Provider<RxActivityResultManager> resultManagerProvider,
      Provider<GeoCriterion> criterionProvider,
      Provider<GeoAnalyticsManager> analyticsManagerProvider,
      Provider<StudioPublishViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.resultManagerProvider = resultManagerProvider;
    this.criterionProvider = criterionProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public StudioPublishLocationPresenter get() {
    // DoubleCheck.lazy calls viewModelProvider.get() at most once, on the presenter's first
    // Lazy.get(), and returns the cached value after that. Two presenters from two get() calls
    // each hold their own Lazy, and whether they end up with the same view model depends on
    // viewModelProvider.
    return newInstance(activityProvider.get(), resultManagerProvider.get(), criterionProvider.get(), analyticsManagerProvider.get(), DoubleCheck.lazy(viewModelProvider));
  }

  public static StudioPublishLocationPresenter_Factory create(Provider<Activity> activityProvider,
      Provider<RxActivityResultManager> resultManagerProvider,
      Provider<GeoCriterion> criterionProvider,
      Provider<GeoAnalyticsManager> analyticsManagerProvider,
      Provider<StudioPublishViewModel> viewModelProvider) {
    return new StudioPublishLocationPresenter_Factory(activityProvider, resultManagerProvider, criterionProvider, analyticsManagerProvider, viewModelProvider);
  }

  public static StudioPublishLocationPresenter newInstance(Activity activity,
      RxActivityResultManager resultManager, GeoCriterion criterion,
      GeoAnalyticsManager analyticsManager, Lazy<StudioPublishViewModel> viewModel) {
    return new StudioPublishLocationPresenter(activity, resultManager, criterion, analyticsManager, viewModel);
  }
}
