package ads;

import app.experiments.AppFeaturesHelper;
import mobi.garlavel.rest.logging.DWHCompressCriterion;

public final class CompressCriterionProvider implements yz.c_2<DWHCompressCriterion> {

    /**
     * AppModule builds the compress criterion from AppFeaturesHelper.
     */
    public static DWHCompressCriterion provideCompressCriterion(AppModule appModule, AppFeaturesHelper appFeaturesHelper) {
        return yz.e_2.d(appModule.provideCompressCriterion(appFeaturesHelper));
    }

}
