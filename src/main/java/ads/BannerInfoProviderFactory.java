/*
 * Returns PresentationModule's BannerInfoProvider on each get(), calling the module every time and
 * holding no other state.
 */
package ads;

import banners.BannerInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerInfoProviderFactory implements Factory<BannerInfoProvider> {
    private final PresentationModule module;

    public BannerInfoProviderFactory(PresentationModule module) {
        this.module = module;
    }

    @Override
    public BannerInfoProvider get() {
        return provideBannerInfoProvider(module);
    }

    public static BannerInfoProviderFactory create(PresentationModule module) {
        return new BannerInfoProviderFactory(module);
    }

    /**
     * The static form needs only the module; a null from createBannerInfoProvider raises
     * NullPointerException.
     */
    public static BannerInfoProvider provideBannerInfoProvider(PresentationModule module) {
        return Preconditions.checkNotNullFromProvides(module.createBannerInfoProvider());
    }
}
