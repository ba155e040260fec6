/*
 * Listens to native ad lifecycle callbacks and turns them into analytics events that carry load
 * durations. Two timers are kept. singleLoadStartMillis spans a whole ad request, from
 * onNativeAdRequested until onNativeAdLoaded or onNativeAdFailed. networkLoadStartMillisMap times
 * each network request from onNativeAdNetworkRequested until it loads, fails or times out. Each
 * start time is consumed once, and a result with no matching start triggers a soft assert and
 * sends no event. onNativeAdCleared drops every pending start time.
 */
package mobi.garlavel.main.ad

import android.os.SystemClock

import co.`milavia`.bricks.SoftAssert

import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.nativeads.CustomEventNative
import com.mopub.nativeads.adCreativeIdBundle
import com.mopub.nativeads.nativeAdSourceType
import com.mopub.nativeads.events.NativeAdEventsListener
import com.mopub.nativeads.events.NativeAdType
import com.mopub.nativeads.garlavel.NativeErrorInfo

import java.util.WeakHashMap

import javax.inject.Inject

import mobi.garlavel.analytics.answers.CommonAnalytics
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper
import mobi.garlavel.gallery.TrackingValueProvider

class NativeAdAnalytics @Inject constructor(
    private val innerAnalytic: InnerAnalytic,
    commonAnalytics: CommonAnalytics,
    biddingExperimentHelper: BiddingExperimentHelper,
    private val trackingValueProvider: TrackingValueProvider,
    private val adBlockerController: AdBlockerController
) : NativeAdEventsListener {

    /**
     * Start of the overall request on the uptime clock, or null when none is pending.
     */
    private var singleLoadStartMillis: Long? = null
    /**
     * Weak keys let a discarded CustomEventNative be collected even if its start time was never
     * consumed.
     */
    private val networkLoadStartMillisMap = WeakHashMap<CustomEventNative, Long>()

    /**
     * When true, overlapping requests raise a soft assert, and a repeated overall request is
     * ignored.
     */
    var isMultipleNativeAdsRequestDisabled = true

    /**
     * When true, impressions are not tracked.
     */
    var isImpressionTrackingDisabled = true

    /**
     * Returns the elapsed uptime since the start. For example, start 1000 and now 1350 gives 350.
     * A null start means no matching request was recorded, so it soft-fails and returns null,
     * which callers treat as a reason to skip the event.
     */
    private fun calcLoadTime(loadTime: Long?): Long? =
        if (loadTime != null) {
            val interval = SystemClock.uptimeMillis() - loadTime
            SoftAssert.assertTrue("Interval can't be negative. Interval = $interval", interval >= 0)
            interval
        } else {
            SoftAssert.fail("load time should include this customEventNative")
            null
        }

    private fun removeLoadTime(customEventNative: CustomEventNative): Long? = calcLoadTime(networkLoadStartMillisMap.remove(customEventNative))

    /**
     * apply runs after calcLoadTime, so the start is cleared even when the result is null.
     */
    private fun consumeSingleLoadTime(): Long? =
        calcLoadTime(singleLoadStartMillis).apply { singleLoadStartMillis = null }

    override fun onNativeAdCleared() {
        singleLoadStartMillis = null
        networkLoadStartMillisMap.clear()
    }

    override fun onNativeAdClicked(customEventNative: CustomEventNative?, adType : NativeAdType, tierName : String) {
        val adCreativeIdBundle = customEventNative?.adCreativeIdBundle
        innerAnalytic.innerEvents().trackAdTapped(
            customEventNative?.nativeAdSourceType?.sourceName ?: "native",
            tierName,
            trackingValueProvider.getCategory(),
            adCreativeIdBundle?.toStringReport(),
            adCreativeIdBundle?.adBidId
        )
    }

    override fun onNativeAdFailed(errorInfo: NativeErrorInfo) {
        // The blocker controller is told about every failure, whether or not a duration is
        // available.
        adBlockerController.onAdFailed(errorInfo.nativeErrorCode.intCode)
        consumeSingleLoadTime()?.let {
            innerAnalytic.innerEvents().trackAdAttemptFailure(
                errorInfo.adSourceType?.sourceName ?: "native",
                it,
                trackingValueProvider.getCategory(),
                errorInfo.toString()
            )
        }
    }

    override fun onNativeAdImpressed(eventNative: CustomEventNative, adType: NativeAdType, tierName : String, adCreativeIdBundle: AdCreativeIdBundle?) {
        if (isImpressionTrackingDisabled) return

        innerAnalytic.innerEvents().trackBannerAdViewed(eventNative.nativeAdSourceType.sourceName, tierName, trackingValueProvider.getCategory())
    }

    override fun onNativeAdLoaded(customEventNative: CustomEventNative, adType: NativeAdType, tierName : String) {
        val stringReport = customEventNative.adCreativeIdBundle?.toStringReport()
        val adCreativeIdBundle = customEventNative.adCreativeIdBundle
        adBlockerController.onAdLoaded()
        // A load closes both timers. The network timer yields a requested-ok event and the overall
        // timer an attempt-success event, and each is skipped independently if its start is
        // missing.
        removeLoadTime(customEventNative)?.let {
            innerAnalytic.innerEvents().trackAdRequestedOk(
                customEventNative.nativeAdSourceType.sourceName,
                tierName,
                it,
                trackingValueProvider.getCategory(),
                stringReport,
                adCreativeIdBundle?.adBidId
            )
        }
        consumeSingleLoadTime()?.let {
            innerAnalytic.innerEvents().trackAdAttemptSuccess(
                customEventNative.nativeAdSourceType.sourceName,
                tierName,
                it,
                trackingValueProvider.getCategory(),
                stringReport,
                adCreativeIdBundle?.adBidId
            )
        }
    }

    override fun onNativeAdNetworkFailed(customEventNative: CustomEventNative, adType: NativeAdType, tierName : String, errorInfo: NativeErrorInfo) {
        // With no recorded start for this network, the failure is not reported.
        val loadTime = removeLoadTime(customEventNative) ?: return
        val adCreativeIdBundle = customEventNative.adCreativeIdBundle
        innerAnalytic.innerEvents().trackAdRequestedFail(
            customEventNative.nativeAdSourceType.sourceName,
            tierName,
            loadTime,
            trackingValueProvider.getCategory(),
            adCreativeIdBundle?.toStringReport(),
            adCreativeIdBundle?.adBidId,
            errorInfo.toString()
        )
    }

    override fun onNativeAdNetworkRequested(customEventNative: CustomEventNative, adType: NativeAdType, tierName : String) {
        // This check only warns. The new start time is still stored, so concurrent network
        // requests are each timed.
        if (networkLoadStartMillisMap.isNotEmpty() && isMultipleNativeAdsRequestDisabled) {
            val existedNetworkCustomEvents = networkLoadStartMillisMap.keys.joinToString(",") { it.javaClass.simpleName }
            SoftAssert.fail("Requested more than 1 native ad at the same time, requested = ${customEventNative.javaClass.simpleName} have = $existedNetworkCustomEvents")
        }
        networkLoadStartMillisMap[customEventNative] = SystemClock.uptimeMillis()
    }

    override fun onNativeAdNetworkTimed(customEventNative: CustomEventNative, adType: NativeAdType, tierName : String) {
        val loadTime = removeLoadTime(customEventNative) ?: return
        val adCreativeIdBundle = customEventNative.adCreativeIdBundle
        innerAnalytic.innerEvents().trackAdRequestedTimedout(
            customEventNative.nativeAdSourceType.sourceName,
            tierName,
            loadTime,
            trackingValueProvider.getCategory(),
            adCreativeIdBundle?.toStringReport(),
            adCreativeIdBundle?.adBidId
        )
    }

    override fun onNativeAdRequested() {
        // Unlike the network case, a repeated request keeps the earlier start time, so the
        // measured duration runs from the first request.
        if (singleLoadStartMillis != null && isMultipleNativeAdsRequestDisabled) {
            SoftAssert.fail("Multiple native loads are restricted")
            return
        }
        singleLoadStartMillis = SystemClock.uptimeMillis()
    }
}
