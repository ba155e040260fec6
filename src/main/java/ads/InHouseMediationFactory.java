/*
 * Builds an InHouseMediationLoader through ApiModule from the in-house native criterion, which
 * get() resolves eagerly each time. InHouseMediationSecondFactory builds the same loader type from
 * GalleryModule with deferred vertical inputs.
 */
package ads;

import co.milavia.bricks.ads.in_house_mediation.InHouseMediationLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inhouse.InHouseNativeCriterion;

public final class InHouseMediationFactory implements Factory<InHouseMediationLoader> {
    private final ApiModule module;
    private final javax.inject.Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider;

    public InHouseMediationFactory(ApiModule module, javax.inject.Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider) {
        this.module = module;
        this.inHouseNativeCriterionProvider = inHouseNativeCriterionProvider;
    }

    @Override
    public InHouseMediationLoader get() {
        // The criterion is obtained here, not wrapped, so its provider runs every time a loader is
        // requested.
        return provideInHouseMediation(module, inHouseNativeCriterionProvider.get());
    }

    public static InHouseMediationFactory create(ApiModule module, javax.inject.Provider<InHouseNativeCriterion> inHouseNativeCriterionProvider) {
        return new InHouseMediationFactory(module, inHouseNativeCriterionProvider);
    }

    public static InHouseMediationLoader provideInHouseMediation(ApiModule module, InHouseNativeCriterion inHouseNativeCriterion) {
        // A null loader raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createInHouseMediation(inHouseNativeCriterion));
    }
}
