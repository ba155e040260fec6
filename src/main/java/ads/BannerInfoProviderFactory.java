package ads;

import banners.BannerInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built by PresentationModule alone, with no other inputs.
 */
public final class BannerInfoProviderFactory implements Factory<BannerInfoProvider> {
    public static BannerInfoProvider provideBannerInfoProvider(PresentationModule module) {
        return Preconditions.d(module.createBannerInfoProvider());
    }
}
