/*
 * Holds events and user properties until setup runs, then replays them and sends every later call
 * to each backend in its list. All methods are @Synchronized, so they share one lock and a call
 * can't slip into the gap between setup and the replay.
 */
package mobi.garlavel.analytics.answers

import android.app.Application
import java.util.LinkedList

object AnalyticsWrapper : Analytics {
    private val pendingEvents = LinkedList<Event>()
    /**
     * A map, so a key set twice before setup keeps only its last value.
     */
    private val pendingUserProperties = hashMapOf<String, String>()
    private var initialized = false
    private val analytics = listOf(
        FirebaseAnalyticsImpl() // Google Analytics
    )

    @Synchronized
    override fun log(eventName: String) {
        log(Event(eventName))
    }

    @Synchronized
    override fun setup(application: Application) {
        if (!initialized) {
            analytics.forEach { it.setup(application) }
            // Set before the replay so the nested log and setUserProperty calls go to the backends
            // instead of being queued again into the collections being iterated.
            initialized = true
            pendingEvents.forEach { log(it) }
            pendingEvents.clear()
            pendingUserProperties.forEach { userProperty -> setUserProperty(userProperty.key, userProperty.value) }
            pendingUserProperties.clear()
        }
    }

    @Synchronized
    override fun log(event: Event) {
        if (initialized) {
            analytics.forEach { it.log(event) }
        } else {
            pendingEvents.add(event)
        }
    }

    @Synchronized
    override fun setUserProperty(key: String, value: String) {
        if (initialized) {
            analytics.forEach { it.setUserProperty(key, value) }
        } else {
            pendingUserProperties[key] = value
        }
    }
}
