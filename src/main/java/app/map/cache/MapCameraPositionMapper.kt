/*
 * Converts camera positions between the stored entity and the domain data class, and returns null
 * for a null input.
 */
package app.map.cache

import mobi.garlavel.map.cache.CameraPositionEntity

import mappers.Converter

class MapCameraPositionMapper : Converter<CameraPositionEntity, MapCameraPosition> {

    override fun toDomain(from: CameraPositionEntity?): MapCameraPosition? {
        return from?.let { entity -> MapCameraPosition(entity.lat, entity.lng, entity.zoom) }
    }

    override fun toEntity(from: MapCameraPosition?): CameraPositionEntity? {
        // The entity's first constructor argument is always 0 here, because the domain class has
        // no field to carry it.
        return from?.let { domain -> CameraPositionEntity(0, domain.lat, domain.lng, domain.zoom) }
    }
}
