/*
 * Listens to interstitial ad callbacks and reports timing and outcome events to the inner events
 * tracker. Two timers run side by side. The waterfall timer runs from onInterstitialRequested to
 * loaded or failed. The network timer runs from onInterstitialNetworkRequested to loaded, failed
 * or timed out. Each timer holds an uptime start in milliseconds, with 0 meaning idle. Every
 * ending callback measures its timer, reports the result and sets it back to 0. An end without a
 * start only soft-asserts and sends no timing event.
 */
package mobi.garlavel.ads.interstitial

import android.os.SystemClock

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.mopub.toErrorInfo

import com.mopub.garlavel.MoPubErrorInfo
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerEventsTracker

class InterstitialAdAnalytics @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) : MoPubInterstitial.InterstitialAdListener {

    /**
     * Zero means no attempt is being timed. Starts come from SystemClock.uptimeMillis, which does
     * not advance while the device is in deep sleep.
     */
    private var waterfallStartMs = 0L
    private var networkStartMs = 0L

    /**
     * Returns the elapsed milliseconds, or null when the timer never started. For example, a start
     * of 1000 read at uptime 3500 gives 2500. A time of 50000 or more raises a soft assert but is
     * still returned and reported.
     */
    private fun measureLoadTime(startMs: Long, wasFail: Boolean, errorInfo: MoPubErrorInfo?): Long? {
        if (startMs == 0L) {
            SoftAssert.fail("Interstitial load time is 0, wasFail: $wasFail, error: ${errorInfo ?: ""}")
            return null
        }

        val loadTimeMs = SystemClock.uptimeMillis() - startMs

        if (loadTimeMs >= ASSERT_TOOK_MS)
            SoftAssert.fail("Interstitial load time is higher then $ASSERT_TOOK_MS , wasFail: $wasFail, error: ${errorInfo ?: ""}")

        return loadTimeMs
    }

    /**
     * No network request or load callback follows here, so the waterfall timer is cleared without
     * sending an event.
     */
    override fun onInterstitialAlreadyLoaded(interstitial: MoPubInterstitial?) {
        waterfallStartMs = 0L
    }

    override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
        innerEventsTracker.trackAdTapped(
            "interstitial",
            interstitial?.adViewController?.tierName,
            null,
            interstitial?.adCreativeBundle?.toStringReport(),
            null
        )
    }

    override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
        // ignore
    }

    /**
     * Only the waterfall ends here. Per-network failures are reported by
     * onInterstitialNetworkFailed and onInterstitialNetworkTimedout.
     */
    override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorInfo: MoPubErrorInfo?) {
        val loadTime = measureLoadTime(waterfallStartMs, true, errorInfo)
        if (loadTime != null) {
            innerEventsTracker.trackAdAttemptFailure(
                "interstitial",
                loadTime,
                null,
                errorInfo?.toString()
            )
        }
        waterfallStartMs = 0L
    }

    /**
     * A single load ends both attempts. The network time and the waterfall time are reported as
     * two separate events, and each is skipped on its own when its timer was 0.
     */
    override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
        val networkLoadTime = measureLoadTime(networkStartMs, false, null)
        if (networkLoadTime != null) {
            innerEventsTracker.trackAdRequestedOk(
                "interstitial",
                interstitial?.adViewController?.tierName,
                networkLoadTime,
                null,
                interstitial?.adCreativeBundle?.toStringReport(),
                null
            )
        }

        val loadTime = measureLoadTime(waterfallStartMs, false, null)
        if (loadTime != null) {
            innerEventsTracker.trackAdAttemptSuccess(
                "interstitial",
                interstitial?.adViewController?.tierName,
                loadTime,
                null,
                interstitial?.adCreativeBundle?.toStringReport(),
                null
            )
        }

        networkStartMs = 0L
        waterfallStartMs = 0L
    }

    /**
     * Only the network timer ends here; the waterfall timer keeps running while the waterfall
     * moves on to its next network.
     */
    override fun onInterstitialNetworkFailed(interstitial: MoPubInterstitial?, errorInfo: MoPubErrorInfo?) {
        val loadTime = measureLoadTime(networkStartMs, true, errorInfo)
        if (loadTime != null) {
            innerEventsTracker.trackAdRequestedFail(
                "interstitial",
                interstitial?.adViewController?.tierName,
                loadTime,
                null,
                interstitial?.adCreativeBundle?.toStringReport(),
                null,
                errorInfo?.toString()
            )
        }
        networkStartMs = 0L
    }

    override fun onInterstitialNetworkRequested(interstitial: MoPubInterstitial?) {
        // A non-zero timer means the previous network attempt never ended. That raises a soft
        // assert, and the timer restarts from now anyway.
        SoftAssert.assertFalse("multiple network request for interstitial ads", networkStartMs != 0L)
        networkStartMs = SystemClock.uptimeMillis()
    }

    override fun onInterstitialNetworkTimedout(interstitial: MoPubInterstitial?) {
        // A timeout callback carries no error info, so one is built from NETWORK_TIMEOUT, only for
        // the soft assert message.
        val loadTime = measureLoadTime(networkStartMs, true, MoPubErrorCode.NETWORK_TIMEOUT.toErrorInfo())
        if (loadTime != null) {
            innerEventsTracker.trackAdRequestedTimedout(
                "interstitial",
                interstitial?.adViewController?.tierName,
                loadTime,
                null,
                interstitial?.adCreativeBundle?.toStringReport(),
                null
            )
        }
        networkStartMs = 0L
    }

    override fun onInterstitialRequested(interstitial: MoPubInterstitial?) {
        // A non-zero timer means an earlier waterfall was never closed; it is overwritten after
        // the soft assert.
        SoftAssert.assertFalse("multiple waterfall request for interstitial ads", waterfallStartMs != 0L)
        waterfallStartMs = SystemClock.uptimeMillis()
    }

    /**
     * Impressions go through the banner-viewed tracking call, told apart by the "interstitial"
     * label.
     */
    override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
        innerEventsTracker.trackBannerAdViewed(
            "interstitial",
            interstitial?.adViewController?.tierName,
            null
        )
    }

    private companion object {
        /**
         * Fifty seconds; going past it only raises a soft assert in measureLoadTime.
         */
        const val ASSERT_TOOK_MS = 50000
    }
}
