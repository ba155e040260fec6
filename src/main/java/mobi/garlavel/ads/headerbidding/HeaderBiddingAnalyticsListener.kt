/*
 * Each of the three callbacks checks the elapsed time first and then sends the matching inner
 * event: requested ok, failed or timed out. An adapter without a source name is reported under
 * "banner_bidding", so every event carries a source.
 */
package mobi.garlavel.ads.headerbidding

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Turns each banner bidding outcome into an inner analytics event with the adapter source, tier
 * and elapsed time; the banner counterpart of NativeHeaderBiddingAnalyticsListener.
 */
class HeaderBiddingAnalyticsListener @Inject constructor(
    innerAnalytic: InnerAnalytic
) : HeaderBiddingListener {

    /**
     * The tracker is fetched once at construction and reused by every callback.
     */
    private val eventsTracker: InnerEventsTracker = innerAnalytic.innerEvents()

    override fun onLoaded(adapter: HeaderBiddingAdapter, tookMillis: Long) {
        val tierName = adapter.tierName
        // The interval must be zero or more; the message names the tier and the value, so a
        // reported check shows which bidder gave it.
        SoftAssert.assertTrue("Interval can't be negative. Tier = $tierName, interval $tookMillis", tookMillis >= 0)
        // The fallback source tells banner bidding events apart when the adapter gives no name of
        // its own.
        eventsTracker.trackAdRequestedOk(adapter.sourceName ?: "banner_bidding", tierName, tookMillis)
    }

    override fun onFailed(adapter: HeaderBiddingAdapter, tookMillis: Long) {
        val tierName = adapter.tierName
        SoftAssert.assertTrue("Interval can't be negative. Tier = $tierName, interval $tookMillis", tookMillis >= 0)
        // Failures use the same fallback source and check as loads, so the three outcomes of one
        // adapter line up in analytics.
        eventsTracker.trackAdRequestedFail(adapter.sourceName ?: "banner_bidding", tierName, tookMillis)
    }

    override fun onTimedOut(adapter: HeaderBiddingAdapter, tookMillis: Long) {
        val tierName = adapter.tierName
        SoftAssert.assertTrue("Interval can't be negative. Tier = $tierName, interval $tookMillis", tookMillis >= 0)
        // A timeout is its own event, separate from failure, but is checked and named in the same
        // way.
        eventsTracker.trackAdRequestedTimedout(adapter.sourceName ?: "banner_bidding", tierName, tookMillis)
    }
}
