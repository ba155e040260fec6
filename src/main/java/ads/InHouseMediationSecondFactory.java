package ads;

import adconfig.VerticalAdConfig;
import co.milavia.bricks.ads.in_house_mediation.InHouseMediationLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inhouse.InHouseNativeFeedCriterion;
import inhouse.VerticalInHouseNativeCriterion;
import mediationexperiment.VerticalInHouseMediationExperiment;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import xz.a_2;

/**
 * GalleryModule counterpart of InHouseMediationFactory, built from vertical-feed inputs.
 */
public final class InHouseMediationSecondFactory implements Factory<InHouseMediationLoader> {
    /**
     * verticalFeedCriterion and verticalAdConfig are resolved; the two native criteria and the
     * mediation experiment go as a_2 wrappers in declared order.
     */
    public static InHouseMediationLoader provideInHouseMediationSecond(GalleryModule module, VerticalFeedCriterion verticalFeedCriterion, a_2<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider, a_2<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider, VerticalAdConfig verticalAdConfig, a_2<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider) {
        return Preconditions.d(module.createInHouseMediation(verticalFeedCriterion, verticalInHouseNativeCriterionProvider, verticalInHouseMediationExperimentProvider, verticalAdConfig, inHouseNativeFeedCriterionProvider));
    }
}
