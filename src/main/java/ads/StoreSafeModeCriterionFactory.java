package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.experiments.AppFeaturesHelper;
import safemode.StoreSafeModeCriterion;

/**
 * The safe-mode criterion depends only on AppFeaturesHelper, which is forwarded to AppModule.
 */
public final class StoreSafeModeCriterionFactory implements Factory<StoreSafeModeCriterion> {
    public static StoreSafeModeCriterion provideStoreSafeModeCriterion(AppModule module, AppFeaturesHelper appFeaturesHelper) {
        return Preconditions.d(module.provideStoreSafeModeCriterion(appFeaturesHelper));
    }
}
