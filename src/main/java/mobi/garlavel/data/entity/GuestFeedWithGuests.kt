package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Relation
import mobi.garlavel.data.cache.entity.GuestFeedCache

/**
 * The cached visits to a profile.
 */
data class GuestFeedWithGuests(
    @Embedded val guestFeedCache: GuestFeedCache,
    @Relation(parentColumn = "uid", entityColumn = "key")
    val guests: List<GuestEntity>
)
