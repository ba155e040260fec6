package mobi.garlavel.main.menu.navigation

/**
 * A navigator that can tell whether it still holds commands it has not carried out.
 */
interface INavigationStackInfoProvider {

    fun hasPendingCommands(): Boolean
}
