package mobi.garlavel.gallery.collective.ab

/**
 * How long the collective feed stays hidden from a new user: for the first session, the first
 * day, or the first week.
 */
enum class HideCollectiveType(val value: String) {
    SESSION("session"),
    DAY("day"),
    WEEK("week");

    companion object {
        /**
         * The type of [value], or null for any other value.
         */
        @JvmStatic
        fun fromValue(value: String?): HideCollectiveType? = values().firstOrNull { it.value == value }
    }
}
