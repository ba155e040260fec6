package mobi.garlavel.analytics.ab

/**
 * The designs of the smile button: the classic smile, a heart, or the "awesome" button.
 */
enum class SmileButtonType {
    SMILE,
    HEART,
    AWESOME
}
