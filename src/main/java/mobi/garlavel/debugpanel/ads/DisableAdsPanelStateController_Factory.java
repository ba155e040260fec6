/*
 * Dagger factory that builds a new DisableAdsPanelStateController on every get, passing a manager
 * taken from the provider. The static newInstance lets generated components construct the
 * controller without a factory instance.
 */
package mobi.garlavel.debugpanel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DisableAdsPanelStateController_Factory implements Factory<DisableAdsPanelStateController> {
  private final Provider<DebugMopubManager> managerProvider;

  public DisableAdsPanelStateController_Factory(Provider<DebugMopubManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DisableAdsPanelStateController get() {
    // Calls the provider each time, so scoping depends on how that provider is bound.
    return newInstance(managerProvider.get());
  }

  public static DisableAdsPanelStateController_Factory create(
      Provider<DebugMopubManager> managerProvider) {
    return new DisableAdsPanelStateController_Factory(managerProvider);
  }

  public static DisableAdsPanelStateController newInstance(DebugMopubManager manager) {
    return new DisableAdsPanelStateController(manager);
  }
}
