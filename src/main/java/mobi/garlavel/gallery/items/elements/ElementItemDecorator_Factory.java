/*
 * Dagger factory that builds ElementItemDecorator from an Activity and an unread-progress-bar view
 * controller. get pulls both dependencies from their providers on every call, while newInstance
 * builds directly from values the caller already has.
 */
package mobi.garlavel.gallery.items.elements;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElementItemDecorator_Factory implements Factory<ElementItemDecorator> {
  private final Provider<Activity> activityProvider;

  private final Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider;

  public ElementItemDecorator_Factory(Provider<Activity> activityProvider,
      Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider) {
    this.activityProvider = activityProvider;
    this.unreadProgressBarViewControllerProvider = unreadProgressBarViewControllerProvider;
  }

  @Override
  public ElementItemDecorator get() {
    // Each call asks both providers again; whether the same instances come back depends on how
    // those providers are scoped.
    return newInstance(activityProvider.get(), unreadProgressBarViewControllerProvider.get());
  }

  public static ElementItemDecorator_Factory create(Provider<Activity> activityProvider,
      Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider) {
    return new ElementItemDecorator_Factory(activityProvider, unreadProgressBarViewControllerProvider);
  }

  public static ElementItemDecorator newInstance(Activity activity,
      IUnreadProgressBarViewController unreadProgressBarViewController) {
    return new ElementItemDecorator(activity, unreadProgressBarViewController);
  }
}
