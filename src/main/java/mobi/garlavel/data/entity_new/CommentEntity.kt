package mobi.garlavel.data.entity_new

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.JsonColumnConverter
import mobi.garlavel.rest.content.Num

/**
 * A stored comment or reply. Flags and depth stay null when they were never stored.
 */
@Entity
@TypeConverters(JsonColumnConverter::class)
data class CommentEntity(
    @PrimaryKey val id: String,
    val cid: String? = null,
    val state: String? = null,
    val date: Long = 0L,
    val text: String? = null,
    val isSmiled: Boolean? = null,
    val isUnsmiled: Boolean? = null,
    val isReply: Boolean? = null,
    val isEdited: Boolean? = null,
    val num: Num? = null,
    val parentCommentId: String? = null,
    val rootCommentId: String? = null,
    val depth: Int? = null,
    val user: UserEntity? = null,
    val attachments: AttachmentsEntity? = null,
    val thumbEntity: ThumbEntity? = null
)
