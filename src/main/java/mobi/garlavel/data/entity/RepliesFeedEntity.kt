/*
 * Stores one replies feed per id as a single Room row: paging fields are flattened into its
 * columns, and the replies list is converted by JsonColumnConverter.
 */
package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import androidx.room.TypeConverters
import mobi.garlavel.data.entity_new.CommentEntity
import mobi.garlavel.data.entity_new.PagingEntity
import mobi.garlavel.orm.db.converters.JsonColumnConverter

@Entity
@TypeConverters(JsonColumnConverter::class)
data class RepliesFeedEntity(
    @PrimaryKey
    val id: String,
    val exhibitCommentsCount: Int? = null,
    @Embedded
    val paging: PagingEntity? = null,
    val replies: List<CommentEntity>
)
