/*
 * Dagger factory for the AdsAppSettingsModule that the debug panel module's experiments method
 * returns. get takes one value from each of five providers and hands them, with the stored module
 * instance, to that method. The result is checked for null before it is returned. create and the
 * constructor only store their arguments.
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
public final class DebugPanelAppSettingsModule_ProvideExperimentsAdsSettingsModuleFactory implements Factory<AdsAppSettingsModule> {
  /**
   * Kept as a plain instance, not a provider, because the provides method is an instance method of
   * this module.
   */
  private final DebugPanelAppSettingsModule module;

  private final Provider<DebugPanelMutableSnapshotHolder> holderProvider;

  private final Provider<DebugPanelSettingsWithTestParamsProvider> settingsProvider;

  private final Provider<DisableAdsPanelStateController> controllerProvider;

  private final Provider<AdsIdChoiceNotifier> notifierProvider;

  private final Provider<GarlaVelAppExperimentsHelper> helperProvider;

  public DebugPanelAppSettingsModule_ProvideExperimentsAdsSettingsModuleFactory(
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
    // Providers are called in parameter order, once each per get.
    return provideExperimentsAdsSettingsModule(module, holderProvider.get(), settingsProvider.get(), controllerProvider.get(), notifierProvider.get(), helperProvider.get());
  }

  public static DebugPanelAppSettingsModule_ProvideExperimentsAdsSettingsModuleFactory create(
      DebugPanelAppSettingsModule module,
      Provider<DebugPanelMutableSnapshotHolder> holderProvider,
      Provider<DebugPanelSettingsWithTestParamsProvider> settingsProvider,
      Provider<DisableAdsPanelStateController> controllerProvider,
      Provider<AdsIdChoiceNotifier> notifierProvider,
      Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    return new DebugPanelAppSettingsModule_ProvideExperimentsAdsSettingsModuleFactory(module, holderProvider, settingsProvider, controllerProvider, notifierProvider, helperProvider);
  }

  /**
   * Static so generated components can call the module method directly with values they already
   * hold.
   */
  public static AdsAppSettingsModule provideExperimentsAdsSettingsModule(
      DebugPanelAppSettingsModule instance, DebugPanelMutableSnapshotHolder holder,
      DebugPanelSettingsWithTestParamsProvider settings,
      DisableAdsPanelStateController controller, AdsIdChoiceNotifier notifier,
      GarlaVelAppExperimentsHelper helper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the provides method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideExperimentsAdsSettingsModule(holder, settings, controller, notifier, helper));
  }
}
