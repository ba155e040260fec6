/*
 * Passes the watched percentages recorded during one watch to the inner events tracker, and sends
 * nothing when none were recorded.
 */
package mobi.garlavel.analytics.system.player

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker

@Singleton
class PlayerLogger @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {
    fun trackPlayer(percentages: List<Int>) {
        if (percentages.isEmpty()) return
        innerEventsTracker.trackPlayer(percentages)
    }
}
