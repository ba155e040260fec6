package navigation

/**
 * Leaves the notifications screen.
 */
fun interface NotificationsRouter {

    fun exit()
}
