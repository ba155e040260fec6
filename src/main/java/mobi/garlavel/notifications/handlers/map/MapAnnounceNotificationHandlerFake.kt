package mobi.garlavel.notifications.handlers.map

/**
 * Bound while geo features are off: map announcements are dropped.
 */
class MapAnnounceNotificationHandlerFake : IMapAnnounceNotificationHandler {

    override fun handlePush(data: Map<String, String>) {
    }
}
