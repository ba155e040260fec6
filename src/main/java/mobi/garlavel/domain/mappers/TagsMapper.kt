/*
 * Copies a tag's name and use count between TagEntity and Tag; mapBack also stamps the entity with
 * the key of the tags feed that owns it.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.data.entity.TagEntity
import mobi.garlavel.rest.content.Tag

class TagsMapper: MapperWithKey<TagEntity, Tag, String> {
    override fun map(from: TagEntity?): Tag? =
        if (from == null) null else Tag(from.tag, from.uses)

    override fun mapBack(from: Tag?, key: String): TagEntity? =
       if (from == null) null else TagEntity(
           tag = from.tag,
           uses = from.uses,
           tagInfoKey = key
       )
}
