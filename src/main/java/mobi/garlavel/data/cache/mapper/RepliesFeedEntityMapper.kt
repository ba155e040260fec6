/*
 * Converts reply feeds in both directions between the REST model and the cache entity, sending
 * paging and each comment through their own mappers. The sub-mappers run the other way round: map
 * calls their mapBack and mapBack calls their map. Null input gives null output either way.
 */
package mobi.garlavel.data.cache.mapper

import mobi.garlavel.data.entity.RepliesFeedEntity
import mobi.garlavel.data.entity_new.mapper.CommentMapper
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.CommentsList
import mobi.garlavel.rest.content.RepliesFeed

class RepliesFeedEntityMapper : Mapper<RepliesFeed?, RepliesFeedEntity?> {

    private val pagingEntityMapper = PagingEntityMapper()
    private val commentMapper = CommentMapper()

    override fun map(from: RepliesFeed?): RepliesFeedEntity? {
        if (from == null) return null
        return with(from) {
            // The entity id is not taken from the feed but set to a fixed empty string here.
            RepliesFeedEntity(
                id = "",
                exhibitCommentsCount = exhibitCommentsCount,
                paging = pagingEntityMapper.mapBack(paging),
                replies = replies.items.mapNotNull { commentMapper.mapBack(it) }
            )
        }
    }

    override fun mapBack(from: RepliesFeedEntity?): RepliesFeed? {
        if (from == null) return null
        return with(from) {
            RepliesFeed().apply {
                // A null count from the cache becomes 0.
                exhibitCommentsCount = from.exhibitCommentsCount ?: 0
                replies = CommentsList().apply {
                    // Paging is restored onto the nested comments list, not onto the feed object
                    // itself.
                    paging = pagingEntityMapper.map(from.paging)
                    items = from.replies.mapNotNull { commentMapper.map(it) }
                }
            }
        }
    }
}
