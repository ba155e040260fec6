/*
 * Passes a watch's dropped-frame counts on to the inner events tracker, and sends nothing when the
 * list is empty.
 */
package mobi.garlavel.analytics.system.framerate

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker

@Singleton
class FrameRateLogger @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {
    fun trackFrameDropped(dropped: List<Int>) {
        if (dropped.isEmpty()) return
        innerEventsTracker.trackFrameDropped(dropped)
    }
}
