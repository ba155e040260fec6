/*
 * Holds one recorded push: its raw data map and its epoch-millisecond timestamp.
 */
package mobi.garlavel.notifications.handlers.debug

data class NotificationData(
    val notificationPayload: Map<String, String>,
    val timestamp: Long
)
