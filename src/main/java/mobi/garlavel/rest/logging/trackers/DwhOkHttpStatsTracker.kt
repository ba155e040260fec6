package mobi.garlavel.rest.logging.trackers

import app.analytics.AnalyticsEventReporter
import mobi.garlavel.analytics.inner.json.HttpResponseEvent
import mobi.garlavel.rest.logging.OkHttpStatsCollector
import javax.inject.Inject

/**
 * Sends the stats of each finished call to the analytics (DWH) as an HTTP response event.
 */
class DwhOkHttpStatsTracker @Inject constructor(private val innerEventsTracker: AnalyticsEventReporter) : OkHttpStatsCollector.Tracker {

    override fun track(stats: OkHttpStatsCollector.RequestStats) {
        val event = HttpResponseEvent()
        event.setProperties(
            stats.totalTime,
            elapsed(stats.requestEnd, stats.responseBodyEnd),
            elapsed(stats.callStart, stats.requestEnd),
            elapsed(stats.responseHeadersStart, stats.responseBodyEnd),
            elapsed(stats.responseBodyEnd, stats.callEnd),
            0L,
            stats.hitCache,
            null,
            stats.url,
            stats.method,
            stats.protocol,
            stats.requestBytes,
            stats.code,
            stats.error,
            null,
            null,
            stats.networkType,
            null
        )
        innerEventsTracker.trackHttpResponse(event)
    }

    /**
     * The time between two stages, or 0 when either did not happen.
     */
    private fun elapsed(from: Long, to: Long): Long = if (from == 0L || to == 0L) 0L else to - from
}
