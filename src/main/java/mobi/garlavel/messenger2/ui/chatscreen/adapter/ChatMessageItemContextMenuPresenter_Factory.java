/*
 * Builds ChatMessageItemContextMenuPresenter instances for Dagger from three Providers, one for
 * each constructor dependency. On each get(), the factory asks every provider for a value and
 * passes the three results to newInstance. create() wraps a set of providers for use in the object
 * graph. newInstance() builds a presenter directly from objects the caller already holds.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.dialog.AlertDialogRxFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMessageItemContextMenuPresenter_Factory implements Factory<ChatMessageItemContextMenuPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider;

  private final Provider<ChatMessageReportManager> reportManagerProvider;

  public ChatMessageItemContextMenuPresenter_Factory(Provider<Activity> activityProvider,
      Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider,
      Provider<ChatMessageReportManager> reportManagerProvider) {
    this.activityProvider = activityProvider;
    this.alertDialogRxFactoryProvider = alertDialogRxFactoryProvider;
    this.reportManagerProvider = reportManagerProvider;
  }

  @Override
  public ChatMessageItemContextMenuPresenter get() {
    // Java evaluates the arguments left to right, so the activity provider is asked first and the
    // report manager last; if one throws, the later ones are not asked and no presenter is made.
    // Each call yields a new presenter.
    return newInstance(activityProvider.get(), alertDialogRxFactoryProvider.get(), reportManagerProvider.get());
  }

  public static ChatMessageItemContextMenuPresenter_Factory create(
      Provider<Activity> activityProvider, Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider,
      Provider<ChatMessageReportManager> reportManagerProvider) {
    return new ChatMessageItemContextMenuPresenter_Factory(activityProvider, alertDialogRxFactoryProvider, reportManagerProvider);
  }

  // The arguments map one to one, in the same order, onto the presenter constructor; no Provider
  // is involved here.
  public static ChatMessageItemContextMenuPresenter newInstance(Activity activity,
      AlertDialogRxFactory alertDialogRxFactory, ChatMessageReportManager reportManager) {
    return new ChatMessageItemContextMenuPresenter(activity, alertDialogRxFactory, reportManager);
  }
}
