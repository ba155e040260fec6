/*
 * Converts a user's meme experience (rank, days and badge url) between the stored entity and the
 * REST User.MemeExperience; null maps to null, and mapBack passes the three values positionally in
 * that order.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.UserMemeExperienceEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.User

class UserMemeExperienceEntityMapper : Mapper<UserMemeExperienceEntity, User.MemeExperience?> {

    override fun map(from: UserMemeExperienceEntity?): User.MemeExperience? =
        from?.let {
            User.MemeExperience().apply {
                rank = it.rank
                days = it.days
                badge_url = it.badgeUrl
            }
        }

    override fun mapBack(from: User.MemeExperience?): UserMemeExperienceEntity? =
        from?.let { UserMemeExperienceEntity(it.rank, it.days, it.badge_url) }
}
