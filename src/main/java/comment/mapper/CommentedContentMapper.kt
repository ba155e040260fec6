/*
 * Converts between the domain CommentModel and the REST MyCommented.CommentedContent, in both
 * directions. Nested content and attachments go through their own converters, which are created
 * once as fields and reused on every call. The forward path swaps a missing date, the three flags
 * and depth for defaults, while the back path copies fields as they are. A round trip can
 * therefore turn a null date into 0 and a null flag into false.
 */
package comment.mapper

import comments.CommentData
import comments.CommentModel
import content.mapping.AttachmentsConverter
import content.mapping.ContentMapper
import converters.Converter
import mobi.garlavel.rest.content.MyCommented

class CommentedContentMapper : Converter<CommentModel, MyCommented.CommentedContent> {
    private val contentMapper = ContentMapper()
    private val attachmentsMapper = AttachmentsConverter()

    override fun convert(from: CommentModel?): MyCommented.CommentedContent? {
        // A null input gives a null result; convertBack follows the same rule.
        if (from == null) return null
        return MyCommented.CommentedContent().apply {
            content = contentMapper.convert(from.data.content)
            deletion_reason = from.data.deletionReason
            id = from.id
            cid = from.data.cid
            state = from.data.state
            // A null date becomes 0L; for example, data with date = null maps to date = 0.
            date = from.data.date ?: 0L
            text = from.data.text
            // A null reaction or reply flag maps to false, so the REST object never carries null
            // for these three.
            is_smiled = from.data.isSmiled ?: false
            is_unsmiled = from.data.isUnsmiled ?: false
            is_reply = from.data.isReply ?: false
            num = from.data.num
            parent_comm_id = from.data.parentCommId
            root_comm_id = from.data.rootCommId
            // A null depth maps to 0.
            depth = from.data.depth ?: 0
            user = from.data.user
            attachments = attachmentsMapper.convert(from.data.attachments)
        }
    }

    override fun convertBack(from: MyCommented.CommentedContent?): CommentModel? {
        if (from == null) return null
        // Arguments are positional, so their order must match the CommentData constructor
        // parameter by parameter.
        val commentData = CommentData(
            contentMapper.convertBack(from.content),
            from.deletion_reason,
            from.cid,
            from.state,
            from.date,
            from.text,
            from.is_smiled,
            from.is_unsmiled,
            from.is_reply,
            from.num,
            from.parent_comm_id,
            from.root_comm_id,
            from.depth,
            from.user,
            attachmentsMapper.convertBack(from.attachments)
        )

        // The id belongs to CommentModel, not to CommentData, so it is passed beside the data.
        return CommentModel(from.id, commentData)
    }
}
