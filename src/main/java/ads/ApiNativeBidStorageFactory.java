package ads;

import app.ads.bidding.NativeBidStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes one NativeBidStorage and returns another built from it by ApiModule.
 */
public final class ApiNativeBidStorageFactory implements Factory<NativeBidStorage> {
    public static NativeBidStorage provideNativeBidStorage(ApiModule module, NativeBidStorage bidStorage) {
        return Preconditions.d(module.createNativeBidStorage(bidStorage));
    }
}
