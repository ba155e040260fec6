package platform

import android.os.Build

/**
 * Checks of the running Android API level, named after what the callers branch on.
 */
object ApiLevel {

    private fun atLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level

    /**
     * Android 6 and newer, where the environment details are read from the context.
     */
    @JvmStatic
    fun isSupported(): Boolean = atLeast(Build.VERSION_CODES.M)

    /**
     * Android 7 and newer, whose notification layouts show the time.
     */
    @JvmStatic
    fun isModern(): Boolean = atLeast(Build.VERSION_CODES.N)

    /**
     * Before Android 8, which has no notification channels.
     */
    @JvmStatic
    fun isLegacy(): Boolean = !atLeast(Build.VERSION_CODES.O)

    @JvmStatic
    fun isAtLeastPie(): Boolean = atLeast(Build.VERSION_CODES.P)

    @JvmStatic
    fun isAtLeastQ(): Boolean = atLeast(Build.VERSION_CODES.Q)

    @JvmStatic
    fun isAtLeastR(): Boolean = atLeast(Build.VERSION_CODES.R)

    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic
    fun isTiramisuOrHigher(): Boolean = isAtLeastTiramisu()

    @JvmStatic
    fun isTiramisuOrAbove(): Boolean = isAtLeastTiramisu()

    /**
     * Android 13 added the typed getParcelable/getSerializable extras.
     */
    @JvmStatic
    fun supportsTypedExtras(): Boolean = isAtLeastTiramisu()

    /**
     * Android 13 split storage reading into the READ_MEDIA_* permissions.
     */
    @JvmStatic
    fun supportsMediaPermissions(): Boolean = isAtLeastTiramisu()

    /**
     * From Android 13 the system back gesture is handled through the back dispatcher, so a screen
     * may let back through.
     */
    @JvmStatic
    fun isBackAllowed(): Boolean = isAtLeastTiramisu()
}
