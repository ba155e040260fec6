package ads;

import ads.bidding.AbVariantKeyProvider;
import bidding.WaterfallProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * ApiModule WaterfallProvider built from an AbVariantKeyProvider; GalleryWaterfallProviderFactory
 * builds the gallery one.
 */
public final class WaterfallProviderFactory implements Factory<WaterfallProvider> {
    public static WaterfallProvider provideWaterfallProvider(ApiModule module, AbVariantKeyProvider bidder) {
        return Preconditions.d(module.createWaterfallProvider(bidder));
    }
}
