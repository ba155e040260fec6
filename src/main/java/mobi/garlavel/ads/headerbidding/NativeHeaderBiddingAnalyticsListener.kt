/*
 * Turns native header bidding outcomes into inner analytics events. Each of the three callbacks
 * reads the adapter's tier name and soft-asserts that the measured duration is not negative. It
 * then sends the matching loaded, failed or timed-out event. Each event carries the source name,
 * the tier, the duration and the current category from the tracking value provider.
 */
package mobi.garlavel.ads.headerbidding

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.headerbidding.adapters.HeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.listeners.NativeHeaderBiddingListener
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.TrackingValueProvider

class NativeHeaderBiddingAnalyticsListener @Inject constructor(
    innerAnalytic: InnerAnalytic,
    private val trackingValueProvider: TrackingValueProvider
) : NativeHeaderBiddingListener {

    /**
     * Fetched once at construction and reused for every event this listener sends.
     */
    private val eventsTracker: InnerEventsTracker = innerAnalytic.innerEvents()

    override fun onLoaded(
        adapter: HeaderBiddingAdapter,
        tookMillis: Long
    ) {
        val tierName = adapter.tierName
        // tookMillis is the elapsed uptime the controller computes, for example a start at 10000
        // and a notification at 10450 gives 450. A negative value means the start time did not
        // come from the same uptime clock.
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier = $tierName, interval $tookMillis",
            tookMillis >= 0
        )
        // A null source name falls back to "native_bidding", so every event carries a source.
        eventsTracker.trackAdRequestedOk(
            adapter.sourceName ?: "native_bidding",
            tierName,
            tookMillis,
            trackingValueProvider.category
        )
    }

    override fun onFailed(
        adapter: HeaderBiddingAdapter,
        tookMillis: Long
    ) {
        val tierName = adapter.tierName
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier = $tierName, interval $tookMillis", tookMillis >= 0
        )
        // Same checks and arguments as onLoaded; only the tracked event differs.
        eventsTracker.trackAdRequestedFail(
            adapter.sourceName ?: "native_bidding",
            tierName,
            tookMillis,
            trackingValueProvider.category
        )
    }

    override fun onTimedOut(
        adapter: HeaderBiddingAdapter,
        tookMillis: Long
    ) {
        val tierName = adapter.tierName
        SoftAssert.assertTrue(
            "Interval can't be negative. Tier= $tierName, interval $tookMillis", tookMillis >= 0
        )
        // Reports that the adapter ran out of time, kept separate from a plain failure.
        eventsTracker.trackAdRequestedTimedout(
            adapter.sourceName ?: "native_bidding",
            tierName,
            tookMillis,
            trackingValueProvider.category
        )
    }
}
