/*
 * Builds ExploreMenuCriterion instances for Dagger from a provider of the app features helper,
 * resolving the helper again on each get() call.
 */
package mobi.garlavel.main.menu.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExploreMenuCriterion_Factory implements Factory<ExploreMenuCriterion> {
  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  public ExploreMenuCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  @Override
  public ExploreMenuCriterion get() {
    return newInstance(appFeaturesHelperProvider.get());
  }

  public static ExploreMenuCriterion_Factory create(
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new ExploreMenuCriterion_Factory(appFeaturesHelperProvider);
  }

  // Constructs the criterion directly from a helper the caller already holds, skipping the
  // provider.
  public static ExploreMenuCriterion newInstance(GarlaVelAppFeaturesHelper appFeaturesHelper) {
    return new ExploreMenuCriterion(appFeaturesHelper);
  }
}
