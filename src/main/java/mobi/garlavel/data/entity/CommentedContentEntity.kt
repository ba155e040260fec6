package mobi.garlavel.data.entity

import mobi.garlavel.data.entity_new.AttachmentsEntity
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.rest.content.Num
import mobi.garlavel.rest.content.User

/**
 * A stored comment of the user with the content item it was left under.
 */
data class CommentedContentEntity(
    val content: GarlaVelWithUserEntity? = null,
    val deletionReason: String? = null,
    val cid: String? = null,
    val state: String? = null,
    val date: Long? = null,
    val text: String? = null,
    val isSmiled: Boolean? = null,
    val isUnsmiled: Boolean? = null,
    val isReply: Boolean? = null,
    val num: Num? = null,
    val parentCommentId: String? = null,
    val rootCommentId: String? = null,
    val depth: Int? = null,
    val user: User? = null,
    val attachments: AttachmentsEntity? = null
)
