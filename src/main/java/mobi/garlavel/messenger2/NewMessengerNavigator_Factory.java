/*
 * Dagger factory that builds a NewMessengerNavigator from an AppCompatActivity. create only wraps
 * the activity provider; each get call asks that provider for an activity and hands it to
 * newInstance, which calls the navigator constructor directly.
 */
package mobi.garlavel.messenger2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewMessengerNavigator_Factory implements Factory<NewMessengerNavigator> {
  private final Provider<AppCompatActivity> activityProvider;

  public NewMessengerNavigator_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NewMessengerNavigator get() {
    // Nothing is cached here, so every get call builds a separate navigator.
    return newInstance(activityProvider.get());
  }

  public static NewMessengerNavigator_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new NewMessengerNavigator_Factory(activityProvider);
  }

  public static NewMessengerNavigator newInstance(AppCompatActivity activity) {
    return new NewMessengerNavigator(activity);
  }
}
