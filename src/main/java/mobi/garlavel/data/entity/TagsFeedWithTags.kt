package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A cached tag search with its tags.
 */
data class TagsFeedWithTags(
    @Embedded val tagInfoEntity: TagInfoEntity,
    @Relation(parentColumn = "id", entityColumn = "tagInfoKey")
    val tags: List<TagEntity>
)
