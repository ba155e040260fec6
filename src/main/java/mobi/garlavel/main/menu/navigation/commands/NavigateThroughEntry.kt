/*
 * Wraps one Screen as a single step in a NavigateThroughCommand's entry list.
 */
package mobi.garlavel.main.menu.navigation.commands

import ru.terrakok.cicerone.Screen

data class NavigateThroughEntry(
    val screen: Screen
)
