package mobi.garlavel.util

import android.os.Build

/**
 * Tells which manufacturer made the device.
 */
object DeviceManufacturers {

    fun isManufacturer(manufacturer: String): Boolean =
        Build.MANUFACTURER.equals(manufacturer, ignoreCase = true)
}
