/*
 * Builds the gallery's WaterfallProvider through GalleryModule.createWaterfall from the vertical
 * feed criterion, resolved on each get(), and two deferred in-house native criterion key
 * providers. WaterfallProviderFactory produces the same WaterfallProvider type from ApiModule with
 * a single AbVariantKeyProvider, so this class is the gallery-module route to that type.
 */
package ads;

import ads.bidding.InHouseNativeCriterionKeyProvider;
import ads.bidding.InHouseNativeCriterionKeyProviderAlt;
import bidding.WaterfallProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import dagger.Lazy;

public final class GalleryWaterfallProviderFactory implements Factory<WaterfallProvider> {
    private final GalleryModule module;
    private final javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    /**
     * The Alt provider field is declared before the plain one, matching the constructor and module
     * argument order; both have distinct types, so the compiler checks that order.
     */
    private final javax.inject.Provider<InHouseNativeCriterionKeyProviderAlt> inHouseNativeCriterionKeyProviderAltProvider;
    private final javax.inject.Provider<InHouseNativeCriterionKeyProvider> inHouseNativeCriterionKeyProviderProvider;

    /**
     * Stores the three providers; none is called until get().
     */
    public GalleryWaterfallProviderFactory(GalleryModule module, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<InHouseNativeCriterionKeyProviderAlt> inHouseNativeCriterionKeyProviderAltProvider, javax.inject.Provider<InHouseNativeCriterionKeyProvider> inHouseNativeCriterionKeyProviderProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.inHouseNativeCriterionKeyProviderAltProvider = inHouseNativeCriterionKeyProviderAltProvider;
        this.inHouseNativeCriterionKeyProviderProvider = inHouseNativeCriterionKeyProviderProvider;
    }

    @Override
    public WaterfallProvider get() {
        // verticalFeedCriterionProvider.get() runs first; the two wrappers that follow call
        // nothing until the waterfall provider reads them, and each memoizes its first value.
        return provideGalleryWaterfallProvider(module, verticalFeedCriterionProvider.get(), dagger.internal.DoubleCheck.lazy(inHouseNativeCriterionKeyProviderAltProvider), dagger.internal.DoubleCheck.lazy(inHouseNativeCriterionKeyProviderProvider));
    }

    public static GalleryWaterfallProviderFactory create(GalleryModule module, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<InHouseNativeCriterionKeyProviderAlt> inHouseNativeCriterionKeyProviderAltProvider, javax.inject.Provider<InHouseNativeCriterionKeyProvider> inHouseNativeCriterionKeyProviderProvider) {
        return new GalleryWaterfallProviderFactory(module, verticalFeedCriterionProvider, inHouseNativeCriterionKeyProviderAltProvider, inHouseNativeCriterionKeyProviderProvider);
    }

    /**
     * The Alt key provider wrapper goes before the plain one; both stay Lazy wrappers and are not
     * obtained here.
     */
    public static WaterfallProvider provideGalleryWaterfallProvider(GalleryModule module, VerticalFeedCriterion verticalFeedCriterion, Lazy<InHouseNativeCriterionKeyProviderAlt> inHouseNativeCriterionKeyProviderAltProvider, Lazy<InHouseNativeCriterionKeyProvider> inHouseNativeCriterionKeyProviderProvider) {
        // The module method is named createWaterfall; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createWaterfall(verticalFeedCriterion, inHouseNativeCriterionKeyProviderAltProvider, inHouseNativeCriterionKeyProviderProvider));
    }
}
