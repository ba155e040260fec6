package mobi.garlavel.data.cache.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mobi.garlavel.data.entity_new.PagingEntity

/**
 * The cached visits to the profile of [uid]: their paging; the visits are GuestEntity rows.
 */
@Entity
data class GuestFeedCache(
    @PrimaryKey val uid: String,
    @Embedded val paging: PagingEntity
)
