/*
 * Reads, saves and deletes recent tags through RecentTagsDao, converting between RecentTag and
 * stored entities with RecentTagMapper; entities the mapper turns into null are dropped from all.
 */
package mobi.garlavel.orm

import javax.inject.Inject
import mobi.garlavel.domain.mappers.RecentTagMapper
import mobi.garlavel.orm.dao.RecentTagsDao
import mobi.garlavel.orm.model.RecentTag

class RecentTagHelper
@Inject
constructor(
    private val recentTagsDao: RecentTagsDao
) {
    val mapper: RecentTagMapper = RecentTagMapper()

    fun clearAll() {
        recentTagsDao.deleteAllRecentTagEntities()
    }

    fun delete(recentTag: RecentTag) {
        recentTagsDao.deleteRecentTagEntity(mapper.mapBack(recentTag)!!)
    }

    // Each read queries the DAO again; nothing is cached here.
    val all: List<RecentTag>
        get() = recentTagsDao.fetchAllRecentTags().mapNotNull {
            mapper.map(it)
        }

    fun save(recentTag: RecentTag?) {
        if (recentTag == null) {
            return
        }

        recentTagsDao.insertRecentTagEntity(mapper.mapBack(recentTag)!!)
    }
}
