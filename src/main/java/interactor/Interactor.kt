package interactor

/**
 * Loads the notifications of the signed-in user into the screen's list.
 */
interface Interactor {

    fun loadNotifications()
}
