package adconfig

/**
 * The process-wide switch for showing ads; off until the web view setup turns it on.
 */
object AdConfig {

    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
