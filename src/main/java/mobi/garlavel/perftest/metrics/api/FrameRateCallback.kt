package mobi.garlavel.perftest.metrics.api

/**
 * Called on every frame with the number of frames skipped since the one before.
 */
interface FrameRateCallback {
    fun onFrame(droppedCount: Int)
}
