package mobi.garlavel.analytics.system.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.SystemClock
import javax.inject.Singleton
import mobi.garlavel.analytics.system.SystemInfoCollector
import mobi.garlavel.analytics.system.SystemWatcherModule

/**
 * Follows the battery broadcasts while watching. Each changed state goes to [capacityData] while
 * the device runs on battery, or to [chargingTimeData] while it charges; on stop the samples are
 * reported with the second of the watch they were taken at.
 */
@Singleton
class BatteryWatcher(
    private val context: Context,
    private val capacityData: SystemInfoCollector<BatteryInfo>,
    private val chargingTimeData: SystemInfoCollector<BatteryInfo>,
    private val batteryLogger: BatteryLogger
) : SystemWatcherModule {

    private val levels = mutableListOf<Int>()
    private val times = mutableListOf<Int>()
    private val positives = mutableListOf<Int>()
    private val temperatures = mutableListOf<Int>()
    private var watchStartMillis = 0L
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onBatteryChanged(intent)
        }
    }

    override fun startWatch() {
        if (registered) return
        watchStartMillis = SystemClock.elapsedRealtime()
        registered = true
        // The battery broadcast is sticky, so the current state arrives at once.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun stopWatch() {
        if (!registered) return
        registered = false
        context.unregisterReceiver(receiver)
        batteryLogger.trackBattery(levels.toList(), times.toList(), positives.toList(), temperatures.toList())
        levels.clear()
        times.clear()
        positives.clear()
        temperatures.clear()
        capacityData.reset()
        chargingTimeData.reset()
    }

    private fun onBatteryChanged(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return
        val info = BatteryInfo(
            percent = level * 100 / scale,
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
            voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        )
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL
        val collector = if (charging) chargingTimeData else capacityData
        val sizeBefore = collector.infoList.size
        collector.saveChange(info)
        // Only a sample the collector kept (a change, and room left) is reported.
        if (collector.infoList.size > sizeBefore) {
            levels.add(info.percent)
            times.add(((SystemClock.elapsedRealtime() - watchStartMillis) / 1000).toInt())
            positives.add(if (charging) 1 else 0)
            temperatures.add(info.temperature)
        }
    }
}
