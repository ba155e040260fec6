/*
 * Converts a cached comments feed to the REST CommentsFeedImpl and back. Each comment goes through
 * CommentMapper and the paging block goes through PagingEntityMapper. Both directions return null
 * for null input.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.data.cache.entity.CommentsFeedCacheEntity
import mobi.garlavel.data.entity_new.mapper.CommentMapper
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.CommentsFeedImpl
import mobi.garlavel.rest.content.CommentsList

class CommentsFeedMapper: Mapper<CommentsFeedCacheEntity, CommentsFeedImpl> {
    private val commentMapper = CommentMapper()
    private val pagingMapper = PagingEntityMapper()

    override fun map(from: CommentsFeedCacheEntity?): CommentsFeedImpl? {
        return if (from == null) null
            else CommentsFeedImpl().apply {
                // A missing stored count is read as 0.
                exhibitCommentsCount = from.exhibitCommentsCount ?: 0
                comments = CommentsList().apply {
                    // mapNotNull drops any cached comment that CommentMapper cannot convert, so
                    // the item list can be shorter than the stored one; a null stored list stays
                    // null.
                    items = from.comments?.mapNotNull {
                        commentMapper.map(it)
                    } as ArrayList<Comment>?
                    paging = pagingMapper.map(from.paging)
                }
            }
    }

    // Native ad placeholders are not cached
    override fun mapBack(from: CommentsFeedImpl?): CommentsFeedCacheEntity? =
        if (from == null) null else CommentsFeedCacheEntity(
            "", from.exhibitCommentsCount, pagingMapper.mapBack(from.paging),
            from.comments.items?.filter { it.cid != "Native_Ad" }?.mapNotNull {
                // Comments whose mapBack yields null are left out of the cached list as well.
                commentMapper.mapBack(it)
            }
        )
}
