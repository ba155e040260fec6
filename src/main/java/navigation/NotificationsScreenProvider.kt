package navigation

import fragments.FragmentProvider
import notifications.NotificationsScreen

/**
 * Builds a new notifications screen fragment on every call.
 */
fun interface NotificationsScreenProvider : NotificationsScreen {

    override fun createScreen(): FragmentProvider<*>
}
