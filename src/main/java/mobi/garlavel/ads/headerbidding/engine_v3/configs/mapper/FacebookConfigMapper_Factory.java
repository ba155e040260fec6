/*
 * Builds FacebookConfigMapper for Dagger from a single GarlaVelAppFeaturesHelper provider. get
 * resolves it and passes the helper to newInstance, which calls the mapper constructor. Being a
 * Provider itself, this factory can supply the Facebook mapper slot of
 * NativeHeaderBiddingFeaturesListenerV3_Factory.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
public final class FacebookConfigMapper_Factory implements Factory<FacebookConfigMapper> {
  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public FacebookConfigMapper_Factory(Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public FacebookConfigMapper get() {
    // Returns a new mapper on each call; the helper's lifetime comes from its provider.
    return newInstance(featuresHelperProvider.get());
  }

  public static FacebookConfigMapper_Factory create(
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new FacebookConfigMapper_Factory(featuresHelperProvider);
  }

  public static FacebookConfigMapper newInstance(GarlaVelAppFeaturesHelper featuresHelper) {
    return new FacebookConfigMapper(featuresHelper);
  }
}
