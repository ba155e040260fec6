/*
 * Reads and writes a cached news feed. A row of ordered news ids is stored apart from the news
 * items themselves. fetch loads the row, looks up its news by id and lines them up in the stored
 * order for the mapper. saveAsync writes both tables in the background.
 */
package mobi.garlavel.data.cache.orm

import android.text.TextUtils
import co.`milavia`.bricks.Assert
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.data.entity.NewsTable
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.domain.mappers.NewsFeedMapper
import mobi.garlavel.orm.dao.NewsEntityDao
import mobi.garlavel.orm.dao.NewsFeedEntityDao
import mobi.garlavel.orm.safeQuery
import mobi.garlavel.rest.content.NewsFeed

class NewsFeedOrmRepository @Inject constructor(
    private val newsFeedEntityDao: NewsFeedEntityDao,
    private val newsMapper: NewsFeedMapper,
    private val newsEntityDao: NewsEntityDao
) {

    fun fetch(id: String): ResourceResult<NewsFeed> {
        if (!Assert.assertFalse("id here must be non empty", TextUtils.isEmpty(id))) {
            return ResourceResult(null)
        }
        val entity = newsFeedEntityDao.getById(id) ?: return ResourceResult(null)
        val newsById = entity.itemsIds.safeQuery { newsEntityDao.getByIds(it) }
            .associateBy { it.id }
        // getValue throws NoSuchElementException if any stored id has no news row, so one missing
        // item fails the whole fetch instead of being skipped.
        val news: List<NewsTable> = entity.itemsIds.map { newsById.getValue(it) }
        val result = newsMapper.map(entity to news)
        return ResourceResult(result)
    }

    fun saveAsync(newsFeed: NewsFeed, id: String) {
        if (!Assert.assertFalse("id here must be non empty", TextUtils.isEmpty(id))) {
            return
        }
        // The !! throws when the mapper returns null for this feed.
        val (newsFeedEntity, news) = newsMapper.mapBack(id, newsFeed)!!
        // The news rows are inserted before the feed row that lists their ids, because concatArray
        // runs its parts in sequence.
        Completable.concatArray(
            newsEntityDao.insert(news),
            newsFeedEntityDao.insert(newsFeedEntity)
        ).subscribeOn(Schedulers.io())
            .subscribe()
    }
}
