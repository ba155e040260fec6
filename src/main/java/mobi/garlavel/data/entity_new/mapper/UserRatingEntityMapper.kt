/*
 * Converts a user's rating (current level, points and hidden flag) between the stored entity and
 * the REST User.Rating; null maps to null, and mapBack passes the three values in that order.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.UserRatingEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.User

class UserRatingEntityMapper : Mapper<UserRatingEntity, User.Rating?> {

    override fun map(from: UserRatingEntity?): User.Rating? =
        from?.let {
            User.Rating().apply {
                current_level = it.currentLevel
                points = it.points
                is_hidden = it.isHidden
            }
        }

    override fun mapBack(from: User.Rating?): UserRatingEntity? =
        from?.let { UserRatingEntity(it.current_level, it.points, it.is_hidden) }
}
