/*
 * Room row keyed by a string id that keeps optional paging columns inline and the ordered news ids
 * as one column converted by LongListConverter.
 */
package mobi.garlavel.data.cache.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.data.entity_new.PagingEntity
import mobi.garlavel.orm.db.converters.LongListConverter

@Entity
@TypeConverters(LongListConverter::class)
data class NewsFeedEntity(
    @PrimaryKey val id: String,
    @Embedded val pagingEntity: PagingEntity? = null,
    val itemsIds: List<Long>
)
