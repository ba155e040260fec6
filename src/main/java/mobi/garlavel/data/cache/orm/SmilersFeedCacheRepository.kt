package mobi.garlavel.data.cache.orm

import javax.inject.Inject
import mobi.garlavel.data.entity.UsersFeedEntity
import mobi.garlavel.domain.mappers.UsersFeedMapper
import mobi.garlavel.orm.dao.ProfileDao
import mobi.garlavel.rest.content.UserFeed

/**
 * The lists of users who smiled at a post, by list key. All caching logic comes from SimpleOrmRepository; this only binds
 * the user list mapper and the DAO's insert and fetch.
 */
class SmilersFeedCacheRepository @Inject constructor(profileDao: ProfileDao) : SimpleOrmRepository<UsersFeedEntity, UserFeed>(
    rx2Mapper = UsersFeedMapper(),
    saver = profileDao::insertUsersFeed,
    fetcher = profileDao::fetchUsersFeed
)
