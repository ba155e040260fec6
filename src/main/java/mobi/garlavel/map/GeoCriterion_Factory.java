/*
 * Builds GeoCriterion objects for Dagger from three providers: a maps preferences cache, an
 * Android Context and an app features helper. get() pulls one value from each provider and passes
 * them to newInstance, which calls the GeoCriterion constructor, so every get() produces a new
 * object. newInstance also lets callers build one from values they already hold.
 */
package mobi.garlavel.map;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.map.cache.MapsPrefsCache;

@DaggerGenerated
public final class GeoCriterion_Factory implements Factory<GeoCriterion> {
  private final Provider<MapsPrefsCache> mapsPrefsCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public GeoCriterion_Factory(Provider<MapsPrefsCache> mapsPrefsCacheProvider,
      Provider<Context> contextProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.mapsPrefsCacheProvider = mapsPrefsCacheProvider;
    this.contextProvider = contextProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public GeoCriterion get() {
    // Arguments are evaluated left to right. If the cache provider throws, the context and
    // features helper providers are never asked.
    return newInstance(mapsPrefsCacheProvider.get(), contextProvider.get(), featuresHelperProvider.get());
  }

  public static GeoCriterion_Factory create(Provider<MapsPrefsCache> mapsPrefsCacheProvider,
      Provider<Context> contextProvider, Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new GeoCriterion_Factory(mapsPrefsCacheProvider, contextProvider, featuresHelperProvider);
  }

  public static GeoCriterion newInstance(MapsPrefsCache mapsPrefsCache, Context context,
      GarlaVelAppFeaturesHelper featuresHelper) {
    return new GeoCriterion(mapsPrefsCache, context, featuresHelper);
  }
}
