package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import android.os.Process
import android.os.SystemClock
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.PrintWriter

/**
 * Each export appends one value to cpu_usage.txt in the app files folder; close marks the end of the session
 * with "-".
 */
class CpuUsageExporter @Throws(FileNotFoundException::class) constructor(context: Context) : AppMetricExporter {

    private val appContext = context.applicationContext ?: context

    private val writer = PrintWriter(FileOutputStream(File(context.filesDir, "cpu_usage.txt"), true), true)

    override fun export() {
        writer.println(cpuUsagePercent())
    }

    override fun close() {
        writer.println("-")
        writer.close()
    }

    private var lastCpuTime = Process.getElapsedCpuTime()
    private var lastUptime = SystemClock.elapsedRealtime()

    /**
     * The share of wall time this process spent on the CPU since the last export, in percent.
     */
    private fun cpuUsagePercent(): Long {
        val cpuTime = Process.getElapsedCpuTime()
        val uptime = SystemClock.elapsedRealtime()
        val elapsed = uptime - lastUptime
        val usage = if (elapsed > 0) (cpuTime - lastCpuTime) * 100 / elapsed else 0L
        lastCpuTime = cpuTime
        lastUptime = uptime
        return usage
    }
}
