/*
 * Dagger factory that builds a new AlertDialogRxFactory from the Activity its provider returns.
 * create() wraps a provider, and newInstance() builds directly from an Activity.
 */
package mobi.garlavel.dialog;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertDialogRxFactory_Factory implements Factory<AlertDialogRxFactory> {
  private final Provider<Activity> activityProvider;

  public AlertDialogRxFactory_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AlertDialogRxFactory get() {
    // The Activity is resolved on each call to get(), not when the factory is made.
    return newInstance(activityProvider.get());
  }

  public static AlertDialogRxFactory_Factory create(Provider<Activity> activityProvider) {
    return new AlertDialogRxFactory_Factory(activityProvider);
  }

  public static AlertDialogRxFactory newInstance(Activity activity) {
    return new AlertDialogRxFactory(activity);
  }
}
