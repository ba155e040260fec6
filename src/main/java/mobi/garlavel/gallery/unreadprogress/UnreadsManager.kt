package mobi.garlavel.gallery.unreadprogress

import javax.inject.Inject
import mobi.garlavel.main.menu.NotificationCounterManager

/**
 * Asks for fresh unread counters each time a gallery is attached; the counters then reach the
 * menu and the gallery through the notification counter manager.
 */
class UnreadsManager @Inject constructor(
        private val notificationCounterManager: NotificationCounterManager
) : IUnreadsManager {

    override fun attach() {
        notificationCounterManager.requestFetchCounters()
    }
}
