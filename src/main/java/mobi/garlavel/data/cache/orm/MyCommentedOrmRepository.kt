/*
 * Reads and writes the cached list of commented content. The list row keeps only item ids, and
 * each item's content lives in its own table. fetch loads the row, looks up its items by id and
 * rebuilds them in the stored order before mapping. saveAsync splits the model into the row and
 * its contents and writes both in the background.
 */
package mobi.garlavel.data.cache.orm

import android.text.TextUtils
import co.`milavia`.bricks.Assert
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.data.cache.mapper.MyCommentedMapper
import mobi.garlavel.data.entity.CommentedContentTable
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.orm.dao.CommentedContentDao
import mobi.garlavel.orm.dao.MyCommentedEntityDao
import mobi.garlavel.orm.safeQuery
import mobi.garlavel.rest.content.MyCommented

class MyCommentedOrmRepository @Inject constructor(
    private val myCommentedEntityDao: MyCommentedEntityDao,
    private val commentedContentDao: CommentedContentDao,
    private val myCommentedMapper: MyCommentedMapper
) {

    fun fetch(id: String): ResourceResult<MyCommented> {
        // Assert.assertFalse returns false when the id is empty, so an empty id gives an empty
        // result and no query runs.
        if (!Assert.assertFalse("id here must be non empty", TextUtils.isEmpty(id))) {
            return ResourceResult(null)
        }
        val entity = myCommentedEntityDao.getById(id) ?: return ResourceResult(null)
        val itemIds = entity.itemsIds
        val itemsById = itemIds.safeQuery { commentIds -> commentedContentDao.fetchItemsByIds(commentIds) }
            .associateBy { it.id }
        // Walking itemIds keeps the stored order. Ids with no row are reported through Assert.fail
        // and then dropped. For example, ids [a, b, c] with only a and c in the table give [a, c].
        val items: List<CommentedContentTable> = itemIds.mapNotNull {
            val item = itemsById[it]
            if (item == null)
                Assert.fail("CommentedContent not found. itemsById=" + itemsById.size + " entity.itemsIds=" + itemIds.size)
            return@mapNotNull item
        }
        val result = myCommentedMapper.map(entity to items)
        return ResourceResult(result)
    }

    fun saveAsync(myCommented: MyCommented, id: String) {
        if (!Assert.assertFalse("param here must be non empty", TextUtils.isEmpty(id))) {
            return
        }
        // When the mapper returns null, nothing is written.
        val (commentsEntity, contents) = myCommentedMapper.mapBack(id, myCommented) ?: return
        // concatArray runs its parts one after another, so the content rows are inserted before
        // the list row that points to them. The chain runs on the io scheduler and is not awaited.
        Completable.concatArray(
            commentedContentDao.insert(contents),
            myCommentedEntityDao.insert(commentsEntity)
        ).subscribeOn(Schedulers.io())
            .subscribe()
    }
}
