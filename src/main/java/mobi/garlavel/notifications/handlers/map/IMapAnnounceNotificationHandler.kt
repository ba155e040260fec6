package mobi.garlavel.notifications.handlers.map

/**
 * Handles map announcement pushes.
 */
interface IMapAnnounceNotificationHandler {

    fun handlePush(data: Map<String, String>)
}
