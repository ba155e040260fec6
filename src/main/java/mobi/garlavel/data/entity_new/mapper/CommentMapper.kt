/*
 * Converts a stored CommentEntity to the REST Comment model and back, copying scalar fields one by
 * one and handing user, attachments and thumb to their own mappers. map fills a fresh Comment
 * through property setters, while mapBack collects every value first and then builds CommentEntity
 * in one constructor call. The two directions treat missing values differently, so a round trip
 * does not keep null flags or a null depth.
 */
package mobi.garlavel.data.entity_new.mapper

import javax.inject.Inject
import mobi.garlavel.data.entity_new.CommentEntity
import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.data.entity_new.AttachmentsEntity
import mobi.garlavel.data.entity_new.ThumbEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.Num

class CommentMapper @Inject constructor() : Mapper<CommentEntity, Comment> {

    /**
     * These nested mappers are created here rather than injected, so only CommentMapper itself
     * comes from the injector.
     */
    private val userMapper = UserEntityMapper()
    private val attachmentsMapper = AttachmentsNewMapper()
    private val thumbMapper = ThumbEntityMapper()

    override fun map(from: CommentEntity?): Comment? {
        return from?.run {
            Comment().apply {
                this.id = from.id
                this.cid = from.cid
                this.state = from.state
                this.date = from.date
                this.text = from.text
                // Null flags become false here, but mapBack passes the Comment's values straight
                // through, so a stored isSmiled of null comes back from a round trip as false.
                this.is_smiled = from.isSmiled ?: false
                this.is_unsmiled = from.isUnsmiled ?: false
                this.is_reply = from.isReply ?: false
                this.is_edited = from.isEdited ?: false
                this.num = from.num
                this.parent_comm_id = from.parentCommentId
                this.root_comm_id = from.rootCommentId
                // A missing depth becomes 0, the same treatment as the flags above.
                this.depth = from.depth ?: 0
                this.user = userMapper.map(from.user)
                this.attachments = attachmentsMapper.map(from.attachments)
                this.thumb = thumbMapper.map(from.thumbEntity)
            }
        }
    }

    /**
     * A null Comment gives null. The nested mapBack calls run before the constructor, so user,
     * thumb and attachments are each converted exactly once.
     */
    override fun mapBack(from: Comment?): CommentEntity? {
        return from?.let {
            val id = from.id
            val cid = from.cid
            val state: String? = from.state
            val date: Long = from.date
            val text: String? = from.text
            val isSmiled: Boolean? = from.is_smiled
            val isUnsmiled: Boolean? = from.is_unsmiled
            val isReply: Boolean? = from.is_reply
            val isEdited: Boolean? = from.is_edited
            val num: Num? = from.num
            val parentCommentId: String? = from.parent_comm_id
            val rootCommentId: String? = from.root_comm_id
            val depth: Int? = from.depth
            val user: UserEntity? = userMapper.mapBack(from.user)
            val thumbEntity: ThumbEntity? = thumbMapper.mapBack(from.thumb)
            val attachments: AttachmentsEntity? = attachmentsMapper.mapBack(from.attachments)
            CommentEntity(
                    id = id,
                    cid = cid,
                    state = state,
                    date = date,
                    text = text,
                    isSmiled = isSmiled,
                    isUnsmiled = isUnsmiled,
                    isReply = isReply,
                    isEdited = isEdited,
                    num = num,
                    parentCommentId = parentCommentId,
                    rootCommentId = rootCommentId,
                    depth = depth,
                    user = user,
                    attachments = attachments,
                    thumbEntity = thumbEntity
            )

        }

    }
}
