package ads;

import ads.bidding.InHouseNativeCriterionKeyProvider;
import ads.bidding.InHouseNativeCriterionKeyProviderAlt;
import bidding.WaterfallProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import xz.a_2;

/**
 * GalleryModule WaterfallProvider, built from the vertical feed criterion and two key providers.
 */
public final class GalleryWaterfallProviderFactory implements Factory<WaterfallProvider> {
    /**
     * The Alt key provider wrapper goes before the plain one; both stay a_2 wrappers and are not
     * obtained here.
     */
    public static WaterfallProvider provideGalleryWaterfallProvider(GalleryModule module, VerticalFeedCriterion verticalFeedCriterion, a_2<InHouseNativeCriterionKeyProviderAlt> inHouseNativeCriterionKeyProviderAltProvider, a_2<InHouseNativeCriterionKeyProvider> inHouseNativeCriterionKeyProviderProvider) {
        return Preconditions.d(module.createWaterfall(verticalFeedCriterion, inHouseNativeCriterionKeyProviderAltProvider, inHouseNativeCriterionKeyProviderProvider));
    }
}
