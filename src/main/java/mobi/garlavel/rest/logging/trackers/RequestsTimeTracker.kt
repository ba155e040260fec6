/*
 * Logs a debug line through Timber for each finished call whose total time is above five seconds,
 * and stays silent for faster calls.
 */
package mobi.garlavel.rest.logging.trackers

import mobi.garlavel.rest.logging.OkHttpStatsCollector
import timber.log.Timber

/**
 * Logs calls slower than [SLOW_REQUEST_MS].
 */
class RequestsTimeTracker : OkHttpStatsCollector.Tracker {

    override fun track(stats: OkHttpStatsCollector.RequestStats) {
        // The comparison is strict, so a call of exactly 5000 ms is not logged.
        if (stats.totalTime > SLOW_REQUEST_MS) {
            Timber.d("Slow request: %s %s took %d ms", stats.method, stats.url, stats.totalTime)
        }
    }

    private companion object {
        const val SLOW_REQUEST_MS = 5_000L
    }
}
