package mobi.garlavel.profile.guests.lastguest

/**
 * The last guest of the user's profile as the guests indicator compares it: who ([uid]) and when
 * ([lastTime], seconds).
 */
open class LastGuestData(
    val uid: String?,
    val lastTime: Long
)

/**
 * No guest known: no uid and time 0, so any real guest compares as newer.
 */
class EmptyLastGuestData : LastGuestData(null, 0L)
