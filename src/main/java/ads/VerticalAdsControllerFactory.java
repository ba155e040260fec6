package ads;

import adfrequency.AdFrequencyProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import verticalads.VerticalAdsController;
import verticaladsconfig.VerticalAdsConfig;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import xz.a_2;

/**
 * Only the vertical feed criterion is resolved; the ads config and frequency provider go to the
 * module as a_2 wrappers.
 */
public final class VerticalAdsControllerFactory implements Factory<VerticalAdsController> {
    public static VerticalAdsController provideVerticalAdsController(PresentationModule module, VerticalFeedCriterion verticalFeedCriterion, a_2<VerticalAdsConfig> verticalAdsConfigProvider, a_2<AdFrequencyProvider> adFrequencyProvider) {
        return Preconditions.d(module.createVerticalAdsController(verticalFeedCriterion, verticalAdsConfigProvider, adFrequencyProvider));
    }
}
