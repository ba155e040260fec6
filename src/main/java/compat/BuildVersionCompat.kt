package compat

import android.os.Build

/**
 * Checks of the platform version the app runs on.
 */
object BuildVersionCompat {

    /**
     * Android 13 (API 33) or newer.
     */
    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
