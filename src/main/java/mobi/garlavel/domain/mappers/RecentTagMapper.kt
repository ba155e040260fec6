/*
 * Copies a recent tag's text and timestamp between the ORM entity and the RecentTag model,
 * returning null for null input either way.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.orm.model.RecentTag
import mobi.garlavel.orm.model.RecentTagEntity

class RecentTagMapper: Mapper<RecentTagEntity, RecentTag> {
    override fun map(from: RecentTagEntity?): RecentTag? {
        return if (from == null) null else RecentTag(from.tag, from.timestamp)
    }

    override fun mapBack(from: RecentTag?): RecentTagEntity? {
        return if (from == null) null else RecentTagEntity(from.tag, from.timestamp)
    }
}
