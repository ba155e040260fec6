/*
 * Supplies NativeHeaderBiddingAnalyticsListener objects to Dagger. get resolves the InnerAnalytic
 * and TrackingValueProvider providers and passes both to newInstance, which calls the listener's
 * constructor. Because this class is itself a Provider, it can serve as the analytics listener
 * provider of NativeHeaderBiddingControllerV3_Factory.
 */
package mobi.garlavel.ads.headerbidding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.gallery.TrackingValueProvider;

@DaggerGenerated
public final class NativeHeaderBiddingAnalyticsListener_Factory implements Factory<NativeHeaderBiddingAnalyticsListener> {
  private final Provider<InnerAnalytic> innerAnalyticProvider;

  /**
   * This field is a provider of TrackingValueProvider, so get calls its get to obtain the
   * TrackingValueProvider that the listener receives.
   */
  private final Provider<TrackingValueProvider> trackingValueProvider;

  public NativeHeaderBiddingAnalyticsListener_Factory(Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<TrackingValueProvider> trackingValueProvider) {
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.trackingValueProvider = trackingValueProvider;
  }

  @Override
  public NativeHeaderBiddingAnalyticsListener get() {
    return newInstance(innerAnalyticProvider.get(), trackingValueProvider.get());
  }

  public static NativeHeaderBiddingAnalyticsListener_Factory create(
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<TrackingValueProvider> trackingValueProvider) {
    return new NativeHeaderBiddingAnalyticsListener_Factory(innerAnalyticProvider, trackingValueProvider);
  }

  public static NativeHeaderBiddingAnalyticsListener newInstance(InnerAnalytic innerAnalytic,
      TrackingValueProvider trackingValueProvider) {
    return new NativeHeaderBiddingAnalyticsListener(innerAnalytic, trackingValueProvider);
  }
}
