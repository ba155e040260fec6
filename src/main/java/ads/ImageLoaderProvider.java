package ads;

import imageconfig.ImageLoaderConfig;
import imageloading.AdImageLoader;

public final class ImageLoaderProvider implements yz.c_2<AdImageLoader> {

    /**
     * ApiModule builds the ad image loader from ImageLoaderConfig.
     */
    public static AdImageLoader provideImageLoader(ApiModule module, ImageLoaderConfig config) {
        return yz.e_2.d(module.provideImageLoader(config));
    }
}
