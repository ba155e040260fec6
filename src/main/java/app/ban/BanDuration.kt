package app.ban

import com.gnext.x.R

/**
 * Ban lengths, each tied to a string resource for its display label.
 */
enum class BanDuration(
    val resourceId: Int
) {
    SHORT_TERM(R.string.ban_duration_short_term),
    LONG_TERM(R.string.ban_duration_long_term);
}
