/*
 * Static setters that each assign one collaborator straight into a package-visible field of a
 * NotificationsScreenContainer instance, with no checks, so a null argument is stored as it is.
 */
package mobi.garlavel.notificationsscreen.impl.ui.container;

import androidx.appcompat.app.AppCompatActivity;

import list.ListViewModel;

import kotlin.jvm.functions.Function1;

import activity.ActivityProvider;
import state.StateProvider;
import fragments.FragmentFactory;
import interactor.Interactor;

public final class NotificationsScreenContainerSetters {

  /**
   * The FragmentFactory passed as toolbarConfig is stored in the fragmentFactory field.
   */
  public static void setToolbarConfig(NotificationsScreenContainer instance,
      FragmentFactory toolbarConfig) {
    instance.fragmentFactory = toolbarConfig;
  }

  public static void setListViewModel(NotificationsScreenContainer instance,
      ListViewModel listViewModel) {
    instance.listViewModel = listViewModel;
  }

  public static void setActivityProvider(NotificationsScreenContainer instance,
      Function1<AppCompatActivity, ActivityProvider> activityProvider) {
    instance.activityProvider = activityProvider;
  }

  public static void setInteractor(NotificationsScreenContainer instance, Interactor interactor) {
    instance.interactor = interactor;
  }

  public static void setStateProvider(NotificationsScreenContainer instance,
      StateProvider stateProvider) {
    instance.stateProvider = stateProvider;
  }
}
