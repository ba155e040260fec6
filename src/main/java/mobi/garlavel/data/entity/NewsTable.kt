package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored row of an activity entry, by the entry's id.
 */
@Entity
data class NewsTable(
    @PrimaryKey val id: Long,
    @Embedded val entity: NewsEntity
)
