/*
 * Builds a new DebugModulesProvider for Dagger each time get() is called, gathering its
 * twenty-five constructor arguments from injected providers. Nineteen providers are resolved on
 * the spot. The six module providers (tiling, logs, two app-settings and two ads-app-settings) are
 * handed over as Provider objects, so DebugModulesProvider decides when, and how many times, those
 * modules are created. create stores the providers, newInstance performs the constructor call, and
 * get wires the two together. The factory keeps no instance, so every get() yields a separate
 * DebugModulesProvider and asks each of the nineteen providers again.
 */
package mobi.garlavel.debugpanel;

import androidx.appcompat.app.AppCompatActivity;

import cn.zalrilin.breakpad.BreakpadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.debugpanel.ads.AdsIdChoiceNotifier;
import mobi.garlavel.debugpanel.ads.DebugMopubManager;
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController;
import mobi.garlavel.debugpanel.ads.TestModeMopubManager;
import mobi.garlavel.debugpanel.chuck.ChuckManager;
import mobi.garlavel.debugpanel.modules.AdsAppSettingsModule;
import mobi.garlavel.debugpanel.modules.AppSettingsModule;
import mobi.garlavel.debugpanel.modules.LogsModule;
import mobi.garlavel.debugpanel.modules.TilingModule;
import mobi.garlavel.di.service.AppServiceLocator;
import mobi.garlavel.gallery.sideTapController.tapoverlay.TapOverlayManager;
import mobi.garlavel.helpers.UserAgentProvider;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.rest.retrofit.RestDecoratorFactory;
import mobi.garlavel.rest.retrofit.ServerEndpoints;

/**
 * Holds one Provider per constructor argument, in the same order as the DebugModulesProvider
 * constructor; the fields are final and set only by the constructor below.
 */
@DaggerGenerated
public final class DebugModulesProvider_Factory implements Factory<DebugModulesProvider> {
  /**
   * The activity the panel runs in, resolved afresh on every get(); which activity that is depends
   * on the binding in the enclosing component.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<EventFilterController> eventFilterControllerProvider;

  private final Provider<EventsNotificationController> eventsNotificationControllerProvider;

  private final Provider<BreakpadManager> breakpadManagerProvider;

  private final Provider<RestDecoratorFactory> restDecoratorFactoryProvider;

  private final Provider<ServerEndpoints> serverEndpointsProvider;

  private final Provider<RegionManager> regionManagerProvider;

  /**
   * DebugPanelCriterion_Factory also takes a DebugMopubManager; each factory asks its own
   * provider, so whether the two share one manager depends on that binding's scope.
   */
  private final Provider<DebugMopubManager> debugMopubManagerProvider;

  private final Provider<AdsIdChoiceNotifier> adsIdChoiceNotifierProvider;

  private final Provider<TestModeMopubManager> testModeMopubManagerProvider;

  private final Provider<InstantProductParamsController> instantProductParamsControllerProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  private final Provider<AppServiceLocator> appServiceLocatorProvider;

  /**
   * From here through secondAdsAppSettingsModuleProvider, the providers are passed on without
   * being asked for a value, so building the factory or calling get() creates none of these
   * modules.
   */
  private final Provider<TilingModule> tilingModuleProvider;

  private final Provider<LogsModule> logsModuleProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  /**
   * Same type as appSettingsModuleProvider, and the two are told apart only by position. Swapping
   * them in any argument list still compiles but hands each module to the other's constructor
   * slot.
   */
  private final Provider<AppSettingsModule> secondAppSettingsModuleProvider;

  private final Provider<AdsAppSettingsModule> adsAppSettingsModuleProvider;

  /**
   * The ads settings modules have the same position-only distinction as the two AppSettingsModule
   * providers.
   */
  private final Provider<AdsAppSettingsModule> secondAdsAppSettingsModuleProvider;

  /**
   * DisableAdsPanelStateController is resolved on each get(), unlike the ads settings module
   * providers listed just above.
   */
  private final Provider<DisableAdsPanelStateController> disableAdsPanelStateControllerProvider;

  private final Provider<DebugParams> debugParamsProvider;

  private final Provider<ChuckManager> chuckManagerProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<TapOverlayManager> tapOverlayManagerProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Only stores references; no provider is asked for anything until get(), so building the factory
   * creates none of the dependencies.
   */
  public DebugModulesProvider_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<EventFilterController> eventFilterControllerProvider,
      Provider<EventsNotificationController> eventsNotificationControllerProvider,
      Provider<BreakpadManager> breakpadManagerProvider,
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<ServerEndpoints> serverEndpointsProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<DebugMopubManager> debugMopubManagerProvider,
      Provider<AdsIdChoiceNotifier> adsIdChoiceNotifierProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<InstantProductParamsController> instantProductParamsControllerProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider,
      Provider<AppServiceLocator> appServiceLocatorProvider,
      Provider<TilingModule> tilingModuleProvider, Provider<LogsModule> logsModuleProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<AppSettingsModule> secondAppSettingsModuleProvider,
      Provider<AdsAppSettingsModule> adsAppSettingsModuleProvider,
      Provider<AdsAppSettingsModule> secondAdsAppSettingsModuleProvider,
      Provider<DisableAdsPanelStateController> disableAdsPanelStateControllerProvider,
      Provider<DebugParams> debugParamsProvider, Provider<ChuckManager> chuckManagerProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<TapOverlayManager> tapOverlayManagerProvider, Provider<Prefs> prefsProvider) {
    // Each assignment pairs a parameter with the field of the same name; the order of these lines
    // has no effect, only the argument order used in get() and newInstance.
    this.activityProvider = activityProvider;
    this.eventFilterControllerProvider = eventFilterControllerProvider;
    this.eventsNotificationControllerProvider = eventsNotificationControllerProvider;
    this.breakpadManagerProvider = breakpadManagerProvider;
    this.restDecoratorFactoryProvider = restDecoratorFactoryProvider;
    this.serverEndpointsProvider = serverEndpointsProvider;
    this.regionManagerProvider = regionManagerProvider;
    this.debugMopubManagerProvider = debugMopubManagerProvider;
    this.adsIdChoiceNotifierProvider = adsIdChoiceNotifierProvider;
    this.testModeMopubManagerProvider = testModeMopubManagerProvider;
    this.instantProductParamsControllerProvider = instantProductParamsControllerProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
    this.appServiceLocatorProvider = appServiceLocatorProvider;
    this.tilingModuleProvider = tilingModuleProvider;
    this.logsModuleProvider = logsModuleProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
    this.secondAppSettingsModuleProvider = secondAppSettingsModuleProvider;
    this.adsAppSettingsModuleProvider = adsAppSettingsModuleProvider;
    this.secondAdsAppSettingsModuleProvider = secondAdsAppSettingsModuleProvider;
    this.disableAdsPanelStateControllerProvider = disableAdsPanelStateControllerProvider;
    this.debugParamsProvider = debugParamsProvider;
    this.chuckManagerProvider = chuckManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.tapOverlayManagerProvider = tapOverlayManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static counterpart of the constructor with the identical parameter order; it adds no caching,
   * so each create call yields an independent factory.
   */
  public static DebugModulesProvider_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<EventFilterController> eventFilterControllerProvider,
      Provider<EventsNotificationController> eventsNotificationControllerProvider,
      Provider<BreakpadManager> breakpadManagerProvider,
      Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
      Provider<ServerEndpoints> serverEndpointsProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<DebugMopubManager> debugMopubManagerProvider,
      Provider<AdsIdChoiceNotifier> adsIdChoiceNotifierProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<InstantProductParamsController> instantProductParamsControllerProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider,
      Provider<AppServiceLocator> appServiceLocatorProvider,
      Provider<TilingModule> tilingModuleProvider, Provider<LogsModule> logsModuleProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<AppSettingsModule> secondAppSettingsModuleProvider,
      Provider<AdsAppSettingsModule> adsAppSettingsModuleProvider,
      Provider<AdsAppSettingsModule> secondAdsAppSettingsModuleProvider,
      Provider<DisableAdsPanelStateController> disableAdsPanelStateControllerProvider,
      Provider<DebugParams> debugParamsProvider, Provider<ChuckManager> chuckManagerProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<TapOverlayManager> tapOverlayManagerProvider, Provider<Prefs> prefsProvider) {
    return new DebugModulesProvider_Factory(activityProvider, eventFilterControllerProvider, eventsNotificationControllerProvider, breakpadManagerProvider, restDecoratorFactoryProvider, serverEndpointsProvider, regionManagerProvider, debugMopubManagerProvider, adsIdChoiceNotifierProvider, testModeMopubManagerProvider, instantProductParamsControllerProvider, jobRunnerProxyProvider, appServiceLocatorProvider, tilingModuleProvider, logsModuleProvider, appSettingsModuleProvider, secondAppSettingsModuleProvider, adsAppSettingsModuleProvider, secondAdsAppSettingsModuleProvider, disableAdsPanelStateControllerProvider, debugParamsProvider, chuckManagerProvider, userAgentProvider, tapOverlayManagerProvider, prefsProvider);
  }

  /**
   * Takes resolved values for nineteen dependencies and Provider objects for the six modules,
   * mirroring the DebugModulesProvider constructor exactly. Given ready objects, it can build an
   * instance without any providers for the resolved ones.
   */
  public static DebugModulesProvider newInstance(AppCompatActivity activity,
      EventFilterController eventFilterController,
      EventsNotificationController eventsNotificationController,
      BreakpadManager breakpadManager, RestDecoratorFactory restDecoratorFactory,
      ServerEndpoints serverEndpoints, RegionManager regionManager,
      DebugMopubManager debugMopubManager, AdsIdChoiceNotifier adsIdChoiceNotifier,
      TestModeMopubManager testModeMopubManager,
      InstantProductParamsController instantProductParamsController, JobRunnerProxy jobRunnerProxy,
      AppServiceLocator appServiceLocator, Provider<TilingModule> tilingModuleProvider,
      Provider<LogsModule> logsModuleProvider, Provider<AppSettingsModule> appSettingsModuleProvider,
      Provider<AppSettingsModule> secondAppSettingsModuleProvider,
      Provider<AdsAppSettingsModule> adsAppSettingsModuleProvider,
      Provider<AdsAppSettingsModule> secondAdsAppSettingsModuleProvider,
      DisableAdsPanelStateController disableAdsPanelStateController, DebugParams debugParams,
      ChuckManager chuckManager, UserAgentProvider userAgentProvider,
      TapOverlayManager tapOverlayManager, Prefs prefs) {
    // Arguments are forwarded in declaration order, and several share a type (two
    // Provider<AppSettingsModule>, two Provider<AdsAppSettingsModule>), so the compiler would not
    // catch a reordering here.
    return new DebugModulesProvider(activity, eventFilterController, eventsNotificationController, breakpadManager, restDecoratorFactory, serverEndpoints, regionManager, debugMopubManager, adsIdChoiceNotifier, testModeMopubManager, instantProductParamsController, jobRunnerProxy, appServiceLocator, tilingModuleProvider, logsModuleProvider, appSettingsModuleProvider, secondAppSettingsModuleProvider, adsAppSettingsModuleProvider, secondAdsAppSettingsModuleProvider, disableAdsPanelStateController, debugParams, chuckManager, userAgentProvider, tapOverlayManager, prefs);
  }

  /**
   * Java evaluates the provider get() calls left to right in argument order. If one of them
   * throws, no DebugModulesProvider is built and the providers after it are not asked.
   */
  @Override
  public DebugModulesProvider get() {
    // Example: one get() call invokes get() on nineteen providers, from activityProvider to
    // prefsProvider, and passes the six module providers in the middle through unchanged.
    return newInstance(activityProvider.get(), eventFilterControllerProvider.get(), eventsNotificationControllerProvider.get(), breakpadManagerProvider.get(), restDecoratorFactoryProvider.get(), serverEndpointsProvider.get(), regionManagerProvider.get(), debugMopubManagerProvider.get(), adsIdChoiceNotifierProvider.get(), testModeMopubManagerProvider.get(), instantProductParamsControllerProvider.get(), jobRunnerProxyProvider.get(), appServiceLocatorProvider.get(), tilingModuleProvider, logsModuleProvider, appSettingsModuleProvider, secondAppSettingsModuleProvider, adsAppSettingsModuleProvider, secondAdsAppSettingsModuleProvider, disableAdsPanelStateControllerProvider.get(), debugParamsProvider.get(), chuckManagerProvider.get(), userAgentProvider.get(), tapOverlayManagerProvider.get(), prefsProvider.get());
  }
}
