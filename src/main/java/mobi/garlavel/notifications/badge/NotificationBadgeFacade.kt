package mobi.garlavel.notifications.badge

/**
 * Tries the interactors in their order until one of them applies the count.
 */
class NotificationBadgeFacade(private val interactors: List<NotificationBadgeInteractor>) {

    fun showBadge(count: Int) {
        for (interactor in interactors) {
            val applied = try {
                interactor.showBadge(count)
            } catch (e: Exception) {
                false
            }
            if (applied) return
        }
    }
}
