package mobi.garlavel.analytics.system

/**
 * One kind of system information that [SystemInfoWatcher] collects while the application is
 * resumed: collecting starts on startWatch, and stopWatch reports what was collected.
 */
interface SystemWatcherModule {
    fun startWatch()
    fun stopWatch()
}
