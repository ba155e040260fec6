package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.comments.entities.toDomain
import mobi.garlavel.comments.entities.toEntity
import mobi.garlavel.comments.models.Attachments
import mobi.garlavel.data.entity_new.AttachmentsEntity
import mobi.garlavel.domain.mappers.Mapper

class AttachmentsNewMapper : Mapper<AttachmentsEntity, Attachments> {

    private val mentionMapper = NewMentionMapper()

    /**
     * A null list stays null, and a mention whose mapping gives null is dropped, so three stored
     * mentions with one null result yield a two-item ArrayList.
     */
    override fun map(from: AttachmentsEntity?): Attachments? = from?.run {
        Attachments(
                content = this.content?.map { it.toDomain() },
                contentFromLinks = this.contentFromLinks?.map { it.toDomain() },
                mentionUser = this.mentionUser?.mapNotNullTo(ArrayList()) { mentionMapper.map(it) }
        )
    }

    override fun mapBack(from: Attachments?): AttachmentsEntity? = from?.run {
        AttachmentsEntity(
                content = this.content?.map { it.toEntity() },
                contentFromLinks = this.contentFromLinks?.map { it.toEntity() },
                mentionUser = this.mentionUser?.mapNotNullTo(ArrayList()) { mentionMapper.mapBack(it) }
        )

    }
}
