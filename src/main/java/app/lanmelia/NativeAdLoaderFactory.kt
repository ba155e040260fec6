package app.lanmelia

import nativeads.NativeAdSourceType
import initialization.AdInitializer
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.ads.miteza.banner.MaxWaterfallAnalyticsV2
import co.`milavia`.bricks.ads.native_ad.NativeAdManagerFactory
import com.miteza.native_ad.NativeAdMiteZaRepository
import com.miteza.native_ad.SmartCacheParams
import ads.fraud.EmptyNativeAdProvider
import ads.fraud.NativeAdProvider
import javax.inject.Provider
import facebookads.FacebookNativeAdTypeManager
import nativeparams.NativeAdParamsProvider
import waterfall.MaxNativeWaterfallAnalytics

/**
 * Factory that creates the native ad manager.
 */
public open class NativeAdLoaderFactory(
    private val adInitializer: Provider<AdInitializer>,
    private val nativeAdManagerFactory: Provider<NativeAdManagerFactory>,
    private val nativeAdParamsProvider: NativeAdParamsProvider,
    private val nativeAdMiteZaRepository: Provider<NativeAdMiteZaRepository>,
    private val nativeAdSourceType: NativeAdSourceType,
    private val maxNativeWaterfallAnalytics: MaxNativeWaterfallAnalytics,
    private val facebookNativeAdTypeManager: Provider<FacebookNativeAdTypeManager>,
    private val smartCacheParams: SmartCacheParams,
) {

    /**
     * Creates a native ad manager for a specific fragment.
     *
     * If native ads should not be shown in this fragment, an empty provider is returned.
     *
     * @param fragment The fragment for which to create the manager (for checking shouldShowAds)
     * @return the native ad provider
     */
    public open fun createNativeAdManager(fragment: Fragment): NativeAdProvider {
        // Decided per fragment, on every call.
        val shouldShowAds = nativeAdParamsProvider.shouldShowNativeAds(fragment)
        // Registered globally before the branch, so the analytics are set even when the empty
        // provider is returned.
        MaxWaterfallAnalyticsV2.setNativeAnalytics(maxNativeWaterfallAnalytics)
        return if (shouldShowAds) {
            // The providers are resolved only on this branch. With ads off, none of their
            // instances are requested. The cache size comes from smartCacheParams at call time.
            nativeAdManagerFactory.get()
                .createAdManager(
                    nativeAdMiteZaRepository.get(),
                    adInitializer.get(),
                    nativeAdSourceType,
                    smartCacheParams.cacheSize(),
                )
        } else {
            EmptyNativeAdProvider()
        }
    }
}
