package mobi.garlavel.main.ad

import android.os.SystemClock
import co.`milavia`.bricks.ads.FunCorpBannerAdListener
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.BannerAdType
import java.util.WeakHashMap
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Turns the banner's callbacks into analytics events: each network request with its load time
 * (loaded, failed or timed out), and the banner's views and taps. The banner belongs to the
 * activity, not to one feed, so the events carry no feed.
 */
class BannerAdAnalytics @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) : FunCorpBannerAdListener {

    /**
     * Start of the network request running in each banner view. Weak keys let a dropped view go.
     */
    private val requestStartMillis = WeakHashMap<MoPubView, Long>()

    private fun consumeLoadTime(moPubView: MoPubView): Long? =
        requestStartMillis.remove(moPubView)?.let { SystemClock.uptimeMillis() - it }

    override fun onBannerNetworkRequested(moPubView: MoPubView, adType: BannerAdType, tierName: String) {
        requestStartMillis[moPubView] = SystemClock.uptimeMillis()
    }

    override fun onBannerNetworkFailed(moPubView: MoPubView, adType: BannerAdType, tierName: String, errorCode: MoPubErrorCode?) {
        val loadTime = consumeLoadTime(moPubView) ?: return
        innerEventsTracker.trackAdRequestedFail(
            AD_TYPE_BANNER, tierName, loadTime, null, null, null, errorCode?.toString()
        )
    }

    override fun onBannerNetworkTimed(moPubView: MoPubView, adType: BannerAdType, tierName: String) {
        val loadTime = consumeLoadTime(moPubView) ?: return
        innerEventsTracker.trackAdRequestedTimedout(
            AD_TYPE_BANNER, tierName, loadTime, null, null, null
        )
    }

    override fun onBannerLoaded(moPubView: MoPubView, adType: BannerAdType, tierName: String, adCreativeIdBundle: AdCreativeIdBundle?) {
        val loadTime = consumeLoadTime(moPubView) ?: return
        innerEventsTracker.trackAdRequestedOk(
            AD_TYPE_BANNER, tierName, loadTime, null,
            adCreativeIdBundle?.toStringReport(), adCreativeIdBundle?.adBidId
        )
    }

    override fun onBannerShown(moPubView: MoPubView, adType: BannerAdType, tierName: String, adCreativeIdBundle: AdCreativeIdBundle?) {
        innerEventsTracker.trackBannerAdViewed(AD_TYPE_BANNER, tierName, null)
    }

    override fun onBannerClicked(moPubView: MoPubView, adType: BannerAdType, tierName: String, adCreativeIdBundle: AdCreativeIdBundle?) {
        innerEventsTracker.trackAdTapped(
            AD_TYPE_BANNER, tierName, null,
            adCreativeIdBundle?.toStringReport(), adCreativeIdBundle?.adBidId
        )
    }

    companion object {
        private const val AD_TYPE_BANNER = "banner"
    }
}
