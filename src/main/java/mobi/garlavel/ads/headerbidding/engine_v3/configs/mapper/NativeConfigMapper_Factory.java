/*
 * Builds NativeConfigMapper for Dagger from a features helper provider and an experiments helper
 * provider. get resolves both, features first, and hands them to newInstance, which calls the
 * mapper constructor; create and the constructor only store the providers. The factory can act as
 * the native config mapper provider of NativeHeaderBiddingFeaturesListenerV3_Factory, which also
 * takes the same two helper types itself.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
public final class NativeConfigMapper_Factory implements Factory<NativeConfigMapper> {
  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public NativeConfigMapper_Factory(Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.featuresHelperProvider = featuresHelperProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public NativeConfigMapper get() {
    return newInstance(featuresHelperProvider.get(), experimentsHelperProvider.get());
  }

  public static NativeConfigMapper_Factory create(
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new NativeConfigMapper_Factory(featuresHelperProvider, experimentsHelperProvider);
  }

  /**
   * Takes the features helper first and the experiments helper second, matching the order in which
   * get reads the provider fields.
   */
  public static NativeConfigMapper newInstance(GarlaVelAppFeaturesHelper featuresHelper,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new NativeConfigMapper(featuresHelper, experimentsHelper);
  }
}
