/*
 * Produces StoreSafeModeCriterion by resolving the features helper on each get() and passing it to
 * AppModule.provideStoreSafeModeCriterion; no result is kept between calls.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import safemode.StoreSafeModeCriterion;

/**
 * The safe-mode criterion depends only on GarlaVelAppFeaturesHelper, which is forwarded to AppModule.
 */
public final class StoreSafeModeCriterionFactory implements Factory<StoreSafeModeCriterion> {
    private final AppModule module;
    private final javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    public StoreSafeModeCriterionFactory(AppModule module, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.module = module;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public StoreSafeModeCriterion get() {
        // The helper is resolved eagerly, not wrapped, so its provider runs every time a criterion
        // is requested.
        return provideStoreSafeModeCriterion(module, appFeaturesHelperProvider.get());
    }

    public static StoreSafeModeCriterionFactory create(AppModule module, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        return new StoreSafeModeCriterionFactory(module, appFeaturesHelperProvider);
    }

    public static StoreSafeModeCriterion provideStoreSafeModeCriterion(AppModule module, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        // Static, so a caller holding a helper can build the criterion directly; a null criterion
        // raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideStoreSafeModeCriterion(appFeaturesHelper));
    }
}
