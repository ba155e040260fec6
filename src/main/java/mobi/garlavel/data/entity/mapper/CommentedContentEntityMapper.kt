/*
 * Converts between the stored comment row, a CommentedContentTable wrapping a
 * CommentedContentEntity, and the REST CommentedContent model, field by field. map unwraps the
 * table's entity, hands the nested content to GarlaVelEntityWithUserMapper and the attachments to
 * AttachmentsNewMapper, and replaces null flags, date and depth with defaults. mapBack rebuilds
 * the entity with the same two delegates and pairs it with the comment id.
 */
package mobi.garlavel.data.entity.mapper

import mobi.garlavel.data.entity.CommentedContentEntity
import mobi.garlavel.data.entity.CommentedContentTable
import mobi.garlavel.data.entity_new.mapper.AttachmentsNewMapper
import mobi.garlavel.data.entity_new.mapper.GarlaVelEntityWithUserMapper
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.MyCommented

class CommentedContentEntityMapper : Mapper<CommentedContentTable, MyCommented.CommentedContent> {
    private val entityWithUserMapper: GarlaVelEntityWithUserMapper = GarlaVelEntityWithUserMapper()
    private val attachmentsMapper = AttachmentsNewMapper()

    /**
     * Null input yields null; the id comes from the table row and every other field from its
     * wrapped entity.
     */
    override fun map(from: CommentedContentTable?): MyCommented.CommentedContent? {
        if (from == null) {
            return null
        }
        val result = MyCommented.CommentedContent()
        result.content = entityWithUserMapper.map(from.entity.content)
        result.deletion_reason = from.entity.deletionReason
        result.id = from.id
        result.cid = from.entity.cid
        result.state = from.entity.state
        // A missing date becomes 0 and missing flags become false, so after a round trip through
        // mapBack these defaults are stored instead of null.
        result.date = from.entity.date ?: 0L
        result.text = from.entity.text
        result.is_smiled = from.entity.isSmiled ?: false
        result.is_unsmiled = from.entity.isUnsmiled ?: false
        result.is_reply = from.entity.isReply ?: false
        result.num = from.entity.num
        result.parent_comm_id = from.entity.parentCommentId
        result.root_comm_id = from.entity.rootCommentId
        result.depth = from.entity.depth ?: 0
        result.user = from.entity.user
        result.attachments = attachmentsMapper.map(from.entity.attachments)
        return result
    }

    override fun mapBack(from: MyCommented.CommentedContent?): CommentedContentTable? {
        if (from == null) {
            return null
        }

        val entity = CommentedContentEntity(
            content = entityWithUserMapper.mapBack(from.content),
            deletionReason = from.deletion_reason,
            cid = from.cid,
            state = from.state,
            date = from.date,
            text = from.text,
            isSmiled = from.is_smiled,
            isUnsmiled = from.is_unsmiled,
            isReply = from.is_reply,
            num = from.num,
            parentCommentId = from.parent_comm_id,
            rootCommentId = from.root_comm_id,
            depth = from.depth,
            user = from.user,
            attachments = attachmentsMapper.mapBack(from.attachments)
        )
        // The id sits on the table wrapper rather than inside the entity, matching where map reads
        // it from.
        return CommentedContentTable(from.id, entity)
    }
}
