package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored row of one of the user's comments, by the comment's id.
 */
@Entity
data class CommentedContentTable(
    @PrimaryKey val id: String,
    @Embedded val entity: CommentedContentEntity
)
