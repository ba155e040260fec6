package mobi.garlavel.notifications.badge

/**
 * One way of putting a count on the launcher icon. showBadge returns false when this way does not
 * apply on the device, so the next one can be tried.
 */
interface NotificationBadgeInteractor {

    fun showBadge(count: Int): Boolean
}
