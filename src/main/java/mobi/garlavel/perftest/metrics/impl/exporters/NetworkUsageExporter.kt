package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import android.net.TrafficStats
import android.os.Process
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.PrintWriter

/**
 * Each export appends one value to network_usage.txt in the app files folder; close marks the end of the session
 * with "-".
 */
class NetworkUsageExporter @Throws(FileNotFoundException::class) constructor(context: Context) : AppMetricExporter {

    private val appContext = context.applicationContext ?: context

    private val writer = PrintWriter(FileOutputStream(File(context.filesDir, "network_usage.txt"), true), true)

    override fun export() {
        writer.println(usedTrafficBytes())
    }

    override fun close() {
        writer.println("-")
        writer.close()
    }

    private val uid = Process.myUid()
    private var lastBytes = totalBytes()

    private fun totalBytes(): Long = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid)

    /**
     * Bytes this app received and sent since the last export.
     */
    private fun usedTrafficBytes(): Long {
        val bytes = totalBytes()
        val used = bytes - lastBytes
        lastBytes = bytes
        return used
    }
}
