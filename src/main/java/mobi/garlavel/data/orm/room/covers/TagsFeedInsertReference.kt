/*
 * Adapts the SearchDao tag-feed insert into a plain function that takes a TagsFeedWithTags and
 * returns Unit.
 */
package mobi.garlavel.data.orm.room.covers

import mobi.garlavel.data.entity.TagsFeedWithTags
import mobi.garlavel.orm.dao.SearchDao

internal class TagsFeedInsertReference(
    private val dao: SearchDao
) : (TagsFeedWithTags) -> Unit {

    override fun invoke(tagsFeed: TagsFeedWithTags) = dao.insertTagsFeedEntity(tagsFeed)
}
