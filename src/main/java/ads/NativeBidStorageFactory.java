package ads;

import bidstorage.BidCache;
import bidstorage.BidSerializer;
import app.ads.bidding.NativeBidStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * DataModule builds NativeBidStorage from cache and serializer; ApiNativeBidStorageFactory then
 * takes one as input.
 */
public final class NativeBidStorageFactory implements Factory<NativeBidStorage> {
    public static NativeBidStorage provideNativeBidStorage(DataModule module, BidCache bidCache, BidSerializer bidSerializer) {
        return Preconditions.d(module.createNativeBidStorage(bidCache, bidSerializer));
    }
}
