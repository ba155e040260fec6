package mobi.garlavel.profile.guests.lastguest

import androidx.room.Entity

/**
 * The last known visit to the user's profile: who ([uid]) and when ([lastTime], seconds).
 */
@Entity(primaryKeys = ["lastTime"])
data class LastGuestEntity(
    val uid: String?,
    val lastTime: Long
)
