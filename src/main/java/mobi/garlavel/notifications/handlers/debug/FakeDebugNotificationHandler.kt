package mobi.garlavel.notifications.handlers.debug

/**
 * Bound while the debug panel is off: payloads are not recorded.
 */
class FakeDebugNotificationHandler : DebugNotificationHandler {

    override fun handlePush(data: Map<String, String>) {
    }
}
