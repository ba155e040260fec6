/*
 * Dagger-generated injector that sets four fields on AdsDebugPanelActivity. The two fields
 * inherited from GarlaVelActivity go through that class's static injectors, and the two declared
 * on the activity go through the static setters below. The constructor and create only store
 * providers. Nothing is fetched until injectMembers, which calls get once on each provider per
 * call, in declaration order.
 */
package mobi.garlavel.debugpanel.ads;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.debugpanel.DebugModulesProvider;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;

@DaggerGenerated
public final class AdsDebugPanelActivity_MembersInjector implements MembersInjector<AdsDebugPanelActivity> {
  private final Provider<ActivityViewStatesHolderImpl> viewStatesHolderProvider;

  private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

  private final Provider<DebugModulesProvider> debugModulesProviderProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  /**
   * Takes one provider per injected field, in the same order injectMembers consumes them.
   */
  public AdsDebugPanelActivity_MembersInjector(
      Provider<ActivityViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<DebugModulesProvider> debugModulesProviderProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider) {
    this.viewStatesHolderProvider = viewStatesHolderProvider;
    this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
    this.debugModulesProviderProvider = debugModulesProviderProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
  }

  /**
   * Static factory used by generated components, equivalent to the constructor.
   */
  public static MembersInjector<AdsDebugPanelActivity> create(
      Provider<ActivityViewStatesHolderImpl> viewStatesHolderProvider,
      Provider<RxActivityResultManager> rxActivityResultManagerProvider,
      Provider<DebugModulesProvider> debugModulesProviderProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider) {
    return new AdsDebugPanelActivity_MembersInjector(viewStatesHolderProvider, rxActivityResultManagerProvider, debugModulesProviderProvider, jobRunnerProxyProvider);
  }

  @Override
  public void injectMembers(AdsDebugPanelActivity instance) {
    // Fields inherited from GarlaVelActivity are set first through its injector, then the fields
    // declared on this activity.
    GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, viewStatesHolderProvider.get());
    GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
    // These are the activity's own fields, set after the inherited ones.
    injectDebugModulesProvider(instance, debugModulesProviderProvider.get());
    injectJobRunnerProxy(instance, jobRunnerProxyProvider.get());
  }

  /**
   * Static so an injector for a subclass can reuse it, as this class reuses
   * GarlaVelActivity_MembersInjector. The field must not be private.
   */
  @InjectedFieldSignature("mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity.debugModulesProvider")
  public static void injectDebugModulesProvider(AdsDebugPanelActivity instance,
      DebugModulesProvider debugModulesProvider) {
    instance.debugModulesProvider = debugModulesProvider;
  }

  /**
   * Assigns the field directly with no checks, like the setter above.
   */
  @InjectedFieldSignature("mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity.jobRunnerProxy")
  public static void injectJobRunnerProxy(AdsDebugPanelActivity instance,
      JobRunnerProxy jobRunnerProxy) {
    instance.jobRunnerProxy = jobRunnerProxy;
  }
}
