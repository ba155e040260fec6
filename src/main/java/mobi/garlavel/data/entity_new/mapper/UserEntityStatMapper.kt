/*
 * Translates a user's statistics between the stored UserStatEntity and the REST UserStat, one
 * field at a time in both directions. The counter names change on the way, for example
 * subscribersCount becomes subscribers and totalPostsCount becomes total_posts. UserInfoMapper
 * uses it for a user's num block.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.UserStatEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.UserStat

class UserEntityStatMapper : Mapper<UserStatEntity, UserStat?> {

    override fun map(from: UserStatEntity?): UserStat? {
        // Stays null when the input is null, so a missing statistics block maps to null instead of
        // an object of defaults.
        var userStat: UserStat? = null
        if (from != null) {
            userStat = UserStat()
            userStat.subscriptions = from.subscriptionsCount
            userStat.subscribers = from.subscribersCount
            userStat.created = from.createdPostsCount
            userStat.featured = from.featuredPostsCount
            userStat.subscriptions = from.subscriptionsCount
            userStat.total_posts = from.totalPostsCount
            userStat.total_smiles = from.totalSmilesCount
            userStat.achievements = from.achievements
        }
        return userStat
    }

    override fun mapBack(from: UserStat?): UserStatEntity? {
        var userStatEntity: UserStatEntity? = null
        if (from != null) {
            // Built through the no-argument constructor and then filled by the setters below, the
            // reverse of map.
            userStatEntity = UserStatEntity()
            userStatEntity.subscriptionsCount = from.subscriptions
            userStatEntity.subscribersCount = from.subscribers
            userStatEntity.createdPostsCount = from.created
            userStatEntity.featuredPostsCount = from.featured
            userStatEntity.subscriptionsCount = from.subscriptions
            userStatEntity.totalPostsCount = from.total_posts
            userStatEntity.totalSmilesCount = from.total_smiles
            userStatEntity.achievements = from.achievements
        }
        return userStatEntity
    }
}
