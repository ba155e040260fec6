/*
 * Builds a second InHouseMediationLoader, through GalleryModule.createInHouseMediation, from the
 * vertical feed criterion and vertical ad config, resolved per get(), plus three inputs behind
 * Lazy wrappers. ApiModule also has a createInHouseMediation, taking only one criterion, so the
 * two loader factories share a module method name but not an argument list. Nothing is cached by
 * this class.
 */
package ads;

import adconfig.VerticalAdConfig;
import co.milavia.bricks.ads.in_house_mediation.InHouseMediationLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inhouse.InHouseNativeFeedCriterion;
import inhouse.VerticalInHouseNativeCriterion;
import mediationexperiment.VerticalInHouseMediationExperiment;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import dagger.Lazy;

public final class InHouseMediationSecondFactory implements Factory<InHouseMediationLoader> {
    private final GalleryModule module;
    /**
     * Resolved first in get(), before any wrapper is built.
     */
    private final javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    private final javax.inject.Provider<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider;
    private final javax.inject.Provider<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider;
    /**
     * Resolved eagerly between the second and third wrappers; its position in the argument list is
     * fixed by the module signature.
     */
    private final javax.inject.Provider<VerticalAdConfig> verticalAdConfigProvider;
    private final javax.inject.Provider<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider;

    /**
     * Stores the providers only; no criterion or config is obtained while the factory is
     * constructed.
     */
    public InHouseMediationSecondFactory(GalleryModule module, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider, javax.inject.Provider<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider, javax.inject.Provider<VerticalAdConfig> verticalAdConfigProvider, javax.inject.Provider<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.verticalInHouseNativeCriterionProvider = verticalInHouseNativeCriterionProvider;
        this.verticalInHouseMediationExperimentProvider = verticalInHouseMediationExperimentProvider;
        this.verticalAdConfigProvider = verticalAdConfigProvider;
        this.inHouseNativeFeedCriterionProvider = inHouseNativeFeedCriterionProvider;
    }

    @Override
    public InHouseMediationLoader get() {
        // Left to right: verticalFeedCriterionProvider.get(), two wrappers,
        // verticalAdConfigProvider.get(), then the last wrapper. Only two providers run on this
        // line; if verticalAdConfigProvider throws, the two wrappers already built are dropped,
        // and no loader results.
        return provideInHouseMediationSecond(module, verticalFeedCriterionProvider.get(), dagger.internal.DoubleCheck.lazy(verticalInHouseNativeCriterionProvider), dagger.internal.DoubleCheck.lazy(verticalInHouseMediationExperimentProvider), verticalAdConfigProvider.get(), dagger.internal.DoubleCheck.lazy(inHouseNativeFeedCriterionProvider));
    }

    /**
     * Same six arguments as the constructor in the same order; the Provider types are all
     * distinct, so misordering does not compile.
     */
    public static InHouseMediationSecondFactory create(GalleryModule module, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider, javax.inject.Provider<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider, javax.inject.Provider<VerticalAdConfig> verticalAdConfigProvider, javax.inject.Provider<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider) {
        return new InHouseMediationSecondFactory(module, verticalFeedCriterionProvider, verticalInHouseNativeCriterionProvider, verticalInHouseMediationExperimentProvider, verticalAdConfigProvider, inHouseNativeFeedCriterionProvider);
    }

    /**
     * verticalFeedCriterion and verticalAdConfig are resolved; the two native criteria and the
     * mediation experiment go as Lazy wrappers in declared order.
     */
    public static InHouseMediationLoader provideInHouseMediationSecond(GalleryModule module, VerticalFeedCriterion verticalFeedCriterion, Lazy<VerticalInHouseNativeCriterion> verticalInHouseNativeCriterionProvider, Lazy<VerticalInHouseMediationExperiment> verticalInHouseMediationExperimentProvider, VerticalAdConfig verticalAdConfig, Lazy<InHouseNativeFeedCriterion> inHouseNativeFeedCriterionProvider) {
        // A null loader from the module is turned into NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createInHouseMediation(verticalFeedCriterion, verticalInHouseNativeCriterionProvider, verticalInHouseMediationExperimentProvider, verticalAdConfig, inHouseNativeFeedCriterionProvider));
    }
}
