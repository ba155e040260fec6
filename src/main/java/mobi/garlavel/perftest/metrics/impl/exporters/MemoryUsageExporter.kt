package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.PrintWriter

/**
 * Each export appends one value to memory_usage.txt in the app files folder; close marks the end of the session
 * with "-".
 */
class MemoryUsageExporter @Throws(FileNotFoundException::class) constructor(context: Context) : AppMetricExporter {

    private val appContext = context.applicationContext ?: context

    private val writer = PrintWriter(FileOutputStream(File(context.filesDir, "memory_usage.txt"), true), true)

    override fun export() {
        writer.println(usedMemoryKb())
    }

    override fun close() {
        writer.println("-")
        writer.close()
    }

    /**
     * The Java heap in use plus the native heap in use, in kilobytes.
     */
    private fun usedMemoryKb(): Long {
        val runtime = Runtime.getRuntime()
        val javaHeap = runtime.totalMemory() - runtime.freeMemory()
        val nativeHeap = android.os.Debug.getNativeHeapAllocatedSize()
        return (javaHeap + nativeHeap) / 1024
    }
}
