/*
 * Builds the WaterfallProvider through ApiModule.createWaterfallProvider from an
 * AbVariantKeyProvider resolved on each get(); GalleryWaterfallProviderFactory reaches the same
 * type through GalleryModule with deferred key providers.
 */
package ads;

import ads.bidding.AbVariantKeyProvider;
import bidding.WaterfallProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaterfallProviderFactory implements Factory<WaterfallProvider> {
    private final ApiModule module;
    /**
     * Named bidderProvider; it yields the AbVariantKeyProvider passed to the module as its only
     * argument.
     */
    private final javax.inject.Provider<AbVariantKeyProvider> bidderProvider;

    public WaterfallProviderFactory(ApiModule module, javax.inject.Provider<AbVariantKeyProvider> bidderProvider) {
        this.module = module;
        this.bidderProvider = bidderProvider;
    }

    @Override
    public WaterfallProvider get() {
        return provideWaterfallProvider(module, bidderProvider.get());
    }

    public static WaterfallProviderFactory create(ApiModule module, javax.inject.Provider<AbVariantKeyProvider> bidderProvider) {
        return new WaterfallProviderFactory(module, bidderProvider);
    }

    public static WaterfallProvider provideWaterfallProvider(ApiModule module, AbVariantKeyProvider bidder) {
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createWaterfallProvider(bidder));
    }
}
