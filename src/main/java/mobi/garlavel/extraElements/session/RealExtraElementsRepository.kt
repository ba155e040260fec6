/*
 * Fetches extra elements from the feeds REST endpoint and stores or rebuilds them through several
 * DAOs. A load requests up to LIMIT elements on the IO scheduler and drops responses whose status
 * is not OK. It then sorts with ExtraElementComparator and keeps only the requested types. insert
 * writes the elements themselves, then flattens their chats, comments and top channels into one
 * list each for their own DAOs. query reverses that: it reads the stored element by type and
 * reloads each linked list through the same DAOs and mappers.
 */
package mobi.garlavel.extraElements.session

import androidx.annotation.VisibleForTesting

import co.`milavia`.bricks.utils.HttpResponseCode

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.data.entity.elements.toEntity
import mobi.garlavel.data.entity_new.mapper.CommentMapper
import mobi.garlavel.domain.mappers.ExploreItemEntityMapper
import mobi.garlavel.extraElements.util.ExtraElementComparator
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.entities.toApiModel
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.orm.dao.CommentCacheEntityDao
import mobi.garlavel.orm.dao.ExploreItemsDao
import mobi.garlavel.orm.dao.ExtraElementDao
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.rest.content.extraElements.ExtraElements
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Tests pass Feeds directly here. The injected constructor supplies GarlaVelRestRequestRx.Feeds.
 */
class RealExtraElementsRepository @VisibleForTesting constructor(
    private val feeds: GarlaVelRestRequestRx.Feeds,
    private val extraElementDao: ExtraElementDao,
    private val exploreItemMapper: ExploreItemEntityMapper,
    private val exploreItemsDao: ExploreItemsDao,
    private val chatEntityDao: ChatEntityDao,
    private val commentMapper: CommentMapper,
    private val commentsDao: CommentCacheEntityDao
) : ExtraElementsRepository {

    companion object {
        /**
         * Passed as the limit argument to getExtraElements on every load.
         */
        private const val LIMIT = 50
    }

    @Inject
    constructor(
        extraElementDao: ExtraElementDao,
        exploreItemMapper: ExploreItemEntityMapper,
        exploreItemsDao: ExploreItemsDao,
        chatEntityDao: ChatEntityDao,
        commentMapper: CommentMapper,
        commentsDao: CommentCacheEntityDao
    ) : this(
        GarlaVelRestRequestRx.Feeds,
        extraElementDao,
        exploreItemMapper,
        exploreItemsDao,
        chatEntityDao,
        commentMapper,
        commentsDao
    )

    private fun RestResponse<ExtraElements>.isStatusOk() = status == HttpResponseCode.OK.code

    /**
     * Sorting happens before filtering, so the kept elements stay in comparator order; with
     * supported types [A, C] and sorted data [C, B, A], the result is [C, A].
     */
    private fun RestResponse<ExtraElements>.filterSupportedElements(supportedElements: List<String>): List<ExtraElement> {
        return data.elements
            .sortedWith(ExtraElementComparator())
            .filter { supportedElements.contains(it.type) }
    }

    override fun insert(elements: List<ExtraElement>) {
        if (elements.isEmpty()) {
            return
        }
        extraElementDao.insert(elements.mapTo(mutableListOf()) { it.toEntity() })

        // Each element's chat list is copied, so reduce appends into the first copy without
        // mutating the element's own lists; elements with null chats are skipped.
        val chats = elements.mapNotNull { it.chatsV2?.toMutableList() }
        if (chats.isNotEmpty()) {
            val mergedChats = chats.reduce { acc, list ->
                acc.addAll(list)
                acc
            }
            chatEntityDao.insertAllIgnoreStrategySync(mergedChats.mapTo(mutableListOf()) { it.toEntity() })
        }

        val comments = elements.mapNotNull { it.comments?.toMutableList() }
        if (comments.isNotEmpty()) {
            val mergedComments = comments.reduce { acc, list ->
                acc.addAll(list)
                acc
            }
            // Comments the mapper maps to null are left out of the insert.
            commentsDao.insert(mergedComments.mapNotNull {
                commentMapper.mapBack(it)
            })
        }

        val channels = elements.mapNotNull { it.topChannels?.toMutableList() }
        if (channels.isNotEmpty()) {
            val mergedTopChannels = channels.reduce { acc, list ->
                acc.addAll(list)
                acc
            }
            exploreItemsDao.insert(mergedTopChannels.mapNotNull { exploreItemMapper.mapBack(it) })
        }
    }

    override fun loadExtraElements(supportedElements: List<String>): Observable<List<ExtraElement>> {
        return feeds
            .getExtraElements(LIMIT)
            .filter { it.isStatusOk() }
            .map { it.filterSupportedElements(supportedElements) }
            .subscribeOn(Schedulers.io())
    }

    override fun query(type: String): ExtraElement? {
        // Returns null when nothing is stored for the type; a null link field gives a null list
        // rather than an empty one.
        val parsedType = extraElementDao.query(type) ?: return null
        val comments = parsedType.comments?.let {
            commentsDao.query(it)?.mapNotNull { entity ->
                commentMapper.map(entity)
            }
        }
        val topChannels = parsedType.topChannels?.let {
            exploreItemsDao.query(it)?.mapNotNull { entity -> exploreItemMapper.map(entity) }
        }
        val chats = parsedType.chatsV2?.let {
            // Unlike comments and channels, chats are mapped without dropping entries, so each
            // stored chat entity appears in the result.
            chatEntityDao.query(it)?.mapTo(mutableListOf()) {entity ->
                entity.toApiModel()
            }
        }
        return ExtraElement(type, parsedType.priority, chats, topChannels, comments)
    }
}
