package mobi.garlavel.notifications.handlers.debug

/**
 * Sees every push payload before it is dispatched.
 */
interface DebugNotificationHandler {

    fun handlePush(data: Map<String, String>)
}
