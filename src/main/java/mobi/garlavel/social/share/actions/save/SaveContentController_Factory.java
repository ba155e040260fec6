/*
 * Dagger factory that creates SaveContentController from an activity, a tracking value source, a
 * view model and an activity-result manager. create wraps the four providers, and get resolves
 * each of them once per call. get then forwards the values through newInstance to the constructor
 * in the same order.
 */
package mobi.garlavel.social.share.actions.save;

import android.app.Activity;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.social.share.video.view.SaveContentViewModel;

@DaggerGenerated
public final class SaveContentController_Factory implements Factory<SaveContentController> {
  private final Provider<Activity> activityProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<SaveContentViewModel> viewModelProvider;

  private final Provider<RxActivityResultManager> resultManagerProvider;

  public SaveContentController_Factory(Provider<Activity> activityProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<SaveContentViewModel> viewModelProvider,
      Provider<RxActivityResultManager> resultManagerProvider) {
    this.activityProvider = activityProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.viewModelProvider = viewModelProvider;
    this.resultManagerProvider = resultManagerProvider;
  }

  public static SaveContentController_Factory create(Provider<Activity> activityProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<SaveContentViewModel> viewModelProvider,
      Provider<RxActivityResultManager> resultManagerProvider) {
    return new SaveContentController_Factory(activityProvider, trackingValueProvider, viewModelProvider, resultManagerProvider);
  }

  /**
   * Argument order mirrors the constructor; calling this with ready values skips the providers
   * entirely.
   */
  public static SaveContentController newInstance(Activity activity,
      TrackingValueProvider trackingValueProvider, SaveContentViewModel viewModel,
      RxActivityResultManager resultManager) {
    return new SaveContentController(activity, trackingValueProvider, viewModel, resultManager);
  }

  @Override
  public SaveContentController get() {
    // A new controller is built on every call, with whatever Activity the activity provider
    // returns at that moment.
    return newInstance(activityProvider.get(), trackingValueProvider.get(), viewModelProvider.get(), resultManagerProvider.get());
  }
}
