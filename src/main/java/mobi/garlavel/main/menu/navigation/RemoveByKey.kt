/*
 * Navigation command naming a screen key to remove; popBackStack defaults to true.
 */
package mobi.garlavel.main.menu.navigation

import ru.terrakok.cicerone.commands.Command

class RemoveByKey constructor(
    val key: String,
    val popBackStack: Boolean = true
) : Command
