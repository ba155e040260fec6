/*
 * Dagger factory that builds a BottomSheetViewBinder from a single Activity provider. get resolves
 * the activity on each call and passes it to the constructor through newInstance, which can also
 * be called directly with an activity in hand.
 */
package mobi.garlavel.social.share.view;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BottomSheetViewBinder_Factory implements Factory<BottomSheetViewBinder> {
  private final Provider<Activity> activityProvider;

  public BottomSheetViewBinder_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static BottomSheetViewBinder_Factory create(Provider<Activity> activityProvider) {
    return new BottomSheetViewBinder_Factory(activityProvider);
  }

  public static BottomSheetViewBinder newInstance(Activity activity) {
    return new BottomSheetViewBinder(activity);
  }

  @Override
  public BottomSheetViewBinder get() {
    return newInstance(activityProvider.get());
  }
}
