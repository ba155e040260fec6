package mobi.garlavel.notifications.criterions

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether a push carries a launcher badge count: a push without "num" is parsed as -1.
 */
@Singleton
class NotificationBadgeCriterion @Inject constructor() {

    fun shouldShowBadge(count: Int): Boolean = count >= 0
}
