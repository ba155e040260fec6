/*
 * Keeps a capped recent-search history through SearchDao, mapping stored entities to SearchItem
 * and back. Before inserting, save trims the history so the new item fits under
 * RECENT_SEARCH_LIMIT.
 */
package mobi.garlavel.orm

import androidx.annotation.WorkerThread
import javax.inject.Inject
import mobi.garlavel.orm.dao.SearchDao
import mobi.garlavel.orm.model.SearchItem
import mobi.garlavel.orm.model.SearchItemMapper

class RecentSearchHelper
@Inject
constructor(
    private val searchDao: SearchDao
) {
    private val mSearchItemMapper = SearchItemMapper()

    @WorkerThread
    fun clearAll() {
        searchDao.deleteAllSearchItemEntities()
    }

    val all: List<SearchItem>
        get() {
            return searchDao.fetchSearchItemEntities().mapNotNull {
                mSearchItemMapper.map(it)
            }
        }

    @WorkerThread
    fun save(searchItem: SearchItem?) {
        val cachedHistory = all
        // The list is ordered by accessTime, newest first. With a limit of 10, a history of 12
        // keeps indexes 0..8 and deletes the 3 least recently accessed at 9..11, leaving room for
        // the new item.
        if (cachedHistory.size > RECENT_SEARCH_LIMIT - 1) {
            val indexesToRemove = cachedHistory.subList(RECENT_SEARCH_LIMIT - 1,
                    cachedHistory.size)
            searchDao.deleteSearchItemEntity(indexesToRemove.mapNotNull {
                mSearchItemMapper.mapBack(it)?.itemInfo
            })
        }

        if (searchItem != null) {
            searchDao.insertSearchItemEntity(mSearchItemMapper.mapBack(searchItem)!!)
        }
    }

    @WorkerThread
    fun updateItem(item: SearchItem, accessTime: Long) {
        // The access time is written onto the caller's item before it is mapped back and stored.
        item.accessTime = accessTime
        searchDao.updateSearchItemInfoEntity(mSearchItemMapper.mapBack(item)!!.itemInfo)
    }

    companion object {
        const val RECENT_SEARCH_LIMIT = 10
    }
}
