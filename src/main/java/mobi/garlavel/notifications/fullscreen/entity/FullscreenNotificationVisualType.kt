package mobi.garlavel.notifications.fullscreen.entity

/**
 * How a push with fullscreen data is presented: as a fullscreen screen or as a banner picture in
 * the notification itself.
 */
enum class FullscreenNotificationVisualType {
    FULLSCREEN,
    BANNER
}
