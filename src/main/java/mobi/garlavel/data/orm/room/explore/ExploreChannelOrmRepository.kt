package mobi.garlavel.data.orm.room.explore

import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.data.entity.ExploreChannelsEntity
import mobi.garlavel.domain.mappers.ExploreItemEntityMapper
import mobi.garlavel.orm.dao.ExploreItemsDao
import mobi.garlavel.rest.content.Explore

/**
 * Caches the explore screen's channels by the screen's persistent id: the list row keeps the
 * channel ids in order, the channels themselves are ExploreItemEntity rows.
 */
class ExploreChannelOrmRepository @Inject constructor(
    private val exploreItemsDao: ExploreItemsDao,
    private val exploreItemMapper: ExploreItemEntityMapper
) {

    /**
     * Null when nothing is stored under [id]; channels whose row is gone are left out.
     */
    fun fetch(id: String): Explore.ExploreChannels? {
        val ids = exploreItemsDao.queryChannels(id)?.items ?: return null
        // The DAO returns the rows in no particular order, so they are put back in list order.
        val byId = exploreItemsDao.query(ids).orEmpty()
            .mapNotNull { exploreItemMapper.map(it) }
            .associateBy { it.id }
        return Explore.ExploreChannels().apply {
            items = ids.mapNotNull { byId[it] }
        }
    }

    @WorkerThread
    fun save(channels: Explore.ExploreChannels, id: String) {
        val items = channels.items.orEmpty()
        exploreItemsDao.insert(items.mapNotNull { exploreItemMapper.mapBack(it) })
        exploreItemsDao.insertChannels(ExploreChannelsEntity(id, items.mapNotNull { it.id }))
    }

    @WorkerThread
    fun deleteChannel(id: String) {
        exploreItemsDao.deleteChannels(id)
    }
}
