package startup

/**
 * Tells whether the app finished its start (the startups the application waits for): until
 * then the launcher screen keeps the system splash on screen.
 */
object AppLaunchChecker {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun onApplicationInitialized() {
        initialized = true
    }
}
