/*
 * Supplies the delay between analytics batch sends from a comma-separated list of seconds in the
 * feature settings. Each completed send advances to the next interval until only the last remains,
 * which then repeats. sentBatchCount records how many advances happened, so a settings update can
 * rebuild the list at the same position, while going invisible restarts from the first interval.
 * Every read and swap of the queue happens under lock.
 */
package mobi.garlavel.analytics.inner

import co.`milavia`.bricks.Assert
import mobi.garlavel.analytics.AnalyticsSendingParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InnerStatIntervalManagerReal @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : InnerStatIntervalManager {

    private val lock = Any()
    private var sentBatchCount = 0
    private var sendIntervals: Queue<Long> = parseSendIntervals()

    /**
     * Entries that are not valid Longs are dropped: "10,x,60" gives [10000, 60000] ms, and input
     * with no valid number falls back to the default pack time.
     */
    private fun parseSendIntervals(): Queue<Long> {
        var result = appFeaturesHelper.analyticsStatsParams.dispatchIntervalSec
            .split(",")
            .mapNotNull { it.toLongOrNull() }
        if (result.isEmpty()) {
            result = listOf(AnalyticsSendingParams.DEFAULT_MAX_PACK_ACCUMULATING_TIME_SEC.toLong())
        }
        return result.map { TimeUnit.SECONDS.toMillis(it) }
            .apply { Assert.assertFalse("Parsed intervals are empty", isEmpty()) }
            .toMutableList()
            .let(::ArrayDeque)
    }

    /**
     * Returns whether the head was removed; a one-element queue is kept, so the queue never
     * empties.
     */
    private fun pollIntervalIfMultiple(queue: Queue<Long>): Boolean {
        return (queue.size > 1).also { isMultiple ->
            if (isMultiple) {
                queue.poll()
            }
        }
    }

    override fun getSendIntervalMillis(): Long {
        return synchronized(lock) { sendIntervals.peek() }
            ?: TimeUnit.SECONDS.toMillis(AnalyticsSendingParams.DEFAULT_MAX_PACK_ACCUMULATING_TIME_SEC.toLong())
    }

    override fun onAppInvisible() {
        // Parsing runs outside the lock; only the swap and the counter reset are guarded.
        val queue = parseSendIntervals()
        synchronized(lock) {
            sendIntervals = queue
            sentBatchCount = 0
        }
    }

    override fun onEventsSent() {
        synchronized(lock) {
            if (pollIntervalIfMultiple(sendIntervals)) {
                ++sentBatchCount
            }
        }
    }

    /**
     * Replays the recorded advances on the new list: with sentBatchCount 2 and new settings
     * "5,15", the first replay leaves [15000], the second does nothing, so the next wait is 15000
     * ms.
     */
    override fun onFeaturedUpdated() {
        val queue = parseSendIntervals()
        synchronized(lock) {
            repeat(sentBatchCount) {
                pollIntervalIfMultiple(queue)
            }
            sendIntervals = queue
        }
    }
}
