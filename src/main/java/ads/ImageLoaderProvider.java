/*
 * Produces AdImageLoader: each get() resolves the ImageLoaderConfig and passes it to
 * ApiModule.provideImageLoader, returning the result after a null check.
 */
package ads;

import imageconfig.ImageLoaderConfig;
import imageloading.AdImageLoader;

public final class ImageLoaderProvider implements dagger.internal.Factory<AdImageLoader> {
    private final ApiModule module;
    private final javax.inject.Provider<ImageLoaderConfig> configProvider;

    public ImageLoaderProvider(ApiModule module, javax.inject.Provider<ImageLoaderConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public AdImageLoader get() {
        // The config is resolved eagerly on every call, before the module runs.
        return provideImageLoader(module, configProvider.get());
    }

    public static ImageLoaderProvider create(ApiModule module, javax.inject.Provider<ImageLoaderConfig> configProvider) {
        return new ImageLoaderProvider(module, configProvider);
    }


    public static AdImageLoader provideImageLoader(ApiModule module, ImageLoaderConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideImageLoader(config));
    }
}
