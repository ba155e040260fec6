/*
 * Creates NativeHeaderBiddingFeaturesListenerV3 for Dagger from twelve providers: an Android
 * Context, settings, a test-mode manager, the native ad source type, logging, price mapping,
 * experiment and feature helpers, three config mappers and a bidding experiment helper.
 * Construction through create or the constructor keeps only the providers. get resolves all twelve
 * in parameter order and hands them to newInstance, which invokes the listener's constructor.
 * FacebookConfigMapper_Factory and NativeConfigMapper_Factory are Providers too, so they can fill
 * the matching mapper slots, and this factory can in turn fill the features listener slot of
 * NativeHeaderBiddingControllerV3_Factory.
 */
package mobi.garlavel.ads.headerbidding.engine_v3;

import android.content.Context;

import co.milavia.bricks.ads.headerbidding.price.PriceMapper;

import com.mopub.nativeads.garlavel.NativeAdSourceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.FacebookConfigMapper;
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.NativeConfigMapper;
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.VastConfigMapper;
import mobi.garlavel.analytics.logs.LogsFacade;
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.debugpanel.ads.TestModeMopubManager;

@DaggerGenerated
public final class NativeHeaderBiddingFeaturesListenerV3_Factory implements Factory<NativeHeaderBiddingFeaturesListenerV3> {
  /**
   * Supplies an Android Context. Which context it is depends on the provider wired in, not on this
   * class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsManagerFacade> settingsManagerFacadeProvider;

  private final Provider<TestModeMopubManager> testModeMopubManagerProvider;

  /**
   * The ad source type is also a dependency of NativeHeaderBiddingControllerV3_Factory. Each
   * factory has its own provider field, so whether the listener and the controller get the same
   * value depends on the providers passed to each.
   */
  private final Provider<NativeAdSourceType> adSourceTypeProvider;

  private final Provider<LogsFacade> logsFacadeProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<NativeConfigMapper> nativeConfigMapperProvider;

  private final Provider<VastConfigMapper> vastConfigMapperProvider;

  private final Provider<FacebookConfigMapper> facebookConfigMapperProvider;

  /**
   * The features helper is needed both by the listener directly and by the two config mapper
   * factories. Whether one instance is shared among them is up to the providers supplied.
   */
  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<BiddingExperimentHelper> biddingExperimentHelperProvider;

  /**
   * Stores the twelve providers only; none is called here, so building the factory resolves no
   * dependency.
   */
  public NativeHeaderBiddingFeaturesListenerV3_Factory(Provider<Context> contextProvider,
      Provider<AppSettingsManagerFacade> settingsManagerFacadeProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider, Provider<LogsFacade> logsFacadeProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<NativeConfigMapper> nativeConfigMapperProvider,
      Provider<VastConfigMapper> vastConfigMapperProvider,
      Provider<FacebookConfigMapper> facebookConfigMapperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerFacadeProvider = settingsManagerFacadeProvider;
    this.testModeMopubManagerProvider = testModeMopubManagerProvider;
    this.adSourceTypeProvider = adSourceTypeProvider;
    this.logsFacadeProvider = logsFacadeProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.nativeConfigMapperProvider = nativeConfigMapperProvider;
    this.vastConfigMapperProvider = vastConfigMapperProvider;
    this.facebookConfigMapperProvider = facebookConfigMapperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.biddingExperimentHelperProvider = biddingExperimentHelperProvider;
  }

  @Override
  public NativeHeaderBiddingFeaturesListenerV3 get() {
    // Every call resolves the twelve providers anew, Context first and bidding experiment helper
    // last, then returns a new listener. A provider that throws stops resolution at that point,
    // and nothing is constructed.
    return newInstance(contextProvider.get(), settingsManagerFacadeProvider.get(), testModeMopubManagerProvider.get(), adSourceTypeProvider.get(), logsFacadeProvider.get(), priceMapperProvider.get(), experimentsHelperProvider.get(), nativeConfigMapperProvider.get(), vastConfigMapperProvider.get(), facebookConfigMapperProvider.get(), featuresHelperProvider.get(), biddingExperimentHelperProvider.get());
  }

  public static NativeHeaderBiddingFeaturesListenerV3_Factory create(
      Provider<Context> contextProvider,
      Provider<AppSettingsManagerFacade> settingsManagerFacadeProvider,
      Provider<TestModeMopubManager> testModeMopubManagerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider, Provider<LogsFacade> logsFacadeProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<NativeConfigMapper> nativeConfigMapperProvider,
      Provider<VastConfigMapper> vastConfigMapperProvider,
      Provider<FacebookConfigMapper> facebookConfigMapperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider) {
    return new NativeHeaderBiddingFeaturesListenerV3_Factory(contextProvider, settingsManagerFacadeProvider, testModeMopubManagerProvider, adSourceTypeProvider, logsFacadeProvider, priceMapperProvider, experimentsHelperProvider, nativeConfigMapperProvider, vastConfigMapperProvider, facebookConfigMapperProvider, featuresHelperProvider, biddingExperimentHelperProvider);
  }

  /**
   * Accepts the twelve resolved dependencies in the same order as the listener constructor, so
   * tests can build a listener from plain objects without providers.
   */
  public static NativeHeaderBiddingFeaturesListenerV3 newInstance(Context context,
      AppSettingsManagerFacade settingsManagerFacade, TestModeMopubManager testModeMopubManager,
      NativeAdSourceType adSourceType, LogsFacade logsFacade, PriceMapper priceMapper,
      GarlaVelAppExperimentsHelper experimentsHelper, NativeConfigMapper nativeConfigMapper,
      VastConfigMapper vastConfigMapper, FacebookConfigMapper facebookConfigMapper,
      GarlaVelAppFeaturesHelper featuresHelper, BiddingExperimentHelper biddingExperimentHelper) {
    return new NativeHeaderBiddingFeaturesListenerV3(context, settingsManagerFacade, testModeMopubManager, adSourceType, logsFacade, priceMapper, experimentsHelper, nativeConfigMapper, vastConfigMapper, facebookConfigMapper, featuresHelper, biddingExperimentHelper);
  }
}
