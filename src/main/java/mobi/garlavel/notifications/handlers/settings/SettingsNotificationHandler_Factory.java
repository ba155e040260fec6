/*
 * Produces SettingsNotificationHandler instances. get() resolves the Context, Gson and
 * NotificationDisplayer providers in that order and passes the values to newInstance, which
 * constructs a new handler on each call.
 */
package mobi.garlavel.notifications.handlers.settings;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.notifications.displayers.NotificationDisplayer;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsNotificationHandler_Factory implements Factory<SettingsNotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationDisplayer> displayerProvider;

  // Stores the three providers without resolving any of them.
  public SettingsNotificationHandler_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<NotificationDisplayer> displayerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.displayerProvider = displayerProvider;
  }

  @Override
  public SettingsNotificationHandler get() {
    // Takes a plain NotificationDisplayer rather than the NotificationDisplayerProxy that the
    // featured handler's factory uses, so a binding for NotificationDisplayer itself must exist in
    // the graph.
    return newInstance(contextProvider.get(), gsonProvider.get(), displayerProvider.get());
  }

  public static SettingsNotificationHandler_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<NotificationDisplayer> displayerProvider) {
    return new SettingsNotificationHandler_Factory(contextProvider, gsonProvider, displayerProvider);
  }

  // Direct construction path with no provider involved.
  public static SettingsNotificationHandler newInstance(Context context, Gson gson,
      NotificationDisplayer displayer) {
    return new SettingsNotificationHandler(context, gson, displayer);
  }
}
