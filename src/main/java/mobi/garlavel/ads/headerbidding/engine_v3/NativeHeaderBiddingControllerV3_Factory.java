/*
 * Builds NativeHeaderBiddingControllerV3 for Dagger from six providers: user data, logging, the
 * native ad source type, bid storage, a features listener and an analytics listener. create and
 * the constructor only keep the providers. get resolves each one in parameter order and passes the
 * values to newInstance, which calls the controller constructor. A Dagger Factory is also a
 * Provider, so NativeHeaderBiddingFeaturesListenerV3_Factory and
 * NativeHeaderBiddingAnalyticsListener_Factory can fill the two listener slots, and one get here
 * may in turn run those factories' get.
 */
package mobi.garlavel.ads.headerbidding.engine_v3;

import co.milavia.bricks.ads.IUserDataProvider;
import co.milavia.bricks.ads.headerbidding.logs.IHeaderBiddingLogger;
import co.milavia.bricks.ads.headerbidding.storage.NativeBidsStorage;

import com.mopub.nativeads.garlavel.NativeAdSourceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.ads.headerbidding.NativeHeaderBiddingAnalyticsListener;

@DaggerGenerated
public final class NativeHeaderBiddingControllerV3_Factory implements Factory<NativeHeaderBiddingControllerV3> {
  /**
   * Named userDataProvider but typed as a provider of IUserDataProvider, so get calls its get to
   * obtain the IUserDataProvider passed to the controller.
   */
  private final Provider<IUserDataProvider> userDataProvider;

  private final Provider<IHeaderBiddingLogger> headerBiddingLoggerProvider;

  private final Provider<NativeAdSourceType> adSourceTypeProvider;

  private final Provider<NativeBidsStorage> bidsStorageProvider;

  private final Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider;

  private final Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider;

  public NativeHeaderBiddingControllerV3_Factory(Provider<IUserDataProvider> userDataProvider,
      Provider<IHeaderBiddingLogger> headerBiddingLoggerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider,
      Provider<NativeBidsStorage> bidsStorageProvider,
      Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider,
      Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider) {
    this.userDataProvider = userDataProvider;
    this.headerBiddingLoggerProvider = headerBiddingLoggerProvider;
    this.adSourceTypeProvider = adSourceTypeProvider;
    this.bidsStorageProvider = bidsStorageProvider;
    this.featuresListenerProvider = featuresListenerProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
  }

  @Override
  public NativeHeaderBiddingControllerV3 get() {
    // Each call asks all six providers again and returns a new controller. The user data provider
    // is resolved first and the analytics listener provider last, so a failure in one leaves the
    // later ones unasked.
    return newInstance(userDataProvider.get(), headerBiddingLoggerProvider.get(), adSourceTypeProvider.get(), bidsStorageProvider.get(), featuresListenerProvider.get(), analyticsListenerProvider.get());
  }

  public static NativeHeaderBiddingControllerV3_Factory create(
      Provider<IUserDataProvider> userDataProvider,
      Provider<IHeaderBiddingLogger> headerBiddingLoggerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider,
      Provider<NativeBidsStorage> bidsStorageProvider,
      Provider<NativeHeaderBiddingFeaturesListenerV3> featuresListenerProvider,
      Provider<NativeHeaderBiddingAnalyticsListener> analyticsListenerProvider) {
    return new NativeHeaderBiddingControllerV3_Factory(userDataProvider, headerBiddingLoggerProvider, adSourceTypeProvider, bidsStorageProvider, featuresListenerProvider, analyticsListenerProvider);
  }

  /**
   * Lets code that already holds the six dependencies build a controller without providers; get
   * ends here too.
   */
  public static NativeHeaderBiddingControllerV3 newInstance(IUserDataProvider userDataProvider,
      IHeaderBiddingLogger headerBiddingLogger, NativeAdSourceType adSourceType,
      NativeBidsStorage bidsStorage, NativeHeaderBiddingFeaturesListenerV3 featuresListener,
      NativeHeaderBiddingAnalyticsListener analyticsListener) {
    return new NativeHeaderBiddingControllerV3(userDataProvider, headerBiddingLogger, adSourceType, bidsStorage, featuresListener, analyticsListener);
  }
}
