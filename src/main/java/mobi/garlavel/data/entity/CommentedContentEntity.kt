package mobi.garlavel.data.entity

import androidx.room.TypeConverters
import mobi.garlavel.data.entity_new.AttachmentsEntity
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.orm.db.converters.JsonColumnConverter
import mobi.garlavel.rest.content.Num
import mobi.garlavel.rest.content.User

/**
 * A stored comment of the user with the content item it was left under.
 */
@TypeConverters(JsonColumnConverter::class)
data class CommentedContentEntity(
    var content: GarlaVelWithUserEntity? = null,
    var deletionReason: String? = null,
    var cid: String? = null,
    var state: String? = null,
    var date: Long? = null,
    var text: String? = null,
    var isSmiled: Boolean? = null,
    var isUnsmiled: Boolean? = null,
    var isReply: Boolean? = null,
    var num: Num? = null,
    var parentCommentId: String? = null,
    var rootCommentId: String? = null,
    var depth: Int? = null,
    var user: User? = null,
    var attachments: AttachmentsEntity? = null
)
