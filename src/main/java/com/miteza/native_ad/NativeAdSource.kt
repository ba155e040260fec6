/*
 * Keeps a cache of loaded native ads topped up to a limit by fetching a waterfall and having a
 * MiteZaNative load ads from it. start builds that loader, and attachSource clears old state and
 * calls updateCache. updateCache adjusts the limit and, when the cache has room and nothing is in
 * flight, fetches a waterfall. Each loaded ad goes into the cache and calls updateCache again, so
 * loading repeats until the limit is reached; an error posts a delayed retry that steps along a
 * device-provided delay sequence. nextAd and nextDoubleAd poll the cache and post a refill tick
 * unless a request or retry is pending.
 */
package com.miteza.native_ad

import android.content.Context
import android.os.Handler
import com.common.models.AdData
import com.miteza.native_ad.waterfall.NativeWaterfallListener
import com.miteza.native_ad.waterfall.NativeWaterfallLoader
import java.lang.ref.WeakReference
import prebid.PixalatePrebidController
import crash.CrashReporter
import device.DeviceUtils
import adwaterfall.Waterfall
import coroutines.CoroutineDispatchers
import assertions.Assertions
import logging.Logger
import ads.AdErrorInfo
import nativeads.NativeAdSourceType
import javax.inject.Provider

class NativeAdSource(
    private val replenishCacheHandler: Handler = Handler(),
    private val adRendererRegistry: AdRendererRegistry,
    private val nativeWaterfallLoader: NativeWaterfallLoader,
    private val logTag: String = "AdsTagMiteZa",
    var cacheAdUnit: String? = null,
    private val smartCacheParams: SmartCacheParams,
    private val pixalatePrebidController: Provider<PixalatePrebidController>,
    private val coroutinesDispatchersProvider: CoroutineDispatchers,
    useCpmSort: Boolean) {

    /**
     * Capacity and time-to-live come from the smart cache params, and useCpmSort is passed to the
     * cache as given.
     */
    private val adsCache = NativeAdsCache(smartCacheParams.getCacheSize(), useCpmSort, smartCacheParams.getAdTtl())

    /**
     * Set while the loader has an ads request out; cleared on a loaded ad, an error or clear.
     */
    private var isRequesting: Boolean = false
    /**
     * Set while a waterfall fetch is pending, so loadWaterfall won't start a second one.
     */
    private var isLoading: Boolean = false
    /**
     * Set when an error posts a delayed retry, so polling doesn't post an extra immediate tick
     * meanwhile.
     */
    private var isRetryScheduled: Boolean = false
    private var retryIndex = 0
    private var adSourceType: NativeAdSourceType? = null
    private var miteZaNative: MiteZaNative? = null
    private var contextRef: WeakReference<Context>? = null
    /**
     * Stays at one unless smart cache is enabled, in which case adjustCacheSize replaces it.
     */
    var cacheLimit = 1

    init {
        resetRetryIndex()
    }

    private fun updateCache() {
        // The limit is recomputed first, so canRequestAds compares the cache size against the
        // current value.
        adjustCacheSize()
        if (canRequestAds()) {
            loadWaterfall()
        }
    }

    private fun resetRetryIndex() {
        retryIndex = 0
    }

    // Moves to the next retry delay, staying on the last one once reached.
    private fun advanceRetryIndex() {
        // With three delays, maxValue is 2, so the index goes 0, 1, 2 and then stays at 2.
        val maxValue = DeviceUtils.getRetryDelays().size - 1
        if (retryIndex < maxValue) {
            retryIndex++
        }
    }

    private fun adjustCacheSize() {
        if (smartCacheParams.isSmartCacheEnabled()) {
            SmartCacheTimer.start()
            val isTimerElapsed = SmartCacheTimer.isElapsed(smartCacheParams.getTimerInterval())
            // Once the timer has run past the configured interval the elapsed limit applies;
            // before that the default limit applies.
            cacheLimit = if (isTimerElapsed) {
                smartCacheParams.getElapsedCacheLimit()
            } else {
                smartCacheParams.getDefaultCacheLimit()
            }
            Logger.log("adjustCacheSize, isTimerElapsed: $isTimerElapsed, current cache limit: $cacheLimit")
        }
    }

    private fun canRequestAds(): Boolean {
        // With cacheLimit 1 and one cached ad, 1 < 1 is false, so no request is made.
        val canMakeRequests = adsCache.size() < cacheLimit
        if (!canMakeRequests) {
            try {
                CrashReporter.logger.tag(logTag).log("Кеш полный, внутри %s", adsCache.describe())
            } catch (e: Exception) {
                Assertions.fail("find null base event native")
            }
        }
        // All three must hold: no request in flight, a loader attached, and room in the cache.
        return !isRequesting && miteZaNative != null && canMakeRequests
    }

    private fun currentRetryDelay(): Long {
        val sequence = DeviceUtils.getRetryDelays()
        // Clamps the index to the last entry, so a sequence shorter than the stored index can't
        // cause an out-of-range read.
        if (retryIndex >= sequence.size) {
            retryIndex = sequence.size - 1
        }
        return sequence[retryIndex]
    }

    private fun attachSource(miteZaNative: MiteZaNative, adSourceType: NativeAdSourceType?) {
        // Clearing first destroys any previous loader and empties the cache before the new source
        // is used.
        clear()
        this.miteZaNative = miteZaNative
        this.adSourceType = adSourceType
        updateCache()
    }

    private val waterfallListener = object : NativeWaterfallListener {
        override fun onWaterfall(waterfall: Waterfall) {
            // isLoading is cleared before the empty check, so after an empty waterfall the next
            // updateCache can fetch again.
            isLoading = false
            if (waterfall.isEmpty()) {
                CrashReporter.logger.tag(logTag).log("waterfall.isEmpty(), do not load ads")
                return
            }
            requestAds(waterfall)
        }
    }

    private fun loadWaterfall() {
        if (isLoading) return
        isLoading = true
        nativeWaterfallLoader.load(waterfallListener)
    }

    private fun requestAds(waterfall: Waterfall) {
        // The cache may have changed while the waterfall loaded, so the guard is checked again.
        if (!canRequestAds()) {
            Assertions.fail("can't make requests")
            return
        }
        isRequesting = true
        // canRequestAds() has already confirmed miteZaNative is non-null.
        miteZaNative!!.loadAds(waterfall)
    }

    /**
     * Used both for immediate refills and for delayed retries; each tick clears the retry flag and
     * re-runs updateCache.
     */
    private var replenishRunnable = Runnable {
        onReplenishTick()
    }

    private fun onReplenishTick() {
        isRetryScheduled = false
        updateCache()
    }

    private val networkListener = object : MiteZaNative.MiteZaNativeNetworkListener {
        override fun onAdLoaded(nativeAd: NativeAd) {
            storeLoadedAd(nativeAd)
        }

        override fun onAdError(errorInfo: AdErrorInfo) {
            isRequesting = false
            errorInfo.setAdSourceType(adSourceType)
            errorInfo.setAdUnit(cacheAdUnit)
            NativeAdEventsObserver.getInstance().onAdFailed(errorInfo)
            isRetryScheduled = true
            CrashReporter.logger.tag(logTag).log("Не удалось загрузить рекламу, повтор через ${currentRetryDelay()}, error $errorInfo, сорс $adSourceType")
            // The delay is read before advanceRetryIndex, so with delays a, b, successive errors
            // wait a, then b, then b.
            replenishCacheHandler.postDelayed(replenishRunnable, currentRetryDelay())
            advanceRetryIndex()
        }

        override fun onAdErrorWithData(errorInfo: AdErrorInfo, adData: AdData) {
            // This path asks the loader for its next candidate instead of scheduling a retry, and
            // leaves isRequesting set.
            miteZaNative?.loadNext()
        }
    }

    private fun storeLoadedAd(nativeAd: NativeAd) {
        // Ads arriving after clear has dropped the loader are ignored.
        if (miteZaNative == null) return
        NativeAdEventsObserver.getInstance().onAdLoaded(nativeAd.getBaseNativeAd()?.eventNative)

        isRequesting = false

        // A success resets the backoff, so the next failure waits the first delay again.
        resetRetryIndex()
        adsCache.add(AdTimestampWrapper(nativeAd))
        // Any exception from logging is swallowed, so it can't stop the following updateCache.
        runCatching {
            CrashReporter.logger.tag(logTag)
                .log(
                    "Загрузили рекламу ${nativeAd.adClassName()} и положили в кеш, размер: ${adsCache.size()}"
                )
        }

        // Starts the next load, so ads keep loading one after another until the cache reaches its
        // limit.
        updateCache()
    }

    fun clear() {
        miteZaNative?.let {
            it.destroy()
            miteZaNative = null
        }
        adsCache.clear()
        // Posted runnables carry message code 0 on this handler, so pending refill ticks and
        // retries are dropped.
        replenishCacheHandler.removeMessages(0)
        isRequesting = false
        isRetryScheduled = false
        resetRetryIndex()
        // The waterfall fetch is cancelled and isLoading reset, so a later updateCache can start a
        // new fetch.
        nativeWaterfallLoader.cancel()
        isLoading = false
    }

    fun nextAd(isVideoAdsEnabled: Boolean, isFacebookEnabled: Boolean): NativeAd? {
        // A tick is posted only when no request is in flight and no retry is waiting, so polling
        // doesn't cut a pending retry short.
        if (!isRequesting) {
            if (!isRetryScheduled) {
                replenishCacheHandler.post(replenishRunnable)
            }
        }
        return adsCache.poll(isVideoAdsEnabled, isFacebookEnabled)
    }

    fun nextDoubleAd(): DoubleNativeAd? {
        if (!isRequesting) {
            if (!isRetryScheduled) {
                replenishCacheHandler.post(replenishRunnable)
            }
        }
        return adsCache.pollDouble(true)
    }

    fun start(context: Context, adSourceType: NativeAdSourceType?) {
        // Each call builds a new loader wired to networkListener, and attachSource destroys the
        // previous one.
        val newAdSource = MiteZaNative(context, adRendererRegistry, networkListener, cacheAdUnit, pixalatePrebidController, coroutinesDispatchersProvider)
        contextRef = WeakReference<Context>(context)
        attachSource(newAdSource, adSourceType)
    }
}
