package notifications

import fragments.FragmentProvider

/**
 * The notifications screen, as a fragment to show.
 */
interface NotificationsScreen {

    fun createScreen(): FragmentProvider<*>
}
