package mobi.garlavel.perftest.metrics.api

/**
 * Told when the player has rendered the first frame of a video.
 */
interface RenderAnalyticsListener {

    fun onRenderedFirstFrame(tracker: RenderAnalyticsTracker)
}
