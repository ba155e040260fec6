package mobi.garlavel.gallery.state.data

import javax.inject.Inject
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.gallery.state.data.entity.GalleryPositionLimitsEntry

class GalleryPositionLimitsMapper @Inject constructor() : Mapper<GalleryPositionLimitsEntry, GalleryPositionLimits> {

    override fun map(from: GalleryPositionLimitsEntry?): GalleryPositionLimits? =
        from?.let { GalleryPositionLimits(it.leftBorder, it.trimmedAdCount) }

    override fun mapBack(from: GalleryPositionLimits?): GalleryPositionLimitsEntry? =
        from?.let { GalleryPositionLimitsEntry(it.leftBorder, it.trimmedAdCount) }
}
