package ads;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.rest.logging.DWHCompressCriterion;

public final class CompressCriterionProvider implements yz.c_2<DWHCompressCriterion> {

    /**
     * AppModule builds the compress criterion from GarlaVelAppFeaturesHelper.
     */
    public static DWHCompressCriterion provideCompressCriterion(AppModule appModule, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return yz.e_2.d(appModule.provideCompressCriterion(appFeaturesHelper));
    }

}
