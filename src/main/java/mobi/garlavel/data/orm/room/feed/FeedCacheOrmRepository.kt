/*
 * Saves a GarlaVelFeedCache under a string id through FeedCacheEntityDao and rebuilds it later. A
 * save writes one cache row with the scroll position, the paging and the ordered item ids, then
 * separate rows for the items and their creators. A load reads that row and fetches each item by
 * id. Both directions go through the same two mappers, mapBack on save and map on load.
 * saveDataAsync hands saveData to a worker thread.
 */
package mobi.garlavel.data.orm.room.feed

import androidx.annotation.WorkerThread

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ThreadsUtils

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.data.cache.entity_new.GarlaVelFeedCacheEntity
import mobi.garlavel.data.entity_new.PagingEntity
import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.data.entity_new.mapper.GarlaVelEntityWithUserMapper
import mobi.garlavel.data.entity_new.mapper.PagingEntityMapper
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.gallery.state.GarlaVelFeedCache
import mobi.garlavel.orm.dao.FeedCacheEntityDao
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.GarlaVelList

@Singleton
open class FeedCacheOrmRepository @Inject constructor(private val feedDao: FeedCacheEntityDao) {
    private val pagingMapper: PagingEntityMapper = PagingEntityMapper()
    private val funnyMapper: GarlaVelEntityWithUserMapper = GarlaVelEntityWithUserMapper()

    fun fetchData(id: String?): ResourceResult<GarlaVelFeedCache> {
        // A null or empty id yields an empty ResourceResult without a DAO read.
        if (!Assert.assertFalse("param here must be non empty", id.isNullOrEmpty())) {
            return ResourceResult(null)
        }

        val cacheEntity = feedDao.getById(id!!)
        return if (cacheEntity != null) {
            ResourceResult(toFeedCache(cacheEntity))
        } else ResourceResult(null)
    }

    @WorkerThread
    fun saveData(data: GarlaVelFeedCache, id: String) {
        if (!Assert.assertFalse("param here must be non empty", id.isEmpty())) {
            return
        }

        val cachedPosition = data.cachedPosition
        val pagingEntity: PagingEntity = pagingMapper.mapBack(data.feed.paging)
        // Only the ids go into the cache row; the item bodies are written below, and on load they
        // are looked up by these ids in this order.
        val funnyIds = data.feed.content.items.map { it.id }

        val feedCacheEntity = GarlaVelFeedCacheEntity(id, cachedPosition, pagingEntity, funnyIds)
        feedDao.insertAll(feedCacheEntity)

        // Items that mapBack turns into null are neither stored nor reloaded, though their ids
        // stay in the cache row.
        data.feed.content.items
            .mapNotNull(funnyMapper::mapBack)
            .let { tempEntities ->
                feedDao.insertGarlaVelEntities(tempEntities.map { it.garlaVelEntity })
                // Only items that carry a user entity add a creator row.
                feedDao.insertCreatorEntities(mutableListOf<UserEntity>().apply {
                    for (garlaVelWithUser in tempEntities) {
                        garlaVelWithUser.userEntity?.let(::add)
                    }
                })
            }
    }

    fun saveDataAsync(data: GarlaVelFeedCache, id: String?) {
        if (id.isNullOrEmpty()) {
            Assert.fail("param here must be non empty")
            return
        }

        ThreadsUtils.runOnWorkerThread(Runnable { saveData(data, id) })
    }

    private fun toFeedCache(cacheEntity: GarlaVelFeedCacheEntity): GarlaVelFeedCache {
        val cache = GarlaVelFeedCache()

        cache.cachedPosition = cacheEntity.position
        cache.feed = GarlaVelFeed().apply {
            content = GarlaVelList().apply {
                // Empty ids, and ids whose entity maps to null, drop out, so the rebuilt list can
                // be shorter than the saved one.
                items = cacheEntity.items.mapNotNull(::loadFunny)
                paging = pagingMapper.map(cacheEntity.paging)
            }
        }

        return cache
    }

    private fun loadFunny(id: String): GarlaVel? {
        if (id.isEmpty()) return null
        return funnyMapper.map(feedDao.getSingleGarlaVelEntity(id))
    }
}
