package gh0

import app.content.ListenerRegistry
import javax.inject.Inject

/**
 * The featured feed's page flow: it tells its position listeners when the page on screen
 * changes.
 */
class PagePositionNotifier @Inject constructor() {

    val listenerRegistry = ListenerRegistry<PositionChangeListener>()

    fun onPositionChanged(oldPosition: Int, position: Int) {
        // A copy, since a listener may unregister itself while it is told.
        for (listener in listenerRegistry.listeners.toList()) {
            listener.onPositionChanged(oldPosition, position)
        }
    }
}
