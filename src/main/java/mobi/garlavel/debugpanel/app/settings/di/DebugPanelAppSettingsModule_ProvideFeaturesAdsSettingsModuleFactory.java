/*
 * Dagger factory for the AdsAppSettingsModule that the debug panel module's features method
 * returns. It takes the same five dependencies as the experiments factory and differs only in
 * which module method it invokes. Each get fetches every dependency anew from its provider and
 * passes them, together with the module, to that method. The result is checked for null before it
 * is returned.
 */
package mobi.garlavel.debugpanel.app.settings.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.debugpanel.ads.AdsIdChoiceNotifier;
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController;
import mobi.garlavel.debugpanel.app.settings.DebugPanelMutableSnapshotHolder;
import mobi.garlavel.debugpanel.app.settings.providers.DebugPanelSettingsWithTestParamsProvider;
import mobi.garlavel.debugpanel.modules.AdsAppSettingsModule;

@DaggerGenerated
public final class DebugPanelAppSettingsModule_ProvideFeaturesAdsSettingsModuleFactory implements Factory<AdsAppSettingsModule> {
  /**
   * The module object whose instance method supplies the result.
   */
  private final DebugPanelAppSettingsModule module;

  private final Provider<DebugPanelMutableSnapshotHolder> holderProvider;

  private final Provider<DebugPanelSettingsWithTestParamsProvider> settingsProvider;

  private final Provider<DisableAdsPanelStateController> controllerProvider;

  private final Provider<AdsIdChoiceNotifier> notifierProvider;

  private final Provider<GarlaVelAppExperimentsHelper> helperProvider;

  public DebugPanelAppSettingsModule_ProvideFeaturesAdsSettingsModuleFactory(
      DebugPanelAppSettingsModule module,
      Provider<DebugPanelMutableSnapshotHolder> holderProvider,
      Provider<DebugPanelSettingsWithTestParamsProvider> settingsProvider,
      Provider<DisableAdsPanelStateController> controllerProvider,
      Provider<AdsIdChoiceNotifier> notifierProvider,
      Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.settingsProvider = settingsProvider;
    this.controllerProvider = controllerProvider;
    this.notifierProvider = notifierProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AdsAppSettingsModule get() {
    // Each provider is called once per get, in parameter order.
    return provideFeaturesAdsSettingsModule(module, holderProvider.get(), settingsProvider.get(), controllerProvider.get(), notifierProvider.get(), helperProvider.get());
  }

  public static DebugPanelAppSettingsModule_ProvideFeaturesAdsSettingsModuleFactory create(
      DebugPanelAppSettingsModule module,
      Provider<DebugPanelMutableSnapshotHolder> holderProvider,
      Provider<DebugPanelSettingsWithTestParamsProvider> settingsProvider,
      Provider<DisableAdsPanelStateController> controllerProvider,
      Provider<AdsIdChoiceNotifier> notifierProvider,
      Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    return new DebugPanelAppSettingsModule_ProvideFeaturesAdsSettingsModuleFactory(module, holderProvider, settingsProvider, controllerProvider, notifierProvider, helperProvider);
  }

  /**
   * Static entry point that lets components skip building a factory when they already have the
   * arguments.
   */
  public static AdsAppSettingsModule provideFeaturesAdsSettingsModule(
      DebugPanelAppSettingsModule instance, DebugPanelMutableSnapshotHolder holder,
      DebugPanelSettingsWithTestParamsProvider settings,
      DisableAdsPanelStateController controller, AdsIdChoiceNotifier notifier,
      GarlaVelAppExperimentsHelper helper) {
    // A null return from the module method fails here with a NullPointerException rather than
    // leaking into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesAdsSettingsModule(holder, settings, controller, notifier, helper));
  }
}
