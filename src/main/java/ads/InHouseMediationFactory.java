package ads;

import co.milavia.bricks.ads.in_house_mediation.InHouseMediationLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inhouse.InHouseNativeCriterion;

/**
 * ApiModule variant of InHouseMediationLoader; InHouseMediationSecondFactory builds the other from
 * GalleryModule.
 */
public final class InHouseMediationFactory implements Factory<InHouseMediationLoader> {
    public static InHouseMediationLoader provideInHouseMediation(ApiModule module, InHouseNativeCriterion inHouseNativeCriterion) {
        return Preconditions.d(module.createInHouseMediation(inHouseNativeCriterion));
    }
}
