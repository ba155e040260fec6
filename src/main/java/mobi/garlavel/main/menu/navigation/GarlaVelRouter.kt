package mobi.garlavel.main.menu.navigation

import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Command

/**
 * The app's router: the common Cicerone calls plus the app's own commands (adding a screen over the
 * current one, opening a screen with reordering allowed, removing screens by key).
 */
class GarlaVelRouter : Router() {

    /**
     * Shows the screen over the current one without replacing it; with [addToBackStack] back
     * returns to the screen below.
     */
    fun addScreen(screen: Screen, addToBackStack: Boolean) {
        executeCommands(Add(screen, addToBackStack))
    }

    /**
     * Like navigateTo, in a transaction that may reorder its operations.
     */
    fun navigateToWithReorderingAllowed(screen: Screen) {
        executeCommands(ForwardReorderingAllowed(screen))
    }

    /**
     * Removes the screens with the given keys, in the given order.
     */
    fun removeScreensByKey(popBackStack: Boolean, keys: Array<out String>) {
        executeCommands(*keys.map { RemoveByKey(it, popBackStack) }.toTypedArray<Command>())
    }

    class Add(val screen: Screen, val addToBackStack: Boolean) : Command

    class ForwardReorderingAllowed(val screen: Screen) : Command
}
