package mobi.garlavel.social.auth.home.ab

/**
 * The pages of the auth home pager, in their normal order.
 */
enum class AdapterItems {
    LOG_IN,
    SIGN_UP;

    /**
     * The page index when the screens are shown in reverse order.
     */
    fun reverseOrdinal(): Int = values().size - 1 - ordinal
}
