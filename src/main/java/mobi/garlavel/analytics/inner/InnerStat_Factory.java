/*
 * Supplies InnerStat objects to dependency injection from 18 providers, covering lifecycle,
 * debug-panel, region, job, installation, ad-tracking, notification, geo, preference, feature,
 * signing, root-status and secret-keeper dependencies. The constructor and create only store the
 * providers, and no dependency is resolved until get() runs. Each get() resolves all 18 providers
 * and passes the values to newInstance, which calls the InnerStat constructor with them in the
 * same order. That order runs through the fields, both parameter lists, get() and newInstance, so
 * adding or removing a dependency in InnerStat means changing every one of these places.
 */
package mobi.garlavel.analytics.inner;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder;
import mobi.garlavel.app.ApplicationStateController;
import mobi.garlavel.app.ads.AdLimitTrackingController;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.debugpanel.DebugPanelCriterion;
import mobi.garlavel.debugpanel.EventFilterController;
import mobi.garlavel.debugpanel.EventsNotificationController;
import mobi.garlavel.international.domain.RegionConverter;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.secretKeeper.SecretKeeper;

@DaggerGenerated
public final class InnerStat_Factory implements Factory<InnerStat> {
  /**
   * Supplies the Lifecycle passed to InnerStat as its first argument. Every provider field is
   * final, so a factory's dependencies cannot change after construction.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<EventsNotificationController> notificationControllerProvider;

  private final Provider<EventFilterController> eventFilterControllerProvider;

  private final Provider<RegionManager> regionManagerProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  /**
   * Like AppSigningHolder, this type is used without an import, so it belongs to the same package
   * as InnerStat.
   */
  private final Provider<InnerStatIntervalManager> intervalManagerProvider;

  private final Provider<AppInstallationManager> installationManagerProvider;

  private final Provider<AdLimitTrackingController> adLimitControllerProvider;

  private final Provider<ApplicationStateController> appStateControllerProvider;

  private final Provider<RegionConverter> regionConverterProvider;

  private final Provider<DebugPanelCriterion> debugPanelCriterionProvider;

  /**
   * NotificationManagerCompat is the AndroidX notification wrapper. Its instance comes from
   * whatever binding supplies this provider.
   */
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  /**
   * Prefs is also injected into AppsFlyerConversionCarrier by that class's factory. Each factory
   * asks its own provider, so whether one Prefs object is shared depends on the binding.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<AppSigningHolder> signingHolderProvider;

  private final Provider<RootStatusHolder> rootStatusHolderProvider;

  /**
   * SecretKeeper is also a dependency of AppsFlyerProxy. Here it is the last argument passed to
   * InnerStat.
   */
  private final Provider<SecretKeeper> secretKeeperProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory has no side effects
   * and does not depend on any dependency being ready yet.
   */
  public InnerStat_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<EventsNotificationController> notificationControllerProvider,
      Provider<EventFilterController> eventFilterControllerProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider,
      Provider<InnerStatIntervalManager> intervalManagerProvider,
      Provider<AppInstallationManager> installationManagerProvider,
      Provider<AdLimitTrackingController> adLimitControllerProvider,
      Provider<ApplicationStateController> appStateControllerProvider,
      Provider<RegionConverter> regionConverterProvider,
      Provider<DebugPanelCriterion> debugPanelCriterionProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<GeoCriterion> geoCriterionProvider, Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<AppSigningHolder> signingHolderProvider,
      Provider<RootStatusHolder> rootStatusHolderProvider,
      Provider<SecretKeeper> secretKeeperProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.eventFilterControllerProvider = eventFilterControllerProvider;
    this.regionManagerProvider = regionManagerProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
    this.intervalManagerProvider = intervalManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.adLimitControllerProvider = adLimitControllerProvider;
    this.appStateControllerProvider = appStateControllerProvider;
    this.regionConverterProvider = regionConverterProvider;
    this.debugPanelCriterionProvider = debugPanelCriterionProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.prefsProvider = prefsProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.signingHolderProvider = signingHolderProvider;
    this.rootStatusHolderProvider = rootStatusHolderProvider;
    this.secretKeeperProvider = secretKeeperProvider;
  }

  @Override
  public InnerStat get() {
    // Queries the 18 providers left to right in field order on every call and builds a new
    // InnerStat each time. The factory caches nothing, so whether InnerStat or any dependency is
    // shared depends on the providers' own scoping.
    return newInstance(lifecycleProvider.get(), notificationControllerProvider.get(), eventFilterControllerProvider.get(), regionManagerProvider.get(), jobRunnerProxyProvider.get(), intervalManagerProvider.get(), installationManagerProvider.get(), adLimitControllerProvider.get(), appStateControllerProvider.get(), regionConverterProvider.get(), debugPanelCriterionProvider.get(), notificationManagerProvider.get(), geoCriterionProvider.get(), prefsProvider.get(), featuresHelperProvider.get(), signingHolderProvider.get(), rootStatusHolderProvider.get(), secretKeeperProvider.get());
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static InnerStat_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<EventsNotificationController> notificationControllerProvider,
      Provider<EventFilterController> eventFilterControllerProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider,
      Provider<InnerStatIntervalManager> intervalManagerProvider,
      Provider<AppInstallationManager> installationManagerProvider,
      Provider<AdLimitTrackingController> adLimitControllerProvider,
      Provider<ApplicationStateController> appStateControllerProvider,
      Provider<RegionConverter> regionConverterProvider,
      Provider<DebugPanelCriterion> debugPanelCriterionProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<GeoCriterion> geoCriterionProvider, Provider<Prefs> prefsProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<AppSigningHolder> signingHolderProvider,
      Provider<RootStatusHolder> rootStatusHolderProvider,
      Provider<SecretKeeper> secretKeeperProvider) {
    return new InnerStat_Factory(lifecycleProvider, notificationControllerProvider, eventFilterControllerProvider, regionManagerProvider, jobRunnerProxyProvider, intervalManagerProvider, installationManagerProvider, adLimitControllerProvider, appStateControllerProvider, regionConverterProvider, debugPanelCriterionProvider, notificationManagerProvider, geoCriterionProvider, prefsProvider, featuresHelperProvider, signingHolderProvider, rootStatusHolderProvider, secretKeeperProvider);
  }

  /**
   * Builds an InnerStat from ready values without touching any provider, so code that already
   * holds the 18 objects can construct one directly. The parameter order mirrors InnerStat's
   * constructor.
   */
  public static InnerStat newInstance(Lifecycle lifecycle,
      EventsNotificationController notificationController,
      EventFilterController eventFilterController, RegionManager regionManager,
      JobRunnerProxy jobRunnerProxy, InnerStatIntervalManager intervalManager,
      AppInstallationManager installationManager,
      AdLimitTrackingController adLimitController,
      ApplicationStateController appStateController, RegionConverter regionConverter,
      DebugPanelCriterion debugPanelCriterion, NotificationManagerCompat notificationManager,
      GeoCriterion geoCriterion, Prefs prefs, GarlaVelAppFeaturesHelper featuresHelper,
      AppSigningHolder signingHolder, RootStatusHolder rootStatusHolder,
      SecretKeeper secretKeeper) {
    // Each argument goes to the constructor position of the same type. Since all 18 parameter
    // types differ, an argument in the wrong slot is a type error unless one type is assignable to
    // the other.
    return new InnerStat(lifecycle, notificationController, eventFilterController, regionManager, jobRunnerProxy, intervalManager, installationManager, adLimitController, appStateController, regionConverter, debugPanelCriterion, notificationManager, geoCriterion, prefs, featuresHelper, signingHolder, rootStatusHolder, secretKeeper);
  }
}
