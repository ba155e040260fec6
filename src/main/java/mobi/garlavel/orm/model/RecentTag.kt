package mobi.garlavel.orm.model

import java.util.Date

/**
 * A tag the user entered, with the time it was last used.
 */
data class RecentTag(
    val tag: String,
    val timestamp: Date
)
