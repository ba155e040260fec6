/*
 * Dagger factory for DefaultNonContentSharePopupViewController, which needs an activity, a
 * BottomSheetViewBinder and a ContentActionsManager. Each get call resolves the three providers in
 * that order and passes the values to the constructor via newInstance. newInstance can also be
 * used directly when the three values already exist.
 */
package mobi.garlavel.social.share.view.noncontent;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.social.share.actions.ContentActionsManager;
import mobi.garlavel.social.share.view.BottomSheetViewBinder;

@DaggerGenerated
public final class DefaultNonContentSharePopupViewController_Factory implements Factory<DefaultNonContentSharePopupViewController> {
  private final Provider<Activity> activityProvider;

  private final Provider<BottomSheetViewBinder> binderProvider;

  private final Provider<ContentActionsManager> actionsManagerProvider;

  public DefaultNonContentSharePopupViewController_Factory(Provider<Activity> activityProvider,
      Provider<BottomSheetViewBinder> binderProvider,
      Provider<ContentActionsManager> actionsManagerProvider) {
    this.activityProvider = activityProvider;
    this.binderProvider = binderProvider;
    this.actionsManagerProvider = actionsManagerProvider;
  }

  public static DefaultNonContentSharePopupViewController_Factory create(
      Provider<Activity> activityProvider, Provider<BottomSheetViewBinder> binderProvider,
      Provider<ContentActionsManager> actionsManagerProvider) {
    return new DefaultNonContentSharePopupViewController_Factory(activityProvider, binderProvider, actionsManagerProvider);
  }

  public static DefaultNonContentSharePopupViewController newInstance(Activity activity,
      BottomSheetViewBinder binder, ContentActionsManager actionsManager) {
    return new DefaultNonContentSharePopupViewController(activity, binder, actionsManager);
  }

  @Override
  public DefaultNonContentSharePopupViewController get() {
    // Builds a new controller per call; an exception from any provider propagates and no
    // controller is created.
    return newInstance(activityProvider.get(), binderProvider.get(), actionsManagerProvider.get());
  }
}
