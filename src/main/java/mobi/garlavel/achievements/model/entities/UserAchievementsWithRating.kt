package mobi.garlavel.achievements.model.entities

import mobi.garlavel.data.entity_new.UserRatingEntity
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * A user's achievements together with the user's rating, each with the state of its own load.
 */
class UserAchievementsWithRating(
    val userAchievements: Resource<List<AchievementInfo>>,
    val userRating: Resource<UserRatingEntity>
)
