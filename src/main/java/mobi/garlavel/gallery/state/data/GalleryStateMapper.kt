/*
 * Converts between the stored gallery state entity and the in-memory GalleryState. Mapping forward
 * rebuilds items and feed content by looking up each stored id through the DAOs. Ids that no
 * longer resolve are dropped. Mapping back reduces items and feed content to their ids, so the
 * entity stores only references.
 */
package mobi.garlavel.gallery.state.data

import javax.inject.Inject

import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItemMapper
import mobi.garlavel.gallery.state.data.entity.GalleryStateEntity
import mobi.garlavel.gallery.state.data.entity.GalleryStateFeed
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao
import mobi.garlavel.rest.content.GarlaVelFeed

@FragmentScope
class GalleryStateMapper @Inject constructor(
    private val positionCacheMapper: PositionCacheMapper,
    private val galleryAdapterItemMapper: GalleryAdapterItemMapper,
    private val galleryAdapterItemsDao: GalleryAdapterItemsDao,
    private val garlaVelJsonEntityDao: GarlaVelJsonEntityDao
) : Mapper<GalleryStateEntity, GalleryState> {
    /**
     * Content ids whose query returns null or has null content are skipped, so the rebuilt feed
     * can be shorter than the stored id list.
     */
    private fun mapFeed(galleryStateFeed: GalleryStateFeed): GarlaVelFeed {
        return GarlaVelFeed().apply {
            content.paging = galleryStateFeed.paging
            content.items = galleryStateFeed.contentIds
                .mapNotNull { garlaVelJsonEntityDao.query(it)?.content }
        }
    }

    override fun map(from: GalleryStateEntity?): GalleryState? {
        return from?.run {
            // Null stored items become an empty list rather than null, and items whose lookup or
            // mapping gives null are dropped.
            GalleryState(
                id = from.id,
                items = items?.mapNotNull { id ->
                    galleryAdapterItemMapper.map(galleryAdapterItemsDao.query(id))
                } ?: emptyList(),
                positionCache = positionCacheMapper.map(from.positionCache),
                feed = feed?.let { mapFeed(it) }
            )
        }
    }

    override fun mapBack(from: GalleryState?): GalleryStateEntity? {
        return if (from == null) {
            null
        } else {
            // A new position cache mapper is built here instead of using the injected
            // positionCacheMapper.
            val cacheMapper = PositionCacheMapper(GalleryPositionLimitsMapper())
            // The !! throws if the position cache mapper returns null.
            GalleryStateEntity(
                id = from.id,
                positionCache = cacheMapper.mapBack(from.positionCache)!!,
                items = from.items?.map { it.id.toString() },
                feed = from.feed?.run {
                    GalleryStateFeed(
                        paging = this.paging,
                        contentIds = this.content.items.map { it.id }
                    )
                }
            )
        }
    }
}
