package mobi.garlavel.analytics.system.memory

/**
 * Lets listeners follow the system memory events the application receives.
 */
interface IMemoryEventsObserver {
    fun subscribe(listener: OnMemoryEventsListener)
    fun unsubscribe(listener: OnMemoryEventsListener)
}
