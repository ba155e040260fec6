/*
 * Stores and loads gallery state per id, spread across several DAOs: the state row, its adapter
 * items, the extra elements those items carry, and JSON entities for feed content. Inserts and
 * deletes run in the background on the io scheduler and return at once, while fetch() runs on the
 * caller's thread. insertAsync() writes the state row before any related records. deleteAsync()
 * uses the record returned by the row delete to find the adapter items and content ids to remove.
 */
package mobi.garlavel.gallery.state

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.data.entity.toJsonEntity
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.extraElements.session.ExtraElementsRepository
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItemMapper
import mobi.garlavel.gallery.state.data.GalleryState
import mobi.garlavel.gallery.state.data.GalleryStateMapper
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao
import mobi.garlavel.orm.dao.GalleryStateDao
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao

@FragmentScope
class GalleryStateOrmRepository @Inject constructor(
        private val galleryStateDao: GalleryStateDao,
        private val extraElementsRepository: ExtraElementsRepository,
        private val galleryStateMapper: GalleryStateMapper,
        private val galleryAdapterItemsMapper: GalleryAdapterItemMapper,
        private val itemsDao: GalleryAdapterItemsDao,
        private val garlaVelJsonEntityDao: GarlaVelJsonEntityDao) {

    /**
     * If deleteAndReturn yields null, the action stops after the row delete and no items or
     * entities are removed.
     */
    fun deleteAsync(id: String) {
        // fromAction defers the work until subscribe(), and subscribeOn(io) moves it off the
        // calling thread, so this method returns before anything is deleted.
        Completable.fromAction {
            val result = galleryStateDao.deleteAndReturn(id)
            val adapterItems = result?.items
            if (adapterItems != null) {
                itemsDao.delete(adapterItems)
            }
            val ids = result?.feed?.contentIds
            if (ids != null) {
                garlaVelJsonEntityDao.delete(ids)
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Runs synchronously on the calling thread, so callers must keep it off the main thread if the
     * DAO forbids main-thread queries.
     */
    fun fetch(id: String): ResourceResult<GalleryState> {
        val content = galleryStateDao.query(id)
        return ResourceResult(galleryStateMapper.map(content))
    }

    fun insertAsync(galleryState: GalleryState, id: String) {
        // Mutates the caller's object, so the id is set before mapping and ends up in the stored
        // row.
        galleryState.id = id
        val data = galleryStateMapper.mapBack(galleryState)
        // When the mapper cannot produce a row, nothing is stored, including the items, extra
        // elements and feed entities.
        if (data == null) {
            return
        }
        // related data is stored once the state row itself has been inserted
        galleryStateDao.insert(listOf(data)).doOnComplete {
            // Related writes happen in this order: extra elements, then feed entities, then
            // adapter items.
            insertExtraElements(galleryState)
            insertFeedEntities(galleryState)
            insertAdapterItems(galleryState)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    private fun insertFeedEntities(galleryState: GalleryState) {
        // A null feed, content or item list skips the insert. Items that toJsonEntity maps to null
        // are dropped.
        val entities = galleryState.feed?.content?.items?.let {
            it.mapNotNull { toJsonEntity(it) }
        }
        if (entities != null) {
            garlaVelJsonEntityDao.insert(entities)
        }
    }

    private fun insertExtraElements(galleryState: GalleryState) {
        // Only GalleryAdapterExtraElementItem entries contribute their extraElement. For example,
        // items [A, E1, B, E2] insert the extra elements of E1 and E2.
        val items = galleryState.items ?: return
        extraElementsRepository.insert(items.mapNotNull {
            (it as? GalleryAdapterExtraElementItem)?.extraElement
        })
    }

    private fun insertAdapterItems(galleryState: GalleryState) {
        val items = galleryState.items
        if (items != null) {
            // Items the mapper cannot map back are filtered out rather than failing the whole
            // insert.
            itemsDao.insert(items.map { galleryAdapterItemsMapper.mapBack(it) }.filterNotNull())
        }
    }
}
