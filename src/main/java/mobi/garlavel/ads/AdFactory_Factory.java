/*
 * Builds AdFactory instances for the dependency graph. The constructor stores seven Providers, and
 * get resolves each of them once and passes the results to newInstance, which calls the AdFactory
 * constructor. newInstance can be called directly when the caller already holds the seven
 * dependencies, and create does the same as the constructor. Nothing is cached here, so each get
 * call constructs a new AdFactory.
 */
package mobi.garlavel.ads;

import co.milavia.bricks.ads.IUserDataProvider;
import co.milavia.bricks.ads.headerbidding.cache.BidResponseController;
import co.milavia.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController;
import co.milavia.bricks.rx.Initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.ads.ids.AdIdsProvider;
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper;
import mobi.garlavel.debugpanel.ads.TestModeMopubManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdFactory_Factory implements Factory<AdFactory> {
  // The seven Provider fields are final and set once; their order matches the AdFactory
  // constructor's parameters, which get and newInstance both rely on.
  private final Provider<IBannerHeaderBiddingController> bannerHeaderBiddingControllerProvider;

  private final Provider<Initializer> initializerProvider;

  private final Provider<AdIdsProvider> adIdsProviderProvider;

  private final Provider<IUserDataProvider> userDataProviderProvider;

  private final Provider<BidResponseController> bidResponseControllerProvider;

  private final Provider<TestModeMopubManager> testModeMopubManagerProvider;

  private final Provider<BiddingExperimentHelper> biddingExperimentHelperProvider;

  public AdFactory_Factory(
      Provider<IBannerHeaderBiddingController> bannerHeaderBiddingControllerProvider,
      Provider<Initializer> initializerProvider, Provider<AdIdsProvider> adIdsProviderProvider,
      Provider<IUserDataProvider> userDataProviderProvider,
      Provider<BidResponseController> bidResponseControllerProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider) {
    this.bannerHeaderBiddingControllerProvider = bannerHeaderBiddingControllerProvider;
    this.initializerProvider = initializerProvider;
    this.adIdsProviderProvider = adIdsProviderProvider;
    this.userDataProviderProvider = userDataProviderProvider;
    this.bidResponseControllerProvider = bidResponseControllerProvider;
    this.testModeMopubManagerProvider = testModeMopubManagerProvider;
    this.biddingExperimentHelperProvider = biddingExperimentHelperProvider;
  }

  @Override
  public AdFactory get() {
    // Providers are resolved left to right; if one throws, the ones after it are never asked and
    // no AdFactory is built.
    return newInstance(bannerHeaderBiddingControllerProvider.get(), initializerProvider.get(), adIdsProviderProvider.get(), userDataProviderProvider.get(), bidResponseControllerProvider.get(), testModeMopubManagerProvider.get(), biddingExperimentHelperProvider.get());
  }

  public static AdFactory_Factory create(
      Provider<IBannerHeaderBiddingController> bannerHeaderBiddingControllerProvider,
      Provider<Initializer> initializerProvider, Provider<AdIdsProvider> adIdsProviderProvider,
      Provider<IUserDataProvider> userDataProviderProvider,
      Provider<BidResponseController> bidResponseControllerProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider) {
    return new AdFactory_Factory(bannerHeaderBiddingControllerProvider, initializerProvider, adIdsProviderProvider, userDataProviderProvider, bidResponseControllerProvider, testModeMopubManagerProvider, biddingExperimentHelperProvider);
  }

  // Passes its arguments through unchanged, so any change to AdFactory's constructor parameters
  // needs this signature and the call in get updated to match.
  public static AdFactory newInstance(
      IBannerHeaderBiddingController bannerHeaderBiddingController, Initializer initializer,
      AdIdsProvider adIdsProvider, IUserDataProvider userDataProvider,
      BidResponseController bidResponseController, TestModeMopubManager testModeMopubManager,
      BiddingExperimentHelper biddingExperimentHelper) {
    return new AdFactory(bannerHeaderBiddingController, initializer, adIdsProvider, userDataProvider, bidResponseController, testModeMopubManager, biddingExperimentHelper);
  }
}
