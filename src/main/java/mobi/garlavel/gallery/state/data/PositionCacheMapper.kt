package mobi.garlavel.gallery.state.data

import javax.inject.Inject
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.gallery.state.data.entity.PositionCacheEntity

class PositionCacheMapper @Inject constructor(
    private val limitsMapper: GalleryPositionLimitsMapper
) : Mapper<PositionCacheEntity, PositionCache> {

    /**
     * Stored limits missing from the row give the default limits.
     */
    override fun map(from: PositionCacheEntity?): PositionCache? =
        from?.let {
            PositionCache(
                positionLimits = limitsMapper.map(it.galleryPositionLimitsEntry) ?: GalleryPositionLimits(),
                currentPosition = it.currentPosition,
                currentPositionNoAd = it.currentPositionNoAd,
                isAd = it.isAd
            )
        }

    override fun mapBack(from: PositionCache?): PositionCacheEntity? =
        from?.let {
            PositionCacheEntity(
                galleryPositionLimitsEntry = limitsMapper.mapBack(it.positionLimits),
                currentPosition = it.currentPosition,
                currentPositionNoAd = it.currentPositionNoAd,
                isAd = it.isAd
            )
        }
}
