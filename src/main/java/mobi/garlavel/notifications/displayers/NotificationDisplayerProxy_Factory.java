/*
 * Creates NotificationDisplayerProxy objects from a Context and a NotificationDisplayer, each
 * supplied by a provider that is resolved only when get() runs.
 */
package mobi.garlavel.notifications.displayers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationDisplayerProxy_Factory implements Factory<NotificationDisplayerProxy> {
  private final Provider<Context> contextProvider;

  // Typed as NotificationDisplayer, so the binding registered for that type decides which
  // displayer the proxy receives; this factory does not choose one.
  private final Provider<NotificationDisplayer> displayerProvider;

  public NotificationDisplayerProxy_Factory(Provider<Context> contextProvider,
      Provider<NotificationDisplayer> displayerProvider) {
    this.contextProvider = contextProvider;
    this.displayerProvider = displayerProvider;
  }

  @Override
  public NotificationDisplayerProxy get() {
    // Context is resolved before the displayer. Each call builds a new proxy around whatever the
    // displayer provider returns.
    return newInstance(contextProvider.get(), displayerProvider.get());
  }

  public static NotificationDisplayerProxy_Factory create(Provider<Context> contextProvider,
      Provider<NotificationDisplayer> displayerProvider) {
    return new NotificationDisplayerProxy_Factory(contextProvider, displayerProvider);
  }

  public static NotificationDisplayerProxy newInstance(Context context,
      NotificationDisplayer displayer) {
    return new NotificationDisplayerProxy(context, displayer);
  }
}
