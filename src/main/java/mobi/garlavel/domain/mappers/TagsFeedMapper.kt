/*
 * Converts a cached tags feed, made of a TagInfoEntity holding paging plus its TagEntity rows,
 * into a TagsFeed and back, with each tag handled by TagsMapper.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.data.entity.TagInfoEntity
import mobi.garlavel.data.entity.TagsFeedWithTags
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.rest.content.TagsFeed

class TagsFeedMapper: MapperWithKey<TagsFeedWithTags, TagsFeed, String> {
    private val pagingMapper = PagingEntityMapper()

    private val tagsMapper = TagsMapper()
    override fun map(from: TagsFeedWithTags?): TagsFeed? =
        if(from == null) null else TagsFeed().apply {
            tags.paging = pagingMapper.map(from.tagInfoEntity.paging)
            // Tags that map to null are dropped, so the item count can shrink.
            tags.items = from.tags.map {
                tagsMapper.map(it)
            }.filterNotNull()
        }

    override fun mapBack(from: TagsFeed?, key: String): TagsFeedWithTags? =
        if (from == null) null else TagsFeedWithTags(
            tagInfoEntity = TagInfoEntity(key, pagingMapper.mapBack(from.tags.paging)!!),
            tags = from.tags.items.map {
                tagsMapper.mapBack(it, key)
            }.filterNotNull()
        )
}
