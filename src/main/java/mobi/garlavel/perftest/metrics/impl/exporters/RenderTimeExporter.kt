/*
 * When the tracker reports its first rendered frame, logs the render duration plus the prepare
 * duration to render_time.txt. export attaches the callback to the state listener. close detaches
 * it, appends a '-' line that ends the session, and closes the writer.
 */
package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsListener
import mobi.garlavel.perftest.metrics.api.RenderAnalyticsTracker
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener
import mobi.garlavel.perftest.metrics.api.models.Event
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.PrintWriter

class RenderTimeExporter @Throws(FileNotFoundException::class) constructor(renderTimeExporterStateListener: RenderTimeExporterStateListener, context: Context)
    : AppMetricExporter {
    private val stateListener: RenderTimeExporterStateListener = renderTimeExporterStateListener

    companion object {

        var instance: RenderTimeExporter? = null

    }

    var renderCallback: RenderAnalyticsListener = object: RenderAnalyticsListener {
        override fun onRenderedFirstFrame(tracker: RenderAnalyticsTracker) {
            val renderEvent: Event = tracker.renderTime

            // Nothing is logged unless both events have a start and an end set, since an unset
            // stamp gives a wrong total.
            if (!renderEvent.isFinished()) {
                return
            }
            val prepareEvent: Event = tracker.prepareTime
            if (!prepareEvent.isFinished()) {
                return
            }
            // For example, a render of 120 ms and a prepare of 80 ms log 200.
            val startTimeMs = renderEvent.totalTimeMillis + prepareEvent.totalTimeMillis
            writer.println(startTimeMs)
        }
    }

    /**
     * This is declared after renderCallback but is only read when the callback runs. Append mode
     * with auto-flush keeps earlier sessions and flushes every line.
     */
    private val writer = PrintWriter(FileOutputStream(File(context.filesDir, "render_time.txt"), true), true)

    override fun close() {
        stateListener.detach(renderCallback)
        writer.println("-")
        writer.close()
    }

    override fun export() {
        stateListener.attach(renderCallback)
    }

}
