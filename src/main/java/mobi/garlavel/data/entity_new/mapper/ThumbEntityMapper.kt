/*
 * Copies thumbnail urls unchanged between the stored and REST shapes; only the proportional size
 * is reshaped, from two nullable numbers in the entity to one Size in REST.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.ThumbEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.Size
import mobi.garlavel.rest.content.Thumb

/**
 * Converts the stored thumbnails of a content item to the REST model and back; null maps to null.
 */
class ThumbEntityMapper : Mapper<ThumbEntity, Thumb> {

    override fun map(from: ThumbEntity?): Thumb? = from?.let {
        Thumb().apply {
            url = it.url
            webp_url = it.webpUrl
            large_url = it.largeUrl
            large_webp_url = it.largeWebpUrl
            proportional_url = it.proportionalUrl
            proportional_webp_url = it.proportionalWebpUrl
            val width = it.proportionalWidth
            val height = it.proportionalHeight
            // A Size is built only when both numbers are stored, so a width of 640 with a null
            // height gives no size at all.
            proportional_size = if (width != null && height != null) Size(width, height) else null
        }
    }

    override fun mapBack(from: Thumb?): ThumbEntity? = from?.let {
        // The arguments are positional and must follow ThumbEntity's parameter order; a null size
        // stores both numbers as null.
        ThumbEntity(
            it.url, it.webp_url, it.large_url, it.large_webp_url, it.proportional_url, it.proportional_webp_url,
            it.proportional_size?.w, it.proportional_size?.h
        )
    }
}
