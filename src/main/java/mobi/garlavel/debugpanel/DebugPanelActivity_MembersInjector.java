/*
 * Dagger members injector for DebugPanelActivity: injectMembers draws one value from each of three
 * providers and assigns them to the activity. The view-states holder and the activity-result
 * manager are written through GarlaVelActivity_MembersInjector's static setters, and the panel's
 * DebugModulesProvider through this class's own setter.
 */
package mobi.garlavel.debugpanel;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;

/**
 * Fills DebugPanelActivity's own field after the two fields it inherits from GarlaVelActivity.
 */
@DaggerGenerated
public final class DebugPanelActivity_MembersInjector implements MembersInjector<DebugPanelActivity> {
  private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  /**
   * Each injectMembers call asks this provider once; when DebugModulesProvider_Factory backs it,
   * each injection gets a new DebugModulesProvider, since that factory keeps no instance.
   */
  private final Provider<DebugModulesProvider> debugModulesProviderProvider;

  public DebugPanelActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<DebugModulesProvider> debugModulesProviderProvider) {
    this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.debugModulesProviderProvider = debugModulesProviderProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public static MembersInjector<DebugPanelActivity> create(
      Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<DebugModulesProvider> debugModulesProviderProvider) {
    return new DebugPanelActivity_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, debugModulesProviderProvider);
  }

  /**
   * Public and static, so an injector for a subclass of DebugPanelActivity can set this field with
   * a ready value, the way this class reuses the GarlaVelActivity setters.
   */
  @InjectedFieldSignature("mobi.garlavel.debugpanel.DebugPanelActivity.mDebugModulesProvider")
  public static void injectMDebugModulesProvider(DebugPanelActivity instance,
      DebugModulesProvider mDebugModulesProvider) {
    instance.mDebugModulesProvider = mDebugModulesProvider;
  }

  @Override
  public void injectMembers(DebugPanelActivity instance) {
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    injectMDebugModulesProvider(instance, debugModulesProviderProvider.get());
  }
}
