package mobi.garlavel.data.cache.mapper

import javax.inject.Inject
import mobi.garlavel.data.cache.entity.MyCommentedEntity
import mobi.garlavel.data.entity.CommentedContentTable
import mobi.garlavel.data.entity.mapper.CommentedContentEntityMapper
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.rest.content.MyCommented

/**
 * Converts the user's comments feed between its cached form (the feed row with the comment ids,
 * plus one row per comment) and the REST model.
 */
class MyCommentedMapper @Inject constructor() {

    private val pagingMapper = PagingEntityMapper()
    private val commentedContentMapper = CommentedContentEntityMapper()

    /**
     * The comments come in feed order; comments that map to null are dropped.
     */
    fun map(from: Pair<MyCommentedEntity, List<CommentedContentTable>>?): MyCommented? {
        if (from == null) {
            return null
        }
        val (entity, items) = from
        return MyCommented().apply {
            comments.paging = pagingMapper.map(entity.pagingEntity)
            comments.items = items.mapNotNullTo(ArrayList()) { commentedContentMapper.map(it) }
        }
    }

    /**
     * The feed row for [id] and the rows of its comments; null for no feed.
     */
    fun mapBack(id: String, from: MyCommented?): Pair<MyCommentedEntity, List<CommentedContentTable>>? {
        if (from == null) {
            return null
        }
        val tables = from.list.mapNotNull { commentedContentMapper.mapBack(it) }
        val entity = MyCommentedEntity(id, pagingMapper.mapBack(from.paging), tables.map { it.id })
        return entity to tables
    }
}
