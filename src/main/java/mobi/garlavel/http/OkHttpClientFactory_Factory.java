/*
 * Builds OkHttpClientFactory instances for the dependency graph from ten Providers held since
 * construction. get() resolves nine of them, hands the stats collector Provider over unresolved,
 * and delegates to newInstance, which calls the constructor with the arguments in its fixed order.
 * create is the static entry point that wraps the providers, and newInstance can be called
 * directly when the dependencies are already in hand.
 */
package mobi.garlavel.http;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.debugpanel.chuck.ChuckManager;
import mobi.garlavel.helpers.UserAgentProvider;
import mobi.garlavel.main.ad.AdBlockerController;
import mobi.garlavel.rest.logging.OkHttpStatsCollector;
import mobi.garlavel.rest.logging.trackers.DwhOkHttpStatsTracker;

@DaggerGenerated
public final class OkHttpClientFactory_Factory implements Factory<OkHttpClientFactory> {
  /**
   * Kept as a Provider all the way into the built object: it is the one dependency get() does not
   * resolve, so OkHttpClientFactory itself decides when or whether to obtain the stats collector.
   */
  private final Provider<OkHttpStatsCollector> statsCollectorProvider;

  private final Provider<InnerAnalytic> analyticProvider;

  private final Provider<DwhOkHttpStatsTracker> dwhStatsTrackerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<ChuckManager> chuckManagerProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<AdBlockerController> adBlockerControllerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public OkHttpClientFactory_Factory(Provider<OkHttpStatsCollector> statsCollectorProvider,
      Provider<InnerAnalytic> analyticProvider,
      Provider<DwhOkHttpStatsTracker> dwhStatsTrackerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<ChuckManager> chuckManagerProvider, Provider<UserAgentProvider> userAgentProvider,
      Provider<AdBlockerController> adBlockerControllerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.statsCollectorProvider = statsCollectorProvider;
    this.analyticProvider = analyticProvider;
    this.dwhStatsTrackerProvider = dwhStatsTrackerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.chuckManagerProvider = chuckManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.adBlockerControllerProvider = adBlockerControllerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public OkHttpClientFactory get() {
    // Calls get() on nine providers in the same order as the constructor's parameters and passes
    // statsCollectorProvider as is; each call builds a new OkHttpClientFactory, and whether the
    // resolved dependencies are shared across calls depends on the providers themselves.
    return newInstance(statsCollectorProvider, analyticProvider.get(), dwhStatsTrackerProvider.get(), connectivityMonitorProvider.get(), appInstallationManagerProvider.get(), chuckManagerProvider.get(), userAgentProvider.get(), adBlockerControllerProvider.get(), experimentsHelperProvider.get(), featuresHelperProvider.get());
  }

  public static OkHttpClientFactory_Factory create(
      Provider<OkHttpStatsCollector> statsCollectorProvider,
      Provider<InnerAnalytic> analyticProvider,
      Provider<DwhOkHttpStatsTracker> dwhStatsTrackerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<ChuckManager> chuckManagerProvider, Provider<UserAgentProvider> userAgentProvider,
      Provider<AdBlockerController> adBlockerControllerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    // Only stores the providers; nothing is resolved until get() runs, so creating the factory
    // does not build any dependency.
    return new OkHttpClientFactory_Factory(statsCollectorProvider, analyticProvider, dwhStatsTrackerProvider, connectivityMonitorProvider, appInstallationManagerProvider, chuckManagerProvider, userAgentProvider, adBlockerControllerProvider, experimentsHelperProvider, featuresHelperProvider);
  }

  public static OkHttpClientFactory newInstance(
      Provider<OkHttpStatsCollector> statsCollectorProvider, InnerAnalytic analytic,
      DwhOkHttpStatsTracker dwhStatsTracker, ConnectivityMonitor connectivityMonitor,
      AppInstallationManager appInstallationManager, ChuckManager chuckManager,
      UserAgentProvider userAgentProvider, AdBlockerController adBlockerController,
      GarlaVelAppExperimentsHelper experimentsHelper, GarlaVelAppFeaturesHelper featuresHelper) {
    // The argument order must match the OkHttpClientFactory constructor's parameter list exactly;
    // adding a dependency there means adding it to the fields, the constructor, create, get and
    // this method in the same position.
    return new OkHttpClientFactory(statsCollectorProvider, analytic, dwhStatsTracker, connectivityMonitor, appInstallationManager, chuckManager, userAgentProvider, adBlockerController, experimentsHelper, featuresHelper);
  }
}
