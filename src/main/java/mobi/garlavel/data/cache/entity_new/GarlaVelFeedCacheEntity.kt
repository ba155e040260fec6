package mobi.garlavel.data.cache.entity_new

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.data.entity_new.PagingEntity
import mobi.garlavel.orm.db.converters.StringListConverter

/**
 * A cached feed: its scroll position, paging and the ids of its items in feed order; the items are
 * GarlaVelEntity rows.
 */
@Entity
@TypeConverters(StringListConverter::class)
data class GarlaVelFeedCacheEntity(
    @PrimaryKey val id: String,
    val position: Int,
    @Embedded val paging: PagingEntity,
    val items: List<String>
)
