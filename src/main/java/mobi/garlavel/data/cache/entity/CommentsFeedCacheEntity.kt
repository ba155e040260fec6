package mobi.garlavel.data.cache.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.data.entity_new.CommentEntity
import mobi.garlavel.data.entity_new.PagingEntity
import mobi.garlavel.orm.db.converters.JsonColumnConverter

/**
 * A cached page of the comments of a content item.
 */
@Entity
@TypeConverters(JsonColumnConverter::class)
data class CommentsFeedCacheEntity(
    @PrimaryKey val id: String,
    val exhibitCommentsCount: Int? = null,
    @Embedded val paging: PagingEntity? = null,
    val comments: List<CommentEntity>? = null
)
