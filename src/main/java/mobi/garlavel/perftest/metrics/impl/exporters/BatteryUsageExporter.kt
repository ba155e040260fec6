package mobi.garlavel.perftest.metrics.impl.exporters

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import mobi.garlavel.perftest.metrics.api.AppMetricExporter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.PrintWriter

/**
 * Each export appends one value to battery_usage.txt in the app files folder; close marks the end of the session
 * with "-".
 */
class BatteryUsageExporter @Throws(FileNotFoundException::class) constructor(context: Context) : AppMetricExporter {

    private val appContext = context.applicationContext ?: context

    private val writer = PrintWriter(FileOutputStream(File(context.filesDir, "battery_usage.txt"), true), true)

    override fun export() {
        writer.println(batteryLevelPercent())
    }

    override fun close() {
        writer.println("-")
        writer.close()
    }

    /**
     * The battery level in percent, read from the sticky battery broadcast; -1 when unknown.
     */
    private fun batteryLevelPercent(): Int {
        val intent: Intent = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level >= 0 && scale > 0) level * 100 / scale else -1
    }
}
