package mobi.garlavel.perftest.metrics.api

/**
 * Lets a frame-loss exporter receive the frame callbacks while it exports.
 */
interface FrameLossExporterStateListener {
    fun attach(frameRateCallback: FrameRateCallback)
    fun detach(frameRateCallback: FrameRateCallback)
}
