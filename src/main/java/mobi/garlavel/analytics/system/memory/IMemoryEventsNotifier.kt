package mobi.garlavel.analytics.system.memory

/**
 * Takes the memory events of the application (see [android.content.ComponentCallbacks2]) and
 * passes them on to the subscribed listeners.
 */
interface IMemoryEventsNotifier {
    fun notifyTrimMemory(level: Int)
    fun notifyLowMemory()
}
