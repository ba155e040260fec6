package mobi.garlavel.data.orm.room.covers

import javax.inject.Inject
import mobi.garlavel.data.cache.orm.SimpleOrmRepository
import mobi.garlavel.data.entity.TagsFeedWithTags
import mobi.garlavel.domain.mappers.TagsFeedMapper
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.rest.content.TagsFeed

/**
 * Caches tag search results by query.
 */
class TagsFeedOrmRepository @Inject constructor(searchDao: SearchDao) : SimpleOrmRepository<TagsFeedWithTags, TagsFeed>(
    rx2Mapper = TagsFeedMapper(),
    saver = TagsFeedInsertReference(searchDao),
    fetcher = TagsFeedFetchReference(searchDao)
)
