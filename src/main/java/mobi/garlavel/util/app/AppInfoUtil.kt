package mobi.garlavel.util.app

/**
 * Holds no state, so every caller receives the same id string.
 */
object AppInfoUtil {

    // Always returns the fixed application id; permitDebugSuffix is not used
    fun getAppId(permitDebugSuffix: Boolean = true): String = "com.gnext.x"
}
