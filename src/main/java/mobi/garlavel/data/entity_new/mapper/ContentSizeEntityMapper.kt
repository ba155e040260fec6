package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.ContentSizeEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVel.ContentSize

/**
 * Converts the stored size of a content item to the REST model and back; null maps to null.
 */
class ContentSizeEntityMapper : Mapper<ContentSizeEntity, ContentSize> {

    override fun map(from: ContentSizeEntity?): ContentSize? = from?.let {
        GarlaVel.ContentSize(it.width, it.height)
    }

    override fun mapBack(from: ContentSize?): ContentSizeEntity? = from?.let {
        ContentSizeEntity(it.w, it.h)
    }
}
