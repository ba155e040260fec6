/*
 * Connects search-user results to SimpleOrmRepository through a mapper and two SearchDao calls.
 */
package mobi.garlavel.data.cache.orm

import javax.inject.Inject
import mobi.garlavel.data.entity.SearchUsersFeed
import mobi.garlavel.domain.mappers.SearchUsersMapper
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.rest.content.SearchUsersResponse

/**
 * The insert and fetch methods are passed in as function references.
 */
class SearchUsersRepository @Inject constructor(searchDao: SearchDao) : SimpleOrmRepository<SearchUsersFeed, SearchUsersResponse>(
    rx2Mapper = SearchUsersMapper(),
    saver = searchDao::insertSearchUserFeedEntity,
    fetcher = searchDao::fetchSearchUsersFeedEntity
)
