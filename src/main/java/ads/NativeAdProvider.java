/*
 * Builds NativeAdManager through ApiModule.provideNativeAd. The heavier collaborators reach the
 * module as DoubleCheck Lazies while the lighter inputs are looked up at once. A manager can
 * therefore be created without loading core data, the ad loader, the repository or the scheduler.
 * Every get() builds new Lazy wrappers, repeats the eager lookups, then null-checks the module's
 * result.
 */
package ads;

import co.milavia.bricks.ads.NativeAdManager;
import adtracking.NativeAdTracker;
import adunits.AdUnitConfig;
import co.milavia.bricks.ads.native_ad.NativeAdLoader;
import com.miteza.native_ad.NativeAdMiteZaRepository;
import coredata.CoreDataManager;
import sourcetype.SourceType;
import threads.ThreadScheduler;

public final class NativeAdProvider implements dagger.internal.Factory<NativeAdManager> {
    private final ApiModule module;
    /**
     * Never called in get(). The manager opens the Lazy when it first needs core data, and the
     * result is reused for that manager only.
     */
    private final javax.inject.Provider<CoreDataManager> coreDataProvider;
    private final javax.inject.Provider<NativeAdLoader> nativeAdLoaderProvider;
    private final javax.inject.Provider<AdUnitConfig> adUnitConfigProvider;
    private final javax.inject.Provider<NativeAdMiteZaRepository> miteZaRepositoryProvider;
    private final javax.inject.Provider<SourceType> sourceTypeProvider;
    private final javax.inject.Provider<NativeAdTracker> nativeAdTrackerProvider;
    private final javax.inject.Provider<ThreadScheduler> threadSchedulerProvider;

    /**
     * Stores the Providers only. Nothing is resolved until get().
     */
    public NativeAdProvider(ApiModule module, javax.inject.Provider<CoreDataManager> coreDataProvider, javax.inject.Provider<NativeAdLoader> nativeAdLoaderProvider, javax.inject.Provider<AdUnitConfig> adUnitConfigProvider, javax.inject.Provider<NativeAdMiteZaRepository> miteZaRepositoryProvider, javax.inject.Provider<SourceType> sourceTypeProvider, javax.inject.Provider<NativeAdTracker> nativeAdTrackerProvider, javax.inject.Provider<ThreadScheduler> threadSchedulerProvider) {
        this.module = module;
        this.coreDataProvider = coreDataProvider;
        this.nativeAdLoaderProvider = nativeAdLoaderProvider;
        this.adUnitConfigProvider = adUnitConfigProvider;
        this.miteZaRepositoryProvider = miteZaRepositoryProvider;
        this.sourceTypeProvider = sourceTypeProvider;
        this.nativeAdTrackerProvider = nativeAdTrackerProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
    }

    @Override
    public NativeAdManager get() {
        // The only Provider.get() calls here are adUnitConfig, then sourceType, then
        // nativeAdTracker. A failure in any of them stops creation, while the four Lazy wrappers
        // cannot fail at this point.
        return provideNativeAd(module, dagger.internal.DoubleCheck.lazy(coreDataProvider), dagger.internal.DoubleCheck.lazy(nativeAdLoaderProvider), adUnitConfigProvider.get(), dagger.internal.DoubleCheck.lazy(miteZaRepositoryProvider), sourceTypeProvider.get(), nativeAdTrackerProvider.get(), dagger.internal.DoubleCheck.lazy(threadSchedulerProvider));
    }

    /**
     * Static wiring entry in the constructor's argument order.
     */
    public static NativeAdProvider create(ApiModule module, javax.inject.Provider<CoreDataManager> coreDataProvider, javax.inject.Provider<NativeAdLoader> nativeAdLoaderProvider, javax.inject.Provider<AdUnitConfig> adUnitConfigProvider, javax.inject.Provider<NativeAdMiteZaRepository> miteZaRepositoryProvider, javax.inject.Provider<SourceType> sourceTypeProvider, javax.inject.Provider<NativeAdTracker> nativeAdTrackerProvider, javax.inject.Provider<ThreadScheduler> threadSchedulerProvider) {
        return new NativeAdProvider(module, coreDataProvider, nativeAdLoaderProvider, adUnitConfigProvider, miteZaRepositoryProvider, sourceTypeProvider, nativeAdTrackerProvider, threadSchedulerProvider);
    }


    /**
     * Core data, loader, MiteZa repository and thread scheduler are passed as dagger.Lazy without
     * get(). Ad unit config, source type and tracker are resolved. Argument order matches
     * provideNativeAd.
     */
    public static NativeAdManager provideNativeAd(
            ApiModule module,
            dagger.Lazy<CoreDataManager> coreData,
            dagger.Lazy<NativeAdLoader> nativeAdLoader,
            AdUnitConfig adUnitConfig,
            dagger.Lazy<NativeAdMiteZaRepository> miteZaRepositoryProvider,
            SourceType sourceType,
            NativeAdTracker nativeAdTracker,
            dagger.Lazy<ThreadScheduler> threadScheduler
    ) {
        // A null manager from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNativeAd(coreData, nativeAdLoader, adUnitConfig, miteZaRepositoryProvider, sourceType, nativeAdTracker, threadScheduler));
    }
}
