/*
 * Builds NativeBidStorage through DataModule.createNativeBidStorage from a BidCache and a
 * BidSerializer, both resolved on each get(). ApiNativeBidStorageFactory also produces
 * NativeBidStorage, from ApiModule and an existing storage instance, so the type has two module
 * routes.
 */
package ads;

import bidstorage.BidCache;
import bidstorage.BidSerializer;
import app.ads.bidding.NativeBidStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativeBidStorageFactory implements Factory<NativeBidStorage> {
    private final DataModule module;
    private final javax.inject.Provider<BidCache> bidCacheProvider;
    private final javax.inject.Provider<BidSerializer> bidSerializerProvider;

    public NativeBidStorageFactory(DataModule module, javax.inject.Provider<BidCache> bidCacheProvider, javax.inject.Provider<BidSerializer> bidSerializerProvider) {
        this.module = module;
        this.bidCacheProvider = bidCacheProvider;
        this.bidSerializerProvider = bidSerializerProvider;
    }

    @Override
    public NativeBidStorage get() {
        // The cache provider runs before the serializer provider; if it throws, the serializer is
        // never requested.
        return provideNativeBidStorage(module, bidCacheProvider.get(), bidSerializerProvider.get());
    }

    public static NativeBidStorageFactory create(DataModule module, javax.inject.Provider<BidCache> bidCacheProvider, javax.inject.Provider<BidSerializer> bidSerializerProvider) {
        return new NativeBidStorageFactory(module, bidCacheProvider, bidSerializerProvider);
    }

    public static NativeBidStorage provideNativeBidStorage(DataModule module, BidCache bidCache, BidSerializer bidSerializer) {
        // A null from the module becomes NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createNativeBidStorage(bidCache, bidSerializer));
    }
}
