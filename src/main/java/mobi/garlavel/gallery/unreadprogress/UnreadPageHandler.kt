package mobi.garlavel.gallery.unreadprogress

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.orm.model.Counters

/**
 * Counts a page of a menu feed down from the feed's unread counter when the user swipes on to it.
 * The feed is told by the gallery's tracking category; a screen of another feed changes nothing.
 */
class UnreadPageHandler @Inject constructor(
    private val fragment: Fragment,
    private val notificationCounterManager: NotificationCounterManager
) {

    fun handleUnreadPageSelected() {
        val category = (fragment as? GalleryFragment)?.trackingCategory ?: return
        val counters = notificationCounterManager.counters
        val updated: Counters = when (category) {
            CATEGORY_FEATURED -> counters.copy(featured = (counters.featured - 1).coerceAtLeast(0))
            CATEGORY_SUBSCRIPTIONS -> counters.copy(subscriptions = (counters.subscriptions - 1).coerceAtLeast(0))
            CATEGORY_RECOMMENDED -> counters.copy(recommended = (counters.recommended - 1).coerceAtLeast(0))
            else -> return
        }
        if (updated != counters) {
            notificationCounterManager.updateCounters(updated)
        }
    }

    private companion object {
        const val CATEGORY_FEATURED = "feat"
        const val CATEGORY_SUBSCRIPTIONS = "subs"
        const val CATEGORY_RECOMMENDED = "rec"
    }
}
