/*
 * Reads the current battery level as a fraction from the sticky battery-changed broadcast.
 */
package mobi.garlavel.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

fun Context.getBatteryLevel(): Float {
    val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    val batteryStatus = registerReceiver(null, intentFilter)
    val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
    val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
    // The raw level divided by the scale, so a level of 50 on a scale of 100 gives 0.5.
    return level / scale.toFloat()
}
