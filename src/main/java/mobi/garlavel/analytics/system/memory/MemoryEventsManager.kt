package mobi.garlavel.analytics.system.memory

import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Both sides of the memory events: the application notifies, the watchers and controllers
 * subscribe. A listener subscribed twice is called once.
 */
@Singleton
class MemoryEventsManager @Inject constructor() : IMemoryEventsNotifier, IMemoryEventsObserver {

    private val listeners = CopyOnWriteArraySet<OnMemoryEventsListener>()

    override fun subscribe(listener: OnMemoryEventsListener) {
        listeners.add(listener)
    }

    override fun unsubscribe(listener: OnMemoryEventsListener) {
        listeners.remove(listener)
    }

    override fun notifyTrimMemory(level: Int) {
        listeners.forEach { it.onTrimMemory(level) }
    }

    override fun notifyLowMemory() {
        listeners.forEach { it.onLowMemory() }
    }
}
