/*
 * Produces the NativeBidStorage binding through ApiModule by handing it a NativeBidStorage
 * obtained from a provider of that same type, so the module decides what to return for the
 * incoming instance. The input is resolved anew on each get().
 */
package ads;

import app.ads.bidding.NativeBidStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiNativeBidStorageFactory implements Factory<NativeBidStorage> {
    private final ApiModule module;
    private final javax.inject.Provider<NativeBidStorage> bidStorageProvider;

    public ApiNativeBidStorageFactory(ApiModule module, javax.inject.Provider<NativeBidStorage> bidStorageProvider) {
        this.module = module;
        this.bidStorageProvider = bidStorageProvider;
    }

    @Override
    public NativeBidStorage get() {
        return provideNativeBidStorage(module, bidStorageProvider.get());
    }

    public static ApiNativeBidStorageFactory create(ApiModule module, javax.inject.Provider<NativeBidStorage> bidStorageProvider) {
        return new ApiNativeBidStorageFactory(module, bidStorageProvider);
    }

    /**
     * Rejects a null from createNativeBidStorage with NullPointerException.
     */
    public static NativeBidStorage provideNativeBidStorage(ApiModule module, NativeBidStorage bidStorage) {
        return Preconditions.checkNotNullFromProvides(module.createNativeBidStorage(bidStorage));
    }
}
