/*
 * Builds the VerticalAdsController through PresentationModule.createVerticalAdsController. Each
 * get() reads the feed criterion first, then wraps the config and frequency providers without
 * calling them; the controller triggers each at most once through its wrapper, and only if it
 * calls get().
 */
package ads;

import adfrequency.AdFrequencyProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import verticalads.VerticalAdsController;
import verticaladsconfig.VerticalAdsConfig;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import dagger.Lazy;

/**
 * Only the vertical feed criterion is resolved; the ads config and frequency provider go to the
 * module as Lazy wrappers.
 */
public final class VerticalAdsControllerFactory implements Factory<VerticalAdsController> {
    private final PresentationModule module;
    private final javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    private final javax.inject.Provider<VerticalAdsConfig> verticalAdsConfigProvider;
    /**
     * A javax.inject.Provider whose get() yields an AdFrequencyProvider; it is wrapped rather than
     * called.
     */
    private final javax.inject.Provider<AdFrequencyProvider> adFrequencyProvider;

    public VerticalAdsControllerFactory(PresentationModule module, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<VerticalAdsConfig> verticalAdsConfigProvider, javax.inject.Provider<AdFrequencyProvider> adFrequencyProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.verticalAdsConfigProvider = verticalAdsConfigProvider;
        this.adFrequencyProvider = adFrequencyProvider;
    }

    @Override
    public VerticalAdsController get() {
        // If verticalFeedCriterionProvider throws, neither wrapper is created, and no controller
        // is built.
        return provideVerticalAdsController(module, verticalFeedCriterionProvider.get(), dagger.internal.DoubleCheck.lazy(verticalAdsConfigProvider), dagger.internal.DoubleCheck.lazy(adFrequencyProvider));
    }

    /**
     * Same four arguments as the constructor in the same order; distinct Provider types make a
     * swap a compile error.
     */
    public static VerticalAdsControllerFactory create(PresentationModule module, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<VerticalAdsConfig> verticalAdsConfigProvider, javax.inject.Provider<AdFrequencyProvider> adFrequencyProvider) {
        return new VerticalAdsControllerFactory(module, verticalFeedCriterionProvider, verticalAdsConfigProvider, adFrequencyProvider);
    }

    public static VerticalAdsController provideVerticalAdsController(PresentationModule module, VerticalFeedCriterion verticalFeedCriterion, Lazy<VerticalAdsConfig> verticalAdsConfigProvider, Lazy<AdFrequencyProvider> adFrequencyProvider) {
        // A null controller from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createVerticalAdsController(verticalFeedCriterion, verticalAdsConfigProvider, adFrequencyProvider));
    }
}
