/*
 * Dagger factory that builds a new DebugPanelCriterion on each get(), passing it the
 * DebugMopubManager taken from its single provider.
 */
package mobi.garlavel.debugpanel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.debugpanel.ads.DebugMopubManager;

@DaggerGenerated
public final class DebugPanelCriterion_Factory implements Factory<DebugPanelCriterion> {
  private final Provider<DebugMopubManager> debugMopubManagerProvider;

  public DebugPanelCriterion_Factory(Provider<DebugMopubManager> debugMopubManagerProvider) {
    this.debugMopubManagerProvider = debugMopubManagerProvider;
  }

  public static DebugPanelCriterion_Factory create(
      Provider<DebugMopubManager> debugMopubManagerProvider) {
    return new DebugPanelCriterion_Factory(debugMopubManagerProvider);
  }

  /**
   * Works without Dagger: given a manager directly, it calls the DebugPanelCriterion constructor
   * and adds nothing else.
   */
  public static DebugPanelCriterion newInstance(DebugMopubManager debugMopubManager) {
    return new DebugPanelCriterion(debugMopubManager);
  }

  /**
   * No caching, so two get() calls give two criteria.
   */
  @Override
  public DebugPanelCriterion get() {
    return newInstance(debugMopubManagerProvider.get());
  }
}
