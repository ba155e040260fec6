package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import safemode.StoreSafeModeCriterion;

/**
 * The safe-mode criterion depends only on GarlaVelAppFeaturesHelper, which is forwarded to AppModule.
 */
public final class StoreSafeModeCriterionFactory implements Factory<StoreSafeModeCriterion> {
    public static StoreSafeModeCriterion provideStoreSafeModeCriterion(AppModule module, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return Preconditions.d(module.provideStoreSafeModeCriterion(appFeaturesHelper));
    }
}
