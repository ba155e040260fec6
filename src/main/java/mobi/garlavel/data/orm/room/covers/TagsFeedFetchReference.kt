/*
 * Adapts the SearchDao tag-feed lookup into a plain function from an id to a nullable
 * TagsFeedWithTags.
 */
package mobi.garlavel.data.orm.room.covers

import mobi.garlavel.data.entity.TagsFeedWithTags
import mobi.garlavel.orm.dao.SearchDao

internal class TagsFeedFetchReference(
    private val dao: SearchDao
) : (String) -> TagsFeedWithTags? {

    override fun invoke(id: String) = dao.fetchTagsFeedEntity(id)
}
