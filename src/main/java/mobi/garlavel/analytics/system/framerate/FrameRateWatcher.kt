/*
 * Adds a callback to the frame rate calculator on start and removes it on stop. The callback saves
 * each frame loss that the criterion accepts into the collector, until the collector refuses one.
 * Stop then hands the saved counts to the logger and clears them for the next watch.
 */
package mobi.garlavel.analytics.system.framerate

import android.view.Choreographer
import javax.inject.Singleton
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule
import mobi.garlavel.perftest.metrics.api.FrameRateCallback

/**
 * Counts the skipped frames while watching (on the main thread's choreographer), and reports the
 * losses on stop.
 */
@Singleton
class FrameRateWatcher(
    private val droppedFramesCollector: SystemInfoCollector<Int>,
    private val criterion: FrameRateWatcherCriterion,
    private val logger: FrameRateLogger,
    private val frameRateCalculator: FrameRateCalculator
) : SystemWatcherModule {

    /**
     * This turns false once the collector refuses a save, so later frames are ignored; stopWatch
     * sets it back to true.
     */
    private var collecting = true

    private val frameRateCallback = object : FrameRateCallback {
        override fun onFrame(droppedCount: Int) {
            if (!collecting || !criterion.isFrameLoss(droppedCount)) return
            if (!droppedFramesCollector.save(droppedCount)) {
                collecting = false
            }
        }
    }

    override fun startWatch() {
        frameRateCalculator.callbacks.add(frameRateCallback)
        frameRateCalculator.start(Choreographer.getInstance())
    }

    override fun stopWatch() {
        frameRateCalculator.stop(Choreographer.getInstance())
        frameRateCalculator.callbacks.remove(frameRateCallback)
        // toList gives the logger a list of its own, so the reset on the next line does not empty
        // what was logged.
        logger.trackFrameDropped(droppedFramesCollector.infoList.toList())
        droppedFramesCollector.reset()
        collecting = true
    }
}
