package mobi.garlavel.notifications

/**
 * How the custom notification layout paints its background.
 */
enum class NotificationViewType {
    DEFAULT,
    WITH_BACKGROUND_COLOR,
    WITH_BACKGROUND_IMAGE
}
