/*
 * Builds a BannerAdController for the activity graph by delegating to
 * ActivityAdModule.provideBannerAdController. An instance is wired once through create or the
 * constructor. Each get call forwards to the static provideBannerAdController, which calls the
 * module and rejects a null result. Seven dependencies reach the module as Provider objects, so
 * the module decides whether and when to resolve each of them. The features helper and the
 * vertical feed criterion are instead resolved on every get call.
 */
package mobi.garlavel.di.module;

import androidx.lifecycle.Lifecycle;

import co.milavia.bricks.ads.BannerAdManagerBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.ads.LogsBannerLogger;
import mobi.garlavel.ads.WatchdogBannerAdManager;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.gallery.content.GalleryContentProvider;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.main.ad.BannerAdAnalytics;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.main.ad.BannerAdSemaphore;

@DaggerGenerated
public final class ActivityAdModule_ProvideBannerAdControllerFactory implements Factory<BannerAdController> {
  /**
   * The module whose provideBannerAdController builds the result; every get call goes through this
   * same module instance.
   */
  private final ActivityAdModule module;

  /**
   * Kept as a Provider and resolved neither here nor in get. The module receives the provider
   * itself and may call get on it later, or never; the next five provider fields are handled the
   * same way.
   */
  private final Provider<BannerAdManagerBase> bannerAdManagerProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<LogsBannerLogger> logsBannerLoggerProvider;

  private final Provider<WatchdogBannerAdManager> watchdogBannerAdManagerProvider;

  private final Provider<BannerAdSemaphore> bannerAdSemaphoreProvider;

  private final Provider<BannerAdAnalytics> bannerAdAnalyticsProvider;

  /**
   * Also passed through unresolved, like the providers above it.
   */
  private final Provider<GalleryContentProvider> galleryContentProvider;

  /**
   * Unlike the fields above, this provider and the vertical feed criterion provider are resolved
   * inside get, so their instances exist before the module method runs.
   */
  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  /**
   * Only stores references; no provider is resolved at construction time.
   */
  public ActivityAdModule_ProvideBannerAdControllerFactory(ActivityAdModule module,
      Provider<BannerAdManagerBase> bannerAdManagerProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<LogsBannerLogger> logsBannerLoggerProvider,
      Provider<WatchdogBannerAdManager> watchdogBannerAdManagerProvider,
      Provider<BannerAdSemaphore> bannerAdSemaphoreProvider,
      Provider<BannerAdAnalytics> bannerAdAnalyticsProvider,
      Provider<GalleryContentProvider> galleryContentProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    this.module = module;
    this.bannerAdManagerProvider = bannerAdManagerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.logsBannerLoggerProvider = logsBannerLoggerProvider;
    this.watchdogBannerAdManagerProvider = watchdogBannerAdManagerProvider;
    this.bannerAdSemaphoreProvider = bannerAdSemaphoreProvider;
    this.bannerAdAnalyticsProvider = bannerAdAnalyticsProvider;
    this.galleryContentProvider = galleryContentProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
  }

  @Override
  public BannerAdController get() {
    // The factory itself caches nothing, so every call runs the module method again. Only the last
    // two arguments are resolved here; the other seven reach the module as providers.
    return provideBannerAdController(module, bannerAdManagerProvider, lifecycleProvider, logsBannerLoggerProvider, watchdogBannerAdManagerProvider, bannerAdSemaphoreProvider, bannerAdAnalyticsProvider, galleryContentProvider, appFeaturesHelperProvider.get(), verticalFeedCriterionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ActivityAdModule_ProvideBannerAdControllerFactory create(ActivityAdModule module,
      Provider<BannerAdManagerBase> bannerAdManagerProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<LogsBannerLogger> logsBannerLoggerProvider,
      Provider<WatchdogBannerAdManager> watchdogBannerAdManagerProvider,
      Provider<BannerAdSemaphore> bannerAdSemaphoreProvider,
      Provider<BannerAdAnalytics> bannerAdAnalyticsProvider,
      Provider<GalleryContentProvider> galleryContentProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    return new ActivityAdModule_ProvideBannerAdControllerFactory(module, bannerAdManagerProvider, lifecycleProvider, logsBannerLoggerProvider, watchdogBannerAdManagerProvider, bannerAdSemaphoreProvider, bannerAdAnalyticsProvider, galleryContentProvider, appFeaturesHelperProvider, verticalFeedCriterionProvider);
  }

  /**
   * Static, so a caller that already holds the resolved helper and criterion can build the
   * controller without a factory instance.
   */
  public static BannerAdController provideBannerAdController(ActivityAdModule instance,
      Provider<BannerAdManagerBase> bannerAdManagerProvider, Provider<Lifecycle> lifecycleProvider,
      Provider<LogsBannerLogger> logsBannerLoggerProvider,
      Provider<WatchdogBannerAdManager> watchdogBannerAdManagerProvider,
      Provider<BannerAdSemaphore> bannerAdSemaphoreProvider,
      Provider<BannerAdAnalytics> bannerAdAnalyticsProvider,
      Provider<GalleryContentProvider> galleryContentProvider,
      GarlaVelAppFeaturesHelper appFeaturesHelper, VerticalFeedCriterion verticalFeedCriterion) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // controller never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerAdController(bannerAdManagerProvider, lifecycleProvider, logsBannerLoggerProvider, watchdogBannerAdManagerProvider, bannerAdSemaphoreProvider, bannerAdAnalyticsProvider, galleryContentProvider, appFeaturesHelper, verticalFeedCriterion));
  }
}
