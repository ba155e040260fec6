package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mobi.garlavel.data.entity_new.PagingEntity

/**
 * A cached tag search, by its key, with the paging of its results.
 */
@Entity
data class TagInfoEntity(
    @PrimaryKey val id: String,
    @Embedded val paging: PagingEntity
)
