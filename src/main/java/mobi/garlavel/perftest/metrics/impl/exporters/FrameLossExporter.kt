/*
 * Writes the dropped-frame count of each reported frame as one line in frame_loss.txt. export
 * attaches the callback to the state listener. close detaches it, writes a '-' line that ends the
 * session, and closes the writer, so a closed exporter cannot log again.
 */
package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener
import mobi.garlavel.perftest.metrics.api.FrameRateCallback
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.PrintWriter

class FrameLossExporter @Throws(FileNotFoundException::class) constructor(
    frameLossExporterStateListener: FrameLossExporterStateListener,
    context: Context
) : AppMetricExporter {

    private val stateListener: FrameLossExporterStateListener =  frameLossExporterStateListener

    companion object {
        var instance: FrameLossExporter? = null
    }
    /**
     * The file is opened at construction in append mode with auto-flush. Earlier sessions stay in
     * the file, and each println is flushed at once.
     */
    private val writer = PrintWriter(FileOutputStream(File(context.filesDir, "frame_loss.txt"), true), true)

    var frameRateCallback : FrameRateCallback = object : FrameRateCallback {
        override fun onFrame(droppedCount: Int) {
            writer.println(droppedCount)
        }
    }

    override fun close() {
        stateListener.detach(frameRateCallback)
        writer.println("-")
        writer.close()
    }

    override fun export() {
        stateListener.attach(frameRateCallback)
    }

}
