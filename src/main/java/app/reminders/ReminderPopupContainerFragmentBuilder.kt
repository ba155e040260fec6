package app.reminders

import fragments.FragmentProvider

/**
 * Supplies the builder of the fragment that holds the gallery's reminder popups.
 */
interface ReminderPopupContainerFragmentBuilder {
    fun get(): FragmentProvider<*>
}
