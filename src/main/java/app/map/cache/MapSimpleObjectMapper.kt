/*
 * Converts map objects between the stored entity and the domain model one field at a time, and
 * returns null for a null input.
 */
package app.map.cache

import mobi.garlavel.map.cache.MapSimpleObjectEntity
import mobi.garlavel.map.clustering_exp.models.MapSimpleObject

import mappers.Converter

class MapSimpleObjectMapper : Converter<MapSimpleObjectEntity, MapSimpleObject> {

    override fun toDomain(from: MapSimpleObjectEntity?): MapSimpleObject? {
        // The entity's url becomes the domain thumbUrl. Every other field keeps its name.
        return from?.run {
            MapSimpleObject(
                type = type,
                id = id,
                lat = lat,
                lng = lng,
                createdByMe = createdByMe,
                thumbUrl = url,
            )
        }
    }

    override fun toEntity(from: MapSimpleObject?): MapSimpleObjectEntity? {
        // The reverse mapping writes thumbUrl back to url, so a round trip keeps all six fields.
        return from?.run {
            MapSimpleObjectEntity(
                type = type,
                id = id,
                lat = lat,
                lng = lng,
                createdByMe = createdByMe,
                url = thumbUrl,
            )
        }
    }
}
