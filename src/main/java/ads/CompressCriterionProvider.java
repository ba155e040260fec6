/*
 * Exposes the DWHCompressCriterion binding for Dagger. Each get() triggers a fresh resolution of
 * its single dependency and a fresh module call.
 */
package ads;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.rest.logging.DWHCompressCriterion;

public final class CompressCriterionProvider implements dagger.internal.Factory<DWHCompressCriterion> {
    private final AppModule appModule;
    private final javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    public CompressCriterionProvider(AppModule appModule, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.appModule = appModule;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public DWHCompressCriterion get() {
        // The helper is resolved eagerly, so it exists before AppModule runs.
        // GarlaVelAppFeaturesHelper is also an input of CoreDataProvider.
        return provideCompressCriterion(appModule, appFeaturesHelperProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static CompressCriterionProvider create(AppModule appModule, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        return new CompressCriterionProvider(appModule, appFeaturesHelperProvider);
    }


    /**
     * AppModule builds the compress criterion from GarlaVelAppFeaturesHelper.
     */
    public static DWHCompressCriterion provideCompressCriterion(AppModule appModule, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        // checkNotNullFromProvides throws NullPointerException when AppModule returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideCompressCriterion(appFeaturesHelper));
    }

}
