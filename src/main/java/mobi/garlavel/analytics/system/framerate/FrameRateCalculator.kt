package mobi.garlavel.analytics.system.framerate

import android.view.Choreographer
import java.util.concurrent.TimeUnit
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener
import mobi.garlavel.perftest.metrics.api.FrameRateCallback

/**
 * Расчет количества пропущеных фреймов отрисовки
 */
class FrameRateCalculator(private val deviceRefreshRateMillis: Float) : Choreographer.FrameCallback {

    val callbacks = mutableListOf<FrameRateCallback>()
    private var lastFrameTimeNanos = UNSET_TIME

    override fun doFrame(frameTimeNanos: Long) {
        // The first frame has no earlier timestamp to compare with, so it only records the time
        // and reports nothing.
        if (lastFrameTimeNanos == UNSET_TIME) {
            Choreographer.getInstance().postFrameCallback(this)
            lastFrameTimeNanos = frameTimeNanos
            return
        }
        val skippedFrames = countSkippedFrames(lastFrameTimeNanos, frameTimeNanos, deviceRefreshRateMillis)
        callbacks.forEach { it.onFrame(skippedFrames) }
        lastFrameTimeNanos = frameTimeNanos
        // Choreographer frame callbacks fire once, so the callback is posted again to keep
        // receiving frames.
        Choreographer.getInstance().postFrameCallback(this)
    }

    fun start(choreographer: Choreographer) {
        choreographer.postFrameCallback(this)
    }

    fun stop(choreographer: Choreographer) {
        choreographer.removeFrameCallback(this)
    }

    private fun countSkippedFrames(lastFrameTime: Long, frameTime: Long, refreshRate: Float): Int {
        val diff = frameTime - lastFrameTime
        val diffMillis = TimeUnit.MILLISECONDS.convert(diff, TimeUnit.NANOSECONDS)
        val refreshRateRounded = Math.round(refreshRate)
        // Both operands are whole milliseconds, so the result is truncated. For example, a 16.67
        // ms refresh rounds to 17, and a 50 ms gap gives 50 / 17 = 2 skipped frames. A gap of 17
        // ms or less gives 0.
        return if (diffMillis > refreshRateRounded) (diffMillis / refreshRateRounded).toInt() else 0
    }

    inner class FrameLossExporterStateListenerImpl : FrameLossExporterStateListener {

        override fun attach(frameRateCallback: FrameRateCallback) {
            callbacks.add(frameRateCallback)
        }

        override fun detach(frameRateCallback: FrameRateCallback) {
            callbacks.remove(frameRateCallback)
        }
    }

    companion object {
        private const val UNSET_TIME: Long = -1
    }
}
