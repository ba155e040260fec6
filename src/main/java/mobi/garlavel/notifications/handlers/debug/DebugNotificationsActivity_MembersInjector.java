/*
 * Fills the injected fields of an already created DebugNotificationsActivity from three stored
 * providers. Each injectMembers call draws one value from each provider and writes the values in a
 * fixed order. The two base-class fields are set through GarlaVelActivity_MembersInjector's static
 * setters, and the presenter is set through this class's own setter. No state is kept beyond the
 * providers.
 */
package mobi.garlavel.notifications.handlers.debug;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;

/**
 * Injects DebugNotificationsActivity: two fields declared on its GarlaVelActivity base class, then
 * its own presenter.
 */
@DaggerGenerated
public final class DebugNotificationsActivity_MembersInjector implements MembersInjector<DebugNotificationsActivity> {
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<DebugNotificationsPresenter> presenterProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public DebugNotificationsActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<DebugNotificationsPresenter> presenterProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DebugNotificationsActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<DebugNotificationsPresenter> presenterProvider) {
    return new DebugNotificationsActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DebugNotificationsActivity instance) {
    // Base-class fields are written before the subclass's presenter. Whether each get() returns a
    // new object or a shared one depends on how that provider is bound.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity.presenter")
  public static void injectPresenter(DebugNotificationsActivity instance,
      DebugNotificationsPresenter presenter) {
    // This assigns the field directly from another class in the same package, so presenter must
    // stay non-private for this line to compile.
    instance.presenter = presenter;
  }
}
