/*
 * Builds NativeAdParamsProvider objects for Dagger injection. The constructor only stores seven
 * Provider handles. Each get() call then pulls one value from every provider and passes them to
 * newInstance, which calls the NativeAdParamsProvider constructor. The factory keeps no instance
 * of its own, so every get() returns a newly constructed provider. The static create and
 * newInstance methods let wiring code build the factory, or the product directly, without calling
 * constructors by hand.
 */
package mobi.garlavel.ads.ids;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.ads.onboarding_ads_exp.NativeIdsOnboardingExpHelper;
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.debugpanel.DebugPanelCriterion;
import mobi.garlavel.debugpanel.ads.DebugMopubManager;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@DaggerGenerated
public final class NativeAdParamsProvider_Factory implements Factory<NativeAdParamsProvider> {
  /**
   * The seven Provider fields are set once in the constructor and read only in get(). Their
   * argument order there must match the NativeAdParamsProvider constructor's parameter order,
   * because several helpers are passed in sequence and a swap between positions would not be
   * caught.
   */
  private final Provider<BiddingExperimentHelper> biddingExperimentHelperProvider;

  private final Provider<DebugMopubManager> debugMopubManagerProvider;

  private final Provider<NativeIdsOnboardingExpHelper> nativeIdsOnboardingHelperProvider;

  private final Provider<DebugPanelCriterion> debugPanelCriterionProvider;

  private final Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  public NativeAdParamsProvider_Factory(
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<DebugMopubManager> debugMopubManagerProvider,
      Provider<NativeIdsOnboardingExpHelper> nativeIdsOnboardingHelperProvider,
      Provider<DebugPanelCriterion> debugPanelCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    this.biddingExperimentHelperProvider = biddingExperimentHelperProvider;
    this.debugMopubManagerProvider = debugMopubManagerProvider;
    this.nativeIdsOnboardingHelperProvider = nativeIdsOnboardingHelperProvider;
    this.debugPanelCriterionProvider = debugPanelCriterionProvider;
    this.appExperimentsHelperProvider = appExperimentsHelperProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
  }

  @Override
  public NativeAdParamsProvider get() {
    // Each dependency's get() runs on every call, so whatever scoping those providers apply
    // decides whether shared or fresh helpers reach the new NativeAdParamsProvider.
    return newInstance(biddingExperimentHelperProvider.get(), debugMopubManagerProvider.get(), nativeIdsOnboardingHelperProvider.get(), debugPanelCriterionProvider.get(), appExperimentsHelperProvider.get(), appFeaturesHelperProvider.get(), verticalFeedCriterionProvider.get());
  }

  /**
   * Static entry point that wraps the same seven providers in a new factory, equivalent to calling
   * the constructor.
   */
  public static NativeAdParamsProvider_Factory create(
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<DebugMopubManager> debugMopubManagerProvider,
      Provider<NativeIdsOnboardingExpHelper> nativeIdsOnboardingHelperProvider,
      Provider<DebugPanelCriterion> debugPanelCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider) {
    return new NativeAdParamsProvider_Factory(biddingExperimentHelperProvider, debugMopubManagerProvider, nativeIdsOnboardingHelperProvider, debugPanelCriterionProvider, appExperimentsHelperProvider, appFeaturesHelperProvider, verticalFeedCriterionProvider);
  }

  /**
   * Builds the provider straight from already resolved dependencies, skipping the Provider
   * indirection, for callers that hold the helpers themselves.
   */
  public static NativeAdParamsProvider newInstance(
      BiddingExperimentHelper biddingExperimentHelper, DebugMopubManager debugMopubManager,
      NativeIdsOnboardingExpHelper nativeIdsOnboardingHelper,
      DebugPanelCriterion debugPanelCriterion, GarlaVelAppExperimentsHelper appExperimentsHelper,
      GarlaVelAppFeaturesHelper appFeaturesHelper, VerticalFeedCriterion verticalFeedCriterion) {
    return new NativeAdParamsProvider(biddingExperimentHelper, debugMopubManager, nativeIdsOnboardingHelper, debugPanelCriterion, appExperimentsHelper, appFeaturesHelper, verticalFeedCriterion);
  }
}
