/*
 * Builds StudioPublishScheduledPostPresenter from an Activity and a deferred
 * StudioPublishViewModel. The Activity is resolved when get() runs, while the view model reaches
 * the presenter as a Lazy and is only fetched on its first use.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@DaggerGenerated
public final class StudioPublishScheduledPostPresenter_Factory implements Factory<StudioPublishScheduledPostPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<StudioPublishViewModel> viewModelProvider;

  public StudioPublishScheduledPostPresenter_Factory(Provider<Activity> activityProvider,
      Provider<StudioPublishViewModel> viewModelProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public StudioPublishScheduledPostPresenter get() {
    // Each call creates a new DoubleCheck wrapper, so each presenter caches its own view model
    // after its first Lazy.get(). A presenter that never calls Lazy.get() never triggers
    // viewModelProvider.
    return newInstance(activityProvider.get(), DoubleCheck.lazy(viewModelProvider));
  }

  public static StudioPublishScheduledPostPresenter_Factory create(
      Provider<Activity> activityProvider,
      Provider<StudioPublishViewModel> viewModelProvider) {
    return new StudioPublishScheduledPostPresenter_Factory(activityProvider, viewModelProvider);
  }

  public static StudioPublishScheduledPostPresenter newInstance(Activity activity,
      Lazy<StudioPublishViewModel> viewModel) {
    return new StudioPublishScheduledPostPresenter(activity, viewModel);
  }
}
