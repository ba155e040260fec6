package mobi.garlavel.rest.logging.trackers

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import mobi.garlavel.rest.logging.OkHttpStatsCollector
import timber.log.Timber

/**
 * Logs failed calls of one kind of client ([requestType]) with the network they were made on.
 */
class AnswersOkHttpStatsTracker(
    private val requestType: RequestType,
    private val connectivityMonitor: ConnectivityMonitor
) : OkHttpStatsCollector.Tracker {

    /**
     * The kind of client a collector listens to.
     */
    enum class RequestType {
        API, CONTENT, GLIDE, SIDE
    }

    override fun track(stats: OkHttpStatsCollector.RequestStats) {
        if (stats.error != null || stats.code >= 500) {
            Timber.w(
                "%s request failed: %s %s -> %d %s (network %s, active %b)",
                requestType, stats.method, stats.url, stats.code, stats.error,
                stats.networkType, connectivityMonitor.isActive
            )
        }
    }
}
