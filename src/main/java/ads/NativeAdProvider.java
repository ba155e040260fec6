package ads;

import co.milavia.bricks.ads.NativeAdManager;
import adtracking.NativeAdTracker;
import adunits.AdUnitConfig;
import co.milavia.bricks.ads.native_ad.NativeAdLoader;
import com.miteza.native_ad.NativeAdMiteZaRepository;
import coredata.CoreDataManager;
import sourcetype.SourceType;
import threads.ThreadScheduler;

public final class NativeAdProvider implements yz.c_2<NativeAdManager> {

    /**
     * Core data, loader, MiteZa repository and thread scheduler are passed as xz.a_2 without
     * get(). Ad unit config, source type and tracker are resolved. Argument order matches
     * provideNativeAd.
     */
    public static NativeAdManager provideNativeAd(
            ApiModule module,
            xz.a_2<CoreDataManager> coreData,
            xz.a_2<NativeAdLoader> nativeAdLoader,
            AdUnitConfig adUnitConfig,
            xz.a_2<NativeAdMiteZaRepository> miteZaRepositoryProvider,
            SourceType sourceType,
            NativeAdTracker nativeAdTracker,
            xz.a_2<ThreadScheduler> threadScheduler
    ) {
        return yz.e_2.d(module.provideNativeAd(coreData, nativeAdLoader, adUnitConfig, miteZaRepositoryProvider, sourceType, nativeAdTracker, threadScheduler));
    }
}
