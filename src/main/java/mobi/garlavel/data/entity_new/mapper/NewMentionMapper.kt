/*
 * Copies a mention's five fields between MentionEntity and the domain Mention in both directions
 * without changing any value.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.comments.models.Mention
import mobi.garlavel.data.entity_new.MentionEntity
import mobi.garlavel.domain.mappers.Mapper

class NewMentionMapper : Mapper<MentionEntity, Mention> {

    /**
     * No field is checked or converted, so the id, user id, nick and both indexes leave exactly as
     * they arrived, and a null input gives null in both map and mapBack.
     */
    override fun map(from: MentionEntity?): Mention? {
        return from?.run {
            Mention(
                    id = this.id,
                    userId = this.userId,
                    nick = this.nick,
                    startIndex = this.startIndex,
                    stopIndex = this.stopIndex
            )
        }
    }

    override fun mapBack(from: Mention?): MentionEntity? {
        return from?.run {
            MentionEntity(
                    id = this.id,
                    userId = this.userId,
                    nick = this.nick,
                    startIndex = this.startIndex,
                    stopIndex = this.stopIndex
            )
        }
    }

}
