/*
 * Maps comment attachments between AttachmentsModel and the API Attachments type. Each content
 * item goes through CommentContentMapper, and each mention goes through a MentionMapper that this
 * converter owns. In both directions, a null list stays null.
 */
package content.mapping

import models.AttachmentsModel
import commentcontent.CommentContentMapper
import mobi.garlavel.comments.models.Attachments
import converter.Converter

internal class AttachmentsConverter : Converter<AttachmentsModel, Attachments> {

    private val mentionMapper = MentionMapper()

    /**
     * Content lists are mapped one-to-one with map. Mentions use mapNotNull, so any mention the
     * mapper turns into null is dropped and the mention list can come out shorter than the input.
     */
    override fun toApi(from: AttachmentsModel?): Attachments? = from?.run {
        val content = this.content?.map { CommentContentMapper.toApi(it) }
        val contentFromLinks = contentFromLinks?.map { CommentContentMapper.toApi(it) }
        val mentionUser = mentionUser?.mapNotNull { mentionMapper.toApi(it) }
        return Attachments(
            content = content,
            contentFromLinks = contentFromLinks,
            mentionUser = mentionUser
        )
    }

    override fun toModel(from: Attachments?): AttachmentsModel? = from?.run {
        val content = this.content?.map { CommentContentMapper.toModel(it) }
        val contentFromLinks = contentFromLinks?.map { CommentContentMapper.toModel(it) }
        val mentionUser = mentionUser?.mapNotNull { mentionMapper.toModel(it) }
        return AttachmentsModel(
            content = content,
            contentFromLinks = contentFromLinks,
            mentionUser = mentionUser
        )
    }
}
