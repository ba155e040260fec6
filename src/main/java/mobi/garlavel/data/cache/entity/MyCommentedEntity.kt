/*
 * Room row keyed by a string id that keeps paging columns inline and the ordered item ids as one
 * column converted by StringListConverter.
 */
package mobi.garlavel.data.cache.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.data.entity_new.PagingEntity
import mobi.garlavel.orm.db.converters.StringListConverter

@Entity
@TypeConverters(StringListConverter::class)
data class MyCommentedEntity(
    @PrimaryKey val id: String,
    @Embedded val pagingEntity: PagingEntity,
    val itemsIds: List<String>
)
