package mobi.garlavel.perftest.metrics.api

import mobi.garlavel.perftest.metrics.api.models.Event

/**
 * Times the preparing and the rendering of a video and tells its listeners on the first frame.
 */
interface RenderAnalyticsTracker {

    val prepareTime: Event

    val renderTime: Event

    fun addListener(listener: RenderAnalyticsListener)

    fun removeListener(listener: RenderAnalyticsListener)
}
