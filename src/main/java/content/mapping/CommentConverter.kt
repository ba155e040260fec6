/*
 * Converts a comment between CommentModel and the API Comment. It copies the scalar fields itself
 * and hands the nested user, attachments and thumbnail to its own converter instances. The two
 * directions treat missing values differently: toApi substitutes defaults, while toModel passes
 * the API values through unchanged.
 */
package content.mapping

import models.CommentModel
import mobi.garlavel.rest.content.Comment
import converter.Converter

internal class CommentConverter : Converter<CommentModel, Comment> {

    private val userMapper = UserMapper()
    private val attachmentsMapper = AttachmentsConverter()
    private val thumbMapper = ThumbMapper()

    override fun toApi(from: CommentModel?): Comment? {
        if (from == null) {
            return null
        }
        return Comment().also { comment ->
            comment.id = from.id
            comment.cid = from.cid
            comment.state = from.state
            comment.date = from.date
            comment.text = from.text
            // Null flags become false and a null depth becomes 0. For example, a model with
            // isSmiled = null that is sent through toApi and then toModel comes back with isSmiled
            // = false, not null.
            comment.is_smiled = from.isSmiled ?: false
            comment.is_unsmiled = from.isUnsmiled ?: false
            comment.is_reply = from.isReply ?: false
            comment.is_edited = from.isEdited ?: false
            comment.num = from.num
            comment.parent_comm_id = from.parentCommId
            comment.root_comm_id = from.rootCommId
            comment.depth = from.depth ?: 0

            comment.user = userMapper.toApi(from.user)
            comment.attachments = attachmentsMapper.toApi(from.attachments)
            comment.thumb = thumbMapper.toApi(from.thumb)
        }
    }

    /**
     * return@run returns from the run block, so a null Comment skips it and the safe call yields
     * null.
     */
    override fun toModel(from: Comment?): CommentModel? = from?.run {
        return@run CommentModel(
            id = id,
            cid = cid,
            state = state,
            date = date,
            text = text,
            isSmiled = is_smiled,
            isUnsmiled = is_unsmiled,
            isReply = is_reply,
            isEdited = is_edited,
            num = num,
            parentCommId = parent_comm_id,
            rootCommId = root_comm_id,
            depth = depth,
            user = userMapper.toModel(user),
            thumb = thumbMapper.toModel(thumb),
            attachments = attachmentsMapper.toModel(attachments)
        )
    }
}
