package mobi.garlavel.domain.mappers

import javax.inject.Inject
import mobi.garlavel.data.cache.entity.NewsFeedEntity
import mobi.garlavel.data.entity.NewsTable
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.rest.content.NewsFeed

/**
 * Converts the activity feed between its cached form (the feed row with the entry ids, plus one
 * row per entry) and the REST model.
 */
class NewsFeedMapper @Inject constructor(private val newsMapper: NewsEntityMapper) {

    private val pagingMapper = PagingEntityMapper()

    /**
     * The entries come in feed order; entries that map to null are dropped.
     */
    fun map(from: Pair<NewsFeedEntity, List<NewsTable>>?): NewsFeed? {
        if (from == null) {
            return null
        }
        val (entity, news) = from
        return NewsFeed().apply {
            this.news.paging = pagingMapper.map(entity.pagingEntity)
            this.news.items = news.mapNotNullTo(ArrayList()) { table -> newsMapper.map(table.entity)?.also { it.id = table.id } }
        }
    }

    /**
     * The feed row for [id] and the rows of its entries; null for no feed.
     */
    fun mapBack(id: String, from: NewsFeed?): Pair<NewsFeedEntity, List<NewsTable>>? {
        if (from == null) {
            return null
        }
        val tables = from.list.mapNotNull { news -> newsMapper.mapBack(news)?.let { NewsTable(news.id, it) } }
        val entity = NewsFeedEntity(id, pagingMapper.mapBack(from.paging), tables.map { it.id })
        return entity to tables
    }
}
