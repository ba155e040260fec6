/*
 * Dagger factory that builds NativeAdAnalytics from five dependency providers. The constructor
 * only stores the providers, and nothing is fetched until get() is called. Each get() then pulls
 * one value from every provider and hands them to newInstance, which calls the NativeAdAnalytics
 * constructor in the same argument order. create is a static shortcut for the constructor, and
 * newInstance lets a caller that already holds the dependencies build the object without
 * providers.
 */
package mobi.garlavel.main.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.answers.CommonAnalytics;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper;
import mobi.garlavel.gallery.TrackingValueProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NativeAdAnalytics_Factory implements Factory<NativeAdAnalytics> {
  private final Provider<InnerAnalytic> innerAnalyticProvider;

  private final Provider<CommonAnalytics> commonAnalyticsProvider;

  private final Provider<BiddingExperimentHelper> biddingExperimentHelperProvider;

  private final Provider<TrackingValueProvider> trackingValueProvider;

  private final Provider<AdBlockerController> adBlockerControllerProvider;

  public NativeAdAnalytics_Factory(Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<CommonAnalytics> commonAnalyticsProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<AdBlockerController> adBlockerControllerProvider) {
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.commonAnalyticsProvider = commonAnalyticsProvider;
    this.biddingExperimentHelperProvider = biddingExperimentHelperProvider;
    this.trackingValueProvider = trackingValueProvider;
    this.adBlockerControllerProvider = adBlockerControllerProvider;
  }

  @Override
  public NativeAdAnalytics get() {
    // Each call builds a new NativeAdAnalytics and asks the providers in declaration order; any
    // scoping the providers apply to their own values carries through, but this factory caches
    // nothing.
    return newInstance(innerAnalyticProvider.get(), commonAnalyticsProvider.get(), biddingExperimentHelperProvider.get(), trackingValueProvider.get(), adBlockerControllerProvider.get());
  }

  public static NativeAdAnalytics_Factory create(
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<CommonAnalytics> commonAnalyticsProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<TrackingValueProvider> trackingValueProvider,
      Provider<AdBlockerController> adBlockerControllerProvider) {
    return new NativeAdAnalytics_Factory(innerAnalyticProvider, commonAnalyticsProvider, biddingExperimentHelperProvider, trackingValueProvider, adBlockerControllerProvider);
  }

  public static NativeAdAnalytics newInstance(InnerAnalytic innerAnalytic,
      CommonAnalytics commonAnalytics, BiddingExperimentHelper biddingExperimentHelper,
      TrackingValueProvider trackingValueProvider, AdBlockerController adBlockerController) {
    // Argument order must match the NativeAdAnalytics constructor, so reordering its parameters
    // needs the same change here and in get().
    return new NativeAdAnalytics(innerAnalytic, commonAnalytics, biddingExperimentHelper, trackingValueProvider, adBlockerController);
  }
}
