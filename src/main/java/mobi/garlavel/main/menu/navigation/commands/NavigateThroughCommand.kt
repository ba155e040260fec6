package mobi.garlavel.main.menu.navigation.commands

import ru.terrakok.cicerone.commands.Command

/**
 * The command used to sequentially navigate through the list of screens.
 **/
data class NavigateThroughCommand(
    val entries: List<NavigateThroughEntry>
) : Command
